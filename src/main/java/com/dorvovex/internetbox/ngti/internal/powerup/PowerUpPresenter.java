/*
 * Chooses the texts and LED icon for the power-up screen from the connection type held in
 * Settings: a cable connection picks the cable variants, any other type picks the general ones.
 * Settings is read on every call, so a later change of type shows up the next time the view asks.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class PowerUpPresenter extends ViewModel {
    private final Settings settings;

    @Inject
    PowerUpPresenter(Settings settings) {
        this.settings = settings;
    }

    /**
     * Example: CABLE_CONNECTION gives power_up_title_cable, any other type power_up_title.
     */
    int getTitleResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_title_cable;
        } else {
            return R.string.power_up_title;
        }
    }

    int getDescResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_desc_cable;
        } else {
            return R.string.power_up_desc;
        }
    }

    int getLedTextResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889186;
        } else {
            return R.string.power_up_led_text;
        }
    }

    // Drawable resource ids
    int getLedIconResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.drawable.ic_power_up_led_cable;
        } else {
            return R.drawable.ic_power_up_led;
        }
    }

    /**
     * Fixed keys, the same whatever the connection type.
     */
    String getLedOkKey() {
        return "LedIsOK";
    }

    String getLedNotOkKey() {
        return "LedIsNotOK";
    }

}
