package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.services.AuthorizationService;

/**
 * Authentication/settings binding service connection
 * @see com.dorvovex.internetbox.activities.BaseSettingsActivity
 */
public class SettingsServiceConnection implements ServiceConnection {
    public final BaseSettingsActivity settingsActivity;

    public SettingsServiceConnection(BaseSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    /**
     * The binder must come from AuthorizationService in this process; any other binder type throws
     * ClassCastException on the cast. The field is assigned before setCallback because that call
     * goes through it.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Cast the binder to the service's own binder class
        AuthorizationService.LocalBinder localBinder = (AuthorizationService.LocalBinder) service;
        // and get the Service instance
        settingsActivity.authService = localBinder.getService();
        // register the activity as the service's callback
        settingsActivity.authService.setCallback(settingsActivity);
    }

    /**
     * Until the next onServiceConnected, authorizationService is null, so code using it has to
     * check for null.
     */
    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        // forget the service if it ever disconnects
        settingsActivity.authService = null;
    }
}
