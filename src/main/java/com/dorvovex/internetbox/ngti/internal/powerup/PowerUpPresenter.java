package com.dorvovex.internetbox.ngti.internal.powerup;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class PowerUpPresenter extends ViewModel {
    private final Settings settings;

    @Inject
    PowerUpPresenter(Settings settings) {
        this.settings = settings;
    }

    /**
     * Each resource getter treats every non-cable connection type alike and returns its second id.
     */
    int getTitleResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889199;
        } else {
            return 2131889200;
        }
    }

    int getDescResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889197;
        } else {
            return 2131889198;
        }
    }

    int getLedTextResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131889186;
        } else {
            return 2131889187;
        }
    }

    // Drawable resource ids
    int getLedIconResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return 2131231075;
        } else {
            return 2131231076;
        }
    }

    /**
     * The LED keys are fixed strings, and only the resource ids depend on the connection type.
     */
    String getLedOkKey() {
        return "LedIsOK";
    }

    String getLedNotOkKey() {
        return "LedIsNotOK";
    }

}
