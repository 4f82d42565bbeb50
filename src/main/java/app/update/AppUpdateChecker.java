/*
 * Decides whether to tell the user about a newer app release, through two separate paths.
 * checkVersion asks the app server for its version and passes the response to
 * VersionCheckObserver, bound to the current activity. checkForUpdate first checks a saved
 * dismissal flag. It then either reuses a latest version cached in AppDataManager or fetches one
 * through the shared AppUpdateObserver, which calls back into showUpdateIfNewer. That method
 * compares dot-separated numeric segments with the installed version and, when the offered one is
 * higher, shows an accept dialog handled by UpdateAcceptListener.
 */
package app.update;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dorvovex.internetbox.httpclient.AppFollowRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.data.AppDataManager;
import app.json.ErrorConsumer;
import app.ui.DialogFactory;
import util.TimeUtils;

import io.reactivex.disposables.Disposable;

public class AppUpdateChecker {

    /**
     * Age limit for the cached latest version: a version saved less than two days ago is used
     * instead of a network request.
     */
    private static final long CACHE_TIME = 2 * DateUtils.DAY_IN_MILLIS;

    /**
     * Subscription handles, one per request type; each is checked before a new request starts, so
     * the same request does not run twice at once.
     */
    public Disposable versionCheck;
    public Disposable updateCheck;
    /**
     * One observer serves every checkForUpdate request; it saves the fetched version and calls
     * back into this checker.
     */
    public ErrorConsumer<AppUpdate> updateObserver = new AppUpdateObserver(this);

    public void checkVersion() {
        if (DisposableUtils.notEmitting(versionCheck)) {
            // The current activity must implement ErrorConsumer.Callback2, or the cast throws
            // ClassCastException.
            versionCheck = AppServerRetrofitAPIHelper.getInstance()
                    .checkAppVersion(TimeUtils.currentTimeString())
                    .subscribe(new VersionCheckObserver(this,
                            (ErrorConsumer.Callback2) AppHolder.getCurrentActivity()));
        }
    }

    public void checkForUpdate() {
        if (DisposableUtils.notEmitting(updateCheck)) {
            AppDataManager manager = AppDataManager.getInstance();
            boolean userDismissedUpdate = AppDataManager.getInstance().isUserDismissedAppUpdateDialog();
            Log.d(this, "<ENCODED>WlBTZtYIJ8AYF++Xt+WlKll1DY3cOy4vcKbz/A+D4LZItreZ0huek7t3FhWE2u1XHeIjkDvv8b/aCfR62mNfyA==</ENCODED>" + userDismissedUpdate);

            // Once the user has declined the dialog, no request is made and no dialog is shown.
            if (!userDismissedUpdate) {
                String version = manager.getLatestAppVersion();
                // The cache is used only when a version is stored and was saved less than
                // CACHE_TIME ago: saved one day ago it is reused, while an empty value or one
                // saved three days ago leads to a fresh request.
                boolean valid = !TextUtils.isEmpty(version)
                        && TimeUtils.currentTimeMillis() - manager
                        .getLatestAppVersionUpdateTime() < CACHE_TIME;
                if (valid) {
                    showUpdateIfNewer(version);
                } else {
                    updateCheck = AppFollowRetrofitAPIHelper.getInstance().checkForUpdate().subscribe(updateObserver);
                }
            }
        }

    }

    /**
     * Static entry point that AppUpdateObserver calls after a successful fetch.
     */
    public static void showUpdateForVersion(AppUpdateChecker owner, String latestVersion) {
        owner.showUpdateIfNewer(latestVersion);
    }

    public final void showUpdateIfNewer(String latestVersion) {
        if (isNewerVersion(latestVersion)) {
            Log.d(this, "<ENCODED>TcS+aUEhQy6glqbwZtVrCCjZ2NXIkd0AUW6OPrAlh8LA5l5dwIpXmNGD2xiflzTDaLO7CPnZn/ul/37Uo9fLlg==</ENCODED>");
            DialogFactory.showAcceptDialog(new UpdateAcceptListener(this));
        }
    }

