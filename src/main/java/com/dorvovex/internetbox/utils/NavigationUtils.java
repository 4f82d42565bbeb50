/*
 * Starts app screens from whichever activity AppHolder or IBAppHolder reports as current, and
 * decides which screen to show from the app's setup flags, the NAS server state and deep-link
 * data. Every start path checks isDifferentActivity, so a screen is never relaunched over itself,
 * and passes its extras through addNavigationExtras, which stamps fromHome and fromSettings into
 * them. The startActivityFull family also finishes the calling activity, while
 * startActivityInternal and startActivityWithOptions leave it on the back stack. The Location
 * helpers turn a folder breadcrumb list into a path, a title or the last folder name, and
 * appendAppParams tags URLs with app and device details.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.nas.session.StorageCacheManager;

import java.util.List;

public class NavigationUtils extends BaseNavigationUtils {

    /**
     * Starts with empty extras, no flags and no result request, and keeps the current activity
     * open.
     */
    public static void startActivity(Class<?> cls) {
        startActivityInternal(cls, new Bundle(), 0, null);
    }

    public static void startActivityWithFlags(Class<?> cls, Bundle extras, int intentFlags) {
        startActivityInternal(cls, extras, intentFlags, null);
    }

    /**
     * The request code is boxed so that startActivityInternal can treat null as a plain start; the
     * result is delivered to the current activity's onActivityResult.
     */
    public static void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityInternal(cls, extras, 0, requestCode);
    }

    /**
     * Checks that there is a current activity and that it is not already of the given class.
     *
     * @param activity Current activity.
     * @param cls      New Activity class.
     */
    private static boolean isDifferentActivity(Activity activity, Class<?> cls) {
        // A null activity gives false, so every caller does nothing when no activity is current.
        return activity != null && !activity.getClass().equals(cls);
    }

    /**
     * Extras must not be null whenever a current activity exists, because addNavigationExtras
     * reads and writes that same bundle; the caller's bundle is therefore modified in place.
     */
    public static void startActivityInternal(Class<?> cls, Bundle extras, int intentFlags,
                                             Integer requestCode) {
        Activity activity = AppHolder.getCurrentActivity();
        if (isDifferentActivity(activity, cls)) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(addNavigationExtras(extras));
            // Zero means no flags; any other value is added to the intent's flags rather than
            // replacing them.
            if (intentFlags != 0) {
                intent.addFlags(intentFlags);
            }

            if (requestCode != null) {
                // Only the for-result start is wrapped, so its failures are logged and swallowed,
                // while a failure of the plain start below reaches the caller.
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    Log.e(NavigationUtils.class.getSimpleName(), e);
                }
            } else {
                activity.startActivity(intent);
            }
        }
    }

    public static void startActivityWithOptions(Class<?> cls, Bundle extras,
                                                ActivityOptionsCompat options) {
        Activity activity = AppHolder.getCurrentActivity();
        if (isDifferentActivity(activity, cls)) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(addNavigationExtras(extras));
            // A null options object starts the activity without a transition bundle.
            activity.startActivity(intent, options != null ? options.toBundle() : null);
        }
    }

    public static void startActivityNewTask(Class<?> cls) {
        startActivityFlagged(cls, true, false);
    }

    public static void startActivityClearTop(Class<?> cls) {
        startActivityFlagged(cls, false, true);
    }

    /**
     * Launches with FLAG_ACTIVITY_CLEAR_TOP and the given extras, and finishes the caller like the
     * other startActivityFull variants.
     */
    public static void startActivityWithExtras(Class<?> cls, Bundle extras) {
        startActivityFull(cls, false, true, extras);
    }

    public static void startActivityPlain(Class<?> cls) {
        startActivityFlagged(cls, false, false);
    }

    private static void startActivityFlagged(Class<?> cls, boolean newTask, boolean clearTop) {
        startActivityFull(cls, newTask, clearTop, new Bundle());
    }

    /**
     * Starts cls and then finishes the current activity. It does nothing when no activity is
     * current, when cls is already on top, or when the current activity is still live and its
     * shouldFinishTask returns true; an activity that is already finishing may always navigate.
     */
    public static void startActivityFull(Class<?> cls, boolean newTask, boolean clearTop, Bundle extras) {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        if (isDifferentActivity(activity, cls)
                && (activity.isFinishing() || !activity.shouldFinishTask())) {
            Intent intent = new Intent(activity, cls);
            // Navigation extras go in first from a fresh bundle and the caller's extras are merged
            // over them, so a caller-supplied fromHome or fromSettings wins.
            intent.putExtras(addNavigationExtras(new Bundle()));
            intent.putExtras(extras);
            // newTask takes precedence: with both flags true the whole task is cleared and
            // clearTop alone is not applied; setFlags replaces any earlier flags.
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (clearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);

            // Finishing after the start removes the caller from the back stack; the check avoids
            // finishing an activity that is already closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Unlike the other starters, this runs even when the welcome screen is already current, and it
     * always clears the whole task before finishing the caller.
     */
    public static void startWelcomeActivity() {
        Activity activity = IBAppHolder.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.putExtras(addNavigationExtras(new Bundle()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);

            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Mutates and returns the same bundle. fromSettings is always the negation of isBusy on the
     * current activity, so isBusy true gives fromHome=true and fromSettings=false. Keys already
     * present are kept, and with no current activity nothing is added.
     */
    private static Bundle addNavigationExtras(Bundle extras) {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        if (activity != null) {
            boolean fromHome = activity.isBusy();
            if (!extras.containsKey("fromHome")) {
                extras.putBoolean("fromHome", fromHome);
            }
            if (!extras.containsKey("fromSettings")) {
                extras.putBoolean("fromSettings", !fromHome);
            }
        }
        return extras;
    }

    /**
     * If the last entry is the root "/" or empty, that value is returned as it is. Otherwise root
     * and empty entries are skipped and the rest are joined with leading slashes, so the paths
     * "/", "docs", "photos" give "/docs/photos". A null or empty list gives "".
     */
    public static String buildPath(List<Location> locations) {
        if (locations != null && !locations.isEmpty()) {
            String path = locations.get((locations.size() - 1)).getPath();
            if (path.equals("/") || path.equals("")) {
                return path;
            }
        }
        StringBuilder sb = new StringBuilder("");
        if (locations != null) {
            for (Location location : locations) {
                String path = location.getPath();
                if (!path.equals("/") && !path.equals("")) {
                    sb.append("/").append(path);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns null for a null or empty list.
     */
    public static Location getLastLocation(List<Location> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        return locations.get(locations.size() - 1);
    }

    /**
     * A null list yields the generic explorer title. An empty list, or a last entry at "/", yields
     * the shares title when a device is set. A last entry with an empty path does not count as
     * root here, so its getDir is returned.
     */
    public static String getLocationTitle(InternetBoxApplication app, List<Location> locations) {
        if (locations == null) {
            return app.getString(R.string.file_explorer_title);
        }
        if (!locations.isEmpty()) {
            Location lastLocation = locations.get(locations.size() - 1);
            if (!lastLocation.getPath().equals("/")) {
                return lastLocation.getDir();
            }
        }
        if (app.getDevice() != null) {
            return app.getString(R.string.nas_shares_alias);
        }
        return app.getString(R.string.file_explorer_title);
    }

    /**
     * Unlike getLocationTitle, both "/" and "" count as root here and give null, as do null and
     * empty lists.
     */
    public static String getLastDir(List<Location> locations) {
        if (locations != null && !locations.isEmpty()) {
            Location lastLocation = locations.get(locations.size() - 1);
            String path = locations.get((locations.size() - 1)).getPath();
            if (!path.equals("/") && !path.equals("")) {
                return lastLocation.getDir();
            }
        }
        return null;
    }

    /**
     * Check NAS menus and navigate when necessary.
     *
     * @return Whether NAS navigation was required.
     */
    public static boolean handleNasNavigation(BaseActivityInterface baseActivityInterface) {
        //noinspection ConstantConditions
        InternetBoxApplication app = IBAppHolder.getApp();
        StorageCacheManager pairNASController = app.getDeviceController();
        boolean visibleToUser = baseActivityInterface.isVisibleToUser();
        boolean connected = MobileUtils.isNetworkConnected();
        // With no network both flags stay false, so no navigation happens and the method returns
        // false, although the background and server-start step below still runs.
        boolean closeNasMenus = false;
        boolean resetNavigation = false;
        if (connected) {
            // When notifications cannot be shown, the user is sent to PIN protection rather than
            // to the main screen; this case takes priority over the server check in the else
            // branch.
            if (!app.canShowNotification()) {
                Log.d(NavigationUtils.class.getSimpleName(),
                        "<ENCODED>6MYXQl2rX787lQSQYL6cn5YyF5eeVczRxMdBHT8L1QmdkArfy8z4DVG9sg5dg7Xh</ENCODED>");
                closeNasMenus = true;
                resetNavigation = true;
            } else if (baseActivityInterface.isVisibleToUser() && !pairNASController.isServerRunning()) {
                Log.w(NavigationUtils.class.getSimpleName(),
                        "<ENCODED>vPZkbGhtai2hjDfkuK7C9WD8x4YZRyt7rSRwmE5V2RDASmsxpLDWW6sIBMGvRFZrs345ZppBkOmOlcNa12OqAbtXxOgmXntbpxm9X5fCC6Q=</ENCODED>");
                closeNasMenus = true;
            }
        }
        // Runs whatever the connectivity: a pending move to the background is handled first, and
        // only otherwise does a visible screen restart a stopped controller through
        // startIfReady(true).
        if (app.isMovedToBackground()) {
            app.onMovedToBackground();
        } else if (visibleToUser && pairNASController.isStopped()) {
            pairNASController.startIfReady(true);
        }

        // The return value reports whether either navigation branch was taken.
        if (closeNasMenus) {
            if (resetNavigation) {
                app.showPinProtection();
            } else {
                restartMainActivity();
            }
        }

        return closeNasMenus;
    }

    /**
     * Clears the task, opens the main navigation screen and finishes the caller; it does nothing
     * if the main screen is already current.
     */
    public static void restartMainActivity() {
        startActivityNewTask(getMainActivityClass());
    }

    public static void applyActionBar(BaseActivityInterface baseActivityInterface, boolean nasElementsVisible) {
        // The activity must be an AppCompatActivity, otherwise the cast throws ClassCastException.
        setActionBar(((AppCompatActivity) baseActivityInterface.getActivity()).getSupportActionBar(), nasElementsVisible);
    }

    /**
     * Returns true once the view intent has been dispatched. A null or empty url returns false
     * without any UI, and a url that no installed app can open shows an error message and returns
     * false.
     */
    public static boolean openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                IBAppHolder.getCurrentActivity().startActivity(browserIntent);
                return true;
            } catch (ActivityNotFoundException e) {
                DialogUtils.showMessage(AppHolder.getString(R.string.exceptions_activity_not_found));
            }
        }
        return false;
    }

    /**
     * Check NAS menus and navigate when necessary.
     *
     * @return Whether disconnect handling was required.
     */
    public static boolean handleDisconnect(BaseActivityInterface baseActivityInterface) {
        //noinspection ConstantConditions
        InternetBoxApplication app = IBAppHolder.getApp();
        // Uses the same server check as handleNasNavigation but without the connectivity and
        // notification gates; after restarting the main screen it resumes device sync and returns
        // true.
        if (baseActivityInterface.isVisibleToUser() && !app.getDeviceController().isServerRunning()) {
            Log.w(NavigationUtils.class.getSimpleName(),
                    "<ENCODED>vPZkbGhtai2hjDfkuK7C9WD8x4YZRyt7rSRwmE5V2RDASmsxpLDWW6sIBMGvRFZrs345ZppBkOmOlcNa12OqAbtXxOgmXntbpxm9X5fCC6Q=</ENCODED>");
            restartMainActivity();
            app.resumeDeviceSync();
            return true;
        }
        return false;
    }

    public static boolean isDeviceControlShown() {
        return AppHolder.isCurrentActivityClassEquals(DeviceControlActivity.class);
    }

    public static Class<?> getMainActivityClass() {
        return MainNavigationActivity.class;
    }

    public static Class<?> getSplashActivityClass() {
        return SplashScreenActivity.class;
    }

    public static boolean isMainActivityShown() {
        return AppHolder.isCurrentActivityClassEquals(getMainActivityClass());
    }

    /**
     * Routes to the first unfinished setup step in a fixed order: onboarding, then license, then
     * welcome, and only then the main screen. Each earlier step returns at once, so deep-link data
     * is dropped until setup is complete.
     */
    public static void navigateTo(String data) {
        //Go to onboarding if not done yet.
        if (!IBAppHolder.getApp().isStoredFlagSet()) {
            startActivityPlain(OnboardingActivity.class);
            return;
        }
        //Go to license screen if not accepted yet.
        if (!IBAppHolder.getApp().isConfigFlagSet()) {
            startActivityPlain(LicenseActivity.class);
            return;
        }
        //Go to welcome screen if app is not set up yet.
        if (!IBAppHolder.getApp().isStateLoaded()) {
            startActivityPlain(WelcomeActivity.class);
            return;
        }
        //Open main screen.
        startActivityPlain(getMainActivityClass());
        // Data is matched first as a NavigationID and only if that fails as a NavigationLevel;
        // unknown names are ignored. The jump is posted to the UI thread with a 1000 ms delay, so
        // it runs after the main activity start above rather than within the same call.
        if (data != null) {
            //Check if id to navigate is correct.
            NavigationID id = NavigationID.fromName(data);
            if (id != null) {
                AppHolder.runOnUiThread(() -> NavigationUtils.navigateToId(id), 1_000L);
            } else {
                //Check if level to navigate is correct.
                NavigationLevel lvl = NavigationLevel.fromName(data);
                if (lvl != null) {
                    AppHolder.runOnUiThread(() -> NavigationUtils.navigateToLevel(lvl), 1_000L);
                }
            }
        }
    }

    private static void navigateToId(NavigationID id) {
        NavigationController.getInstance().navigateTo(id);
    }

    private static void navigateToLevel(NavigationLevel lvl) {
        MainActivityTabController.navigateToLevel(lvl);
    }

    /**
     * Same as navigateTo with no deep-link data: only the setup gates and the main screen apply.
     */
    public static void openDefault() {
        navigateTo(null);
    }

    /**
     * With dc true, reports whether device control is the current screen; with dc false, whether
     * the current main navigation screen has its third tab active. No current activity, or any
     * other activity class, gives false.
     */
    public static boolean isMainTabActive(boolean dc) {
        Activity currentActivity = AppHolder.getCurrentActivity();
        if (currentActivity != null) {
            if (dc && currentActivity instanceof DeviceControlActivity) {
                return true;
            } else if (!dc & currentActivity instanceof MainNavigationActivity) {
                return ((MainNavigationActivity) currentActivity).isTabThreeActive();
            }
        }
        return false;
    }

    /**
     * Appends with "&" when the url already has a query and with "?" otherwise. Only spaces are
     * escaped, as %20, so a version "2.1 beta" is sent as "2.1%20beta"; any other characters in
     * the values are inserted unchanged.
     */
    public static String appendAppParams(String url) {
        return url + (url.contains("?") ? '&' : '?') +
                String.format("home_app_version=%s&system_version=Android_%s&mobile_device=%s",
                        IBAppHolder.getApp().getAppVersion().replace(" ", "%20"),
                        Build.VERSION.RELEASE.replace(" ", "%20"), Build.MODEL.replace(" ", "%20"));
    }
}
