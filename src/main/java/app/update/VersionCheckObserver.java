/*
 * Handles the app-server version response from AppUpdateChecker.checkVersion by moving either to
 * the update screen or to the start screen.
 */
package app.update;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.UpdateActivity;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.json.ErrorConsumer;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;

public class VersionCheckObserver extends ErrorConsumer<CheckAppVersionResponse> {

    public final AppUpdateChecker owner;

    public VersionCheckObserver(AppUpdateChecker owner, ErrorConsumer.Callback2 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(CheckAppVersionResponse model) {
        String latestVersion = model.getVersion();
        String version = AppHolder.getAppVersion();
        // Any difference counts, not only a higher server version: installed "2.1" against a
        // returned "2.0" still opens the update screen, and a missing installed version does too.
        boolean newVersionAvailable = version == null || !version.equals(latestVersion);
        // A forced update needs both the resource flag and a changed app version; the result
        // reaches UpdateActivity under the "forceUpdate" key.
        boolean forceUpdate = AppHolder.getBoolean(
                R.bool.force_update_to_new_release) && MobileUtils.isAppVersionChanged();
        if (newVersionAvailable) {
            Bundle extras = new Bundle();
            extras.putBoolean("forceUpdate", forceUpdate);
            BaseNavigationUtils.changeActivity(UpdateActivity.class, extras, true);
        } else {
            NavigationUtils.routeToStart();
        }
    }
}
