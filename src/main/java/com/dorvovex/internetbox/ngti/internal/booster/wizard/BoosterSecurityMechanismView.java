/*
 * Modal screen with two toggles, plugging and unplugging, that share one image and one detail
 * text. BoosterSecurityMechanismView_ViewBinding binds all four views. onViewCreated sets the
 * starting state and installs click listeners that keep exactly one toggle activated.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

public class BoosterSecurityMechanismView extends BaseModalView {

    public View plugging;

    public View unplugging;

    public ImageView placeholder;

    public TextView details;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Plugging starts active. The image and text are not set here, so until the first tap they
        // show whatever the layout gives them.
        plugging.setActivated(true);
        plugging.setOnClickListener(v -> {
            // Each tap activates its own toggle and deactivates the other one. For example,
            // tapping unplugging makes unplugging active and plugging inactive, shows
            // usb_kabel_ausstecken with the unplugging details and records "Unplugging". Tapping
            // the already active toggle repeats all of this, including the event.
            v.setActivated(true);
            unplugging.setActivated(false);
            placeholder.setImageResource(R.drawable.usb_kabel_einstecken);
            details.setText(R.string.boosterSecurityMechanismPluggingDetails);
            recordEvent("Plugging");
        });
        unplugging.setActivated(false);
        unplugging.setOnClickListener(v -> {
            v.setActivated(true);
            plugging.setActivated(false);
            placeholder.setImageResource(R.drawable.usb_kabel_ausstecken);
            details.setText(R.string.boosterSecurityMechanismUnpluggingDetails);
            recordEvent("Unplugging");
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/AntennaConnection/SecurityMechanism";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booster_port_security_main;
    }

    @Override
    public int getTitleResId() {
        return R.string.boosterSecurityMechanismVCTitle;
    }
}
