/*
 * Modal popup with two toggles, plugging and unplugging, that act like tabs. Clicking either one
 * marks it activated, deactivates the other, swaps the shared image and details text, then records
 * an analytics action. The bound views must already be set by the view binding when onViewCreated
 * runs, because it wires listeners on them.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterSecurityMechanismView extends BaseModalView {

    @BindView View plugging;
    @BindView View unplugging;
    @BindView ImageView placeholder;
    @BindView TextView details;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Plugging starts activated, but the image and text shown at first come from the layout,
        // since showPlugging is not called here.
        plugging.setActivated(true);
        plugging.setOnClickListener(this::showPlugging);
        unplugging.setActivated(false);
        unplugging.setOnClickListener(this::onCloseClick);
    }

    private void showPlugging(View view) {
        view.setActivated(true);
        unplugging.setActivated(false);
        placeholder.setImageResource(R.drawable.usb_kabel_einstecken);
        details.setText(R.string.booster_port_security_plugging_details);

        trackStateAction("Plugging");
    }

    /**
     * Shows the unplugging variant; it mirrors showPlugging with the roles of the two toggles
     * swapped.
     */
    private void onCloseClick(View view) {
        view.setActivated(true);
        plugging.setActivated(false);
        placeholder.setImageResource(R.drawable.usb_kabel_ausstecken);
        details.setText(R.string.booster_port_security_unplugging_details);

        trackStateAction("Unplugging");
    }

    @Override
    protected int isContentScrollable() {
        return R.layout.fragment_booster_port_security_main;
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        return R.string.booster_port_security_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection/SecurityMechanism";
    }
}
