/*
 * Modal LED behaviour screen that supplies its layout, its title string and its analytics state to
 * BaseModalView; the analytics state comes from the arguments built by createConfirmationDialog.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import android.os.Bundle;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class LedBehaviourView extends BaseModalView {

    @Inject LedBehaviourCoordinator coordinator;

    public static Bundle createConfirmationDialog(String analyticsState) {
        final Bundle args = new Bundle();
        args.putString("analytics-state", analyticsState);
        return args;
    }

    @Override
    protected int isContentScrollable() {
        return R.layout.fragment_led_behaviour;
    }

    @Override
    protected String getAnalyticsState() {
        // Reads the value that createConfirmationDialog stored under the same key, so both must
        // use "analytics-state".
        return getArguments().getString("analytics-state");
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        return R.string.led_behaviour_main_title;
    }
}
