/*
 * Modal screen about LED behaviour. It gives BaseModalView its title, layout and analytics state,
 * and subclasses reuse the screen under a different analytics state.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;
import nl.symevan.homengti.internal.Settings;

public class BoosterLedBehaviourView extends BaseModalView {

    @Inject
    Settings settings;

    @Override
    protected int getTitleResId() {
        return R.string.booster_ledbehaviour_main_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_led_behaviour;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterLEDBehaviour";
    }
}