    /**
     * Returns true only when available is strictly higher than the installed version. Equal
     * versions, null input and any parse failure give false; a parse failure can come from a
     * non-numeric segment such as "2-beta" or from a null installed version.
     */
    public final boolean isNewerVersion(String available) {
        if (available == null) {
            Log.d(this, "<ENCODED>SGA1sdkuTdv1LLId0IIiYbS9dEVi7cVoSQZ451uD3+4eaZyIv6w4widtWjmu73w+FMfJmSoNnwUvvlWwcC0zeA==</ENCODED>");
            return false;
        }

        String appVersion = AppHolder.getAppVersion();

        try {
            // split takes a regex, so the dot is escaped to split on a literal dot.
            String[] av = available.split("\\.");
            String[] cv = appVersion.split("\\.");
            Log.d(this, "<ENCODED>JjWOQfh3MKruq+pwVmZcJfESqAybugfcRRuPwtWWAJg9alaAiHDTLDPGKr9FQPFO</ENCODED>", available, "<ENCODED>yHEwGaWuaxoJS5vhN0vKvWmYC7vcSMPmAGw9oDrnp/0=</ENCODED>", appVersion);
            Log.d(this, "<ENCODED>zYckRW+XvX0LaiTSRNmcLaiZ2RXyYuC1bZRED6/RCow0+AV4EWTQ6xQUa+8J+IIr8erPdK/fotsH+C81jZo2Tw==</ENCODED>", av.length, "<ENCODED>/YvD7Wf6shAbL8cQ/WSeGvWTKerM8yhD+F8y31bRCo2ngUomvP/OQMzEH8seIiIB</ENCODED>", cv.length);

            // With a different segment count, missing segments count as zero. For example,
            // "1.0" against installed "1.0.1" gives false.
            if (av.length != cv.length) {
                Log.d(this, "<ENCODED>VBLkoL6VoqCQQlAY1CRqRnBKTGTA70zB+b/MWnHjLr7XiGkEkeV2r1ASybePEXG3SIQQg85HYoDMtkZsKpvx3Vsd7jdW7XpkAdSFLASGsCLYNWp5sV0MMIjG5dB1GJAHvtWwTX7MFwQj5DJH9mNPZQ==</ENCODED>");
                return isNewerSegments(av, cv);

            } else {
                Log.d(this, "<ENCODED>v3fdMUwilnqVysAUjUd8tQbzMOH+YYnVqlDXp4gqywcbikzrELc1VOqoOfnGuUVkN7i2oUiaISnZpzwiB2QEhSSkstumYaxBGKT9u4XsHyI=</ENCODED>", cv.length);
                // Segments compare as integers, not as text: "1.10" against "1.9" compares 10 with
                // 9 and returns true. The first segment that differs decides the result.
                for (int i = 0; i < cv.length; i++) {
                    int a = Integer.parseInt(av[i]);
                    int c = Integer.parseInt(cv[i]);
                    Log.d(this, "<ENCODED>5SSMo/v2WyXOvEgPw8ovGpE+1amv0Ac8RL1IC1rRd19A7Gm/Aa8lgVq2cspng3e1</ENCODED>", a, "<ENCODED>J7aPOyT4yOjntQpZL8fhvMT3z7yADsgbH21YXDDU+ZQ=</ENCODED>", c);

                    if (a != c) {
                        Log.d(this, "<ENCODED>9LXw4n5fBZm1ED/1BJ6ujRPMp7j4COl0VqUwvuZqpNhwav8KD76wbDHcPp1bVAcG6UwFdfCboPkAO7JGDhg47A==</ENCODED>", a < c);
                        return a > c;
                    }
                }
            }
        } catch (Exception e) {
            // In case of any error, do not show update dialog
            Log.d(this, "<ENCODED>xVRnc47EEOnBvWKVmGEw/KcvbmScjeuuBQcFLNz6sKDqbI9n3/57WBMLN9ls9vPW1RM2mSrW2T6B6lkdke1OoQ==</ENCODED>");
        }

        // Reached when every segment matches or when parsing threw.
        return false;
    }

    /**
     * Pads the shorter array with zeros up to the longer length: "1.0.2" against "1.0" compares 2
     * with 0 at the third step and returns true.
     */
    private static boolean isNewerSegments(String[] av, String[] cv) {
        for (int i = 0; i < Math.max(av.length, cv.length); i++) {
            int a = i < av.length ? Integer.parseInt(av[i]) : 0;
            int c = i < cv.length ? Integer.parseInt(cv[i]) : 0;
            if (a != c) {
                return a > c;
            }
        }
        return false;
    }
}
