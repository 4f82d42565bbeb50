package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;

/**
 * Every getter reads the connection type on each call, so a change in Settings shows up without
 * rebuilding this ViewModel.
 */
public class PowerUpLedInfoPresenter extends ViewModel {
    private final Settings settings;

    PowerUpLedInfoPresenter(Settings settings) {
        this.settings = settings;
    }

    int getTitleRes() {
        // Any type other than CABLE_CONNECTION, including other enum values, takes the second
        // value.
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889188;
        }
        return 2131889189;
    }

    int getMessageRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889190;
        }
        return 2131889191;
    }

    int getExtraRes() {
        // Only cable connections get a non-zero value; every other type yields 0.
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889192;
        }
        return 0;
    }

    int getButtonRes() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889195;
        }
        return 2131889196;
    }

}
