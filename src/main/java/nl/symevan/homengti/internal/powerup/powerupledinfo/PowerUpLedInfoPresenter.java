/*
 * Chooses the texts for the LED help popup from the stored connection type. Each getter reads
 * Settings on every call and returns the ethernet resource for CABLE_CONNECTION, otherwise the
 * WLAN one. The third item has only an ethernet text.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

public class PowerUpLedInfoPresenter extends ViewModel {

    private final Settings settings;

    PowerUpLedInfoPresenter(Settings settings) {
        this.settings = settings;
    }

    @StringRes
    int getItem1ResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_led_item1_eth;
        } else {
            return R.string.powering_up_led_item1_wlan;
        }
    }

    @StringRes
    int getItem2ResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_led_item2_eth;
        } else {
            return R.string.powering_up_led_item2_wlan;
        }
    }

    /** Returns 0 when there is no third item for the current connection type. */
    @StringRes
    int getItem3ResId() {
        // 0 works as the "none" value because Android never assigns it as a resource id.
        // PowerUpLedInfoView checks for it and hides the third line.
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_led_item3_eth;
        } else {
            return 0;
        }
    }

    @StringRes
    int getBottomTextResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_led_text_bottom_eth;
        } else {
            return R.string.powering_up_led_text_bottom_wlan;
        }
    }
}
