/*
 * Picks the resources for the power-up screen from the stored connection type. Each resource
 * getter reads Settings again on every call. It returns the ethernet variant for CABLE_CONNECTION
 * and the WLAN variant for any other value. Two more getters return fixed strings that PowerUpView
 * uses as footer button labels.
 */
package nl.symevan.homengti.internal.powerup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

public class PowerUpPresenter extends ViewModel {

    private final Settings settings;

    @Inject
    PowerUpPresenter(Settings settings) {
        this.settings = settings;
    }

    @StringRes
    int getTextResId() {
        // The comparison is by reference, so any value other than CABLE_CONNECTION falls to the
        // WLAN branch. That includes null, which does not throw here.
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_text_eth;
        } else {
            return R.string.powering_up_text_wlan;
        }
    }

    @StringRes
    int getOkButtonResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_ok_button_eth;
        } else {
            return R.string.powering_up_ok_button_wlan;
        }
    }

    @StringRes
    int getCancelButtonResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.powering_up_cancel_button_eth;
        } else {
            return R.string.powering_up_cancel_button_wlan;
        }
    }

    @DrawableRes
    int getImageResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.drawable.ic_power_up;
        } else {
            return R.drawable.ic_power_up_wlan;
        }
    }

    /**
     * Used as the primary button label, next to the OK handler that opens pairing.
     * getLedNotOkValue labels the secondary button that opens LED help.
     */
    String getLedOkValue() {
        return "LedIsOK";
    }

    String getLedNotOkValue() {
        return "LedIsNotOK";
    }
}
