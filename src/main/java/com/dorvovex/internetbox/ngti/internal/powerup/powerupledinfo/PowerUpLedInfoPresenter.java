/*
 * ViewModel that picks the title, message, extra and button string resources for the power-up LED
 * info popup from the connection type in Settings. Each getter reads the type again on every call,
 * returning a cable-specific resource for CABLE_CONNECTION and a general one for any other type.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

public class PowerUpLedInfoPresenter extends ViewModel {
    private final Settings settings;

    PowerUpLedInfoPresenter(Settings settings) {
        this.settings = settings;
    }

    int getTitleRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_led_info_title_cable;
        }
        return R.string.power_up_led_info_title;
    }

    int getMessageRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_led_info_message_cable;
        }
        return R.string.power_up_led_info_message;
    }

    int getExtraRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_led_info_extra_cable;
        }
        // Zero is never a valid resource id; it stands for no extra text on non-cable connections,
        // so the caller has to check for it before resolving the string.
        return 0;
    }

    int getButtonRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.power_up_led_info_button_cable;
        }
        return R.string.power_up_led_info_button;
    }

}
