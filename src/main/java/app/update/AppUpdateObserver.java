/*
 * Handles the result of the update request started by AppUpdateChecker.checkForUpdate. A returned
 * version is cached with the current time and offered to the owner's showUpdateIfNewer. When the
 * server reports only that its limit was exceeded, the installed version is cached instead.
 */
package app.update;

import android.text.format.DateUtils;

import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.data.AppDataManager;
import app.json.ErrorConsumer;
import util.TimeUtils;

import java.util.Calendar;

public class AppUpdateObserver extends ErrorConsumer<AppUpdate> {

    public final AppUpdateChecker owner;

    public AppUpdateObserver(AppUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AppUpdate model) {
        Log.d(this, "<ENCODED>MrUxBFtuRQp4s41bGl+2l/PBnlEhAMhl6SG3MrNHH9QH4ad9DAjGJ8M3b9IwzeKh</ENCODED>", model);
        String latestVersion = model.getLatestVersion();
        if (latestVersion != null) {
            AppDataManager.getInstance().saveLatestAppVersionNow(latestVersion);
            AppUpdateChecker.showUpdateForVersion(owner, latestVersion);
        } else if (model.isLimitExceeded()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtils.currentTimeMillis());
            // Set time to zero
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            // Cached until next midnight
            time += DateUtils.DAY_IN_MILLIS - 2 * DateUtils.DAY_IN_MILLIS;

            // Storing the installed version as the latest makes isNewerVersion return false for
            // it, so later checks show nothing and make no request while this entry is inside
            // CACHE_TIME.
            AppDataManager.getInstance().saveLatestAppVersion(AppHolder.getAppVersion(), time);
        }

    }
}
