/*
 * Static navigation helpers for the current activity. These pick the start screen from the app's
 * flags, switch to another activity and finish the current one (with optional task-clearing
 * flags), or launch one without finishing. Every launch gets fromHome and fromSettings extras
 * through putNavigationExtras. The current activity comes from AppAccessor or AppHolder, and most
 * helpers do nothing when there is none or it is already the target. The file also derives paths,
 * the current directory and titles from Location lists, handles the logged-in and server state on
 * resume, opens URLs and appends version query parameters.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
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
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.nas.session.StorageCacheManager;
import app.navigation.AppScreen;
import app.navigation.MainTab;
import app.navigation.NavigationManager;
import app.navigation.TabPageNavigator;
import app.ui.callback.ScreenHost;

import java.util.List;

public class NavigationUtils extends BaseNavigationUtils {

    public static void routeToStart() {
        routeToStartScreen(null);
    }

    /**
     * The flags are checked in order: onboarding, then license, then welcome, and only then the
     * main screen. A target is honoured only on the main-screen branch.
     */
    public static void routeToStartScreen(String target) {
        InternetBoxApplication app = AppAccessor.getApp();

        if (!app.isStoredFlagSet()) {
            changeActivityAndFinish(OnboardingActivity.class);
        } else if (!app.isConfigFlagSet()) {
            changeActivityAndFinish(LicenseActivity.class);
        } else if (!app.isStateLoaded()) {
            changeActivityAndFinish(WelcomeActivity.class);
        } else {
            // The jump to the target is posted to the UI thread 1000 ms after the main activity is
            // requested. A name that matches neither AppScreen nor MainTab is ignored.
            changeActivityAndFinish(getMainNavigationClass());
            if (target != null) {
                AppScreen screenTarget = AppScreen.fromName(target);
                if (screenTarget != null) {
                    AppHolder.runOnUiThread(() ->
                            NavigationManager.getInstance().navigateToTarget(screenTarget), 1000);
                } else {
                    // A screen name is tried first, so a name valid as both an AppScreen and a
                    // MainTab opens the screen.
                    MainTab tabTarget = MainTab.fromName(target);
                    if (tabTarget != null) {
                        AppHolder.runOnUiThread(() ->
                                TabPageNavigator.navigateToPage(tabTarget), 1000);
                    }
                }
            }
        }
    }

    public static Class<?> getSplashScreenClass() {
        return SplashScreenActivity.class;
    }

    public static Class<?> getMainNavigationClass() {
        return MainNavigationActivity.class;
    }

    public static void navigateToMain() {
        changeActivityClearAll(getMainNavigationClass());
    }

    public static void navigateToWelcome() {
        // With no current activity nothing is started.
        BaseActivity activity = AppAccessor.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            Bundle extras = new Bundle();
            putNavigationExtras(extras);
            intent.putExtras(extras);
            // The task is always cleared here, with no check of shouldFinishTask as in
            // changeActivityWithFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);

            // Finishing after the start removes the caller, unless it is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void changeActivityAndFinish(Class<?> clazz) {
        changeActivityAndFinish(clazz, false, false);
    }

    public static void changeActivityClearTop(Class<?> clazz) {
        changeActivityAndFinish(clazz, false, true);
    }

    public static void changeActivityClearAll(Class<?> clazz) {
        changeActivityAndFinish(clazz, true, false);
    }

    /**
     * If both flags are true, clearAll wins, because it is tested first in
     * changeActivityWithFlags.
     */
    public static void changeActivityAndFinish(Class<?> clazz, boolean clearAll, boolean clearTop) {
        changeActivityWithFlags(clazz, clearAll, clearTop, new Bundle());
    }

    /**
     * This does nothing when there is no current activity, when it is already of clazz, or when it
     * is still running and shouldFinishTask returns true. Otherwise it starts clazz and finishes
     * the caller.
     */
    public static void changeActivityWithFlags(Class<?> clazz,
                                               boolean clearAll,
                                               boolean clearTop,
                                               Bundle extras) {
        BaseActivity activity = AppAccessor.getCurrentActivity();

        if (isDifferentActivity(activity, clazz)) {
            if (activity.isFinishing() || !activity.shouldFinishTask()) {
                Intent intent = new Intent(activity, clazz);
                Bundle extrasDefault = new Bundle();
                putNavigationExtras(extrasDefault);
                intent.putExtras(extrasDefault);
                // The caller's extras are added after the defaults, so a caller-supplied fromHome
                // or fromSettings replaces the default value.
                intent.putExtras(extras);
                if (clearAll) {
                    // setFlags replaces any earlier flags. NEW_TASK with CLEAR_TASK leaves clazz
                    // as the only activity in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else if (clearTop) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                activity.startActivity(intent);

                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * No flags are added; the result comes back to the current activity under requestCode.
     */
    public static void startActivityForResult(Class<?> targetClass, Bundle extras, int requestCode) {
        launchActivity(targetClass, extras, 0, requestCode);
    }

    /**
     * The current activity is not finished; flags are added to the intent as given.
     */
    public static void startActivity(Class<?> targetClass, Bundle extras, int flags) {
        launchActivity(targetClass, extras, flags, null);
    }

    /**
     * Unlike startActivity, this finishes the current activity and applies CLEAR_TOP.
     */
    public static void startActivityClearTop(Class<?> targetClass, Bundle extras) {
        changeActivityWithFlags(targetClass, false, true, extras);
    }

    /**
     * This is a plain launch with an empty bundle; the current activity stays on the stack.
     */
    public static void changeActivity(Class<?> targetClass) {
        launchActivity(targetClass, new Bundle(), 0, null);
    }


    /**
     * The current activity comes from AppHolder here. putNavigationExtras writes into the caller's
     * own Bundle, so the caller sees the added keys.
     */
    public static void launchActivity(Class<?> targetClass, Bundle extras, int flags, @Nullable Integer requestCode) {
        Activity currentActivity = AppHolder.getCurrentActivity();

        if (isDifferentActivity(currentActivity, targetClass)) {
            Intent intent = new Intent(currentActivity, targetClass);
            putNavigationExtras(extras);

            intent.putExtras(extras);
            // addFlags keeps any flags already set on the intent; a value of 0 adds nothing.
            if (flags != 0) {
                intent.addFlags(flags);
            }

            if (requestCode != null) {
                // A failure to start for a result is logged and swallowed, so the caller gets no
                // error. The plain start below is not wrapped.
                try {
                    currentActivity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    Log.e("NavigationUtils", e);
                }
            } else {
                currentActivity.startActivity(intent);
            }
        }
    }

    public static boolean isDifferentActivity(Activity currentActivity, Class<?> targetClass) {
        // This returns false for null, which makes every caller skip navigation when no activity
        // is current.
        return currentActivity != null && !currentActivity.getClass().equals(targetClass);
    }

    public static boolean isDeviceControlActive() {
        return AppHolder.isCurrentActivityClassEquals(DeviceControlActivity.class);
    }

    /**
     * If isDeviceControl is true, the check is for a DeviceControlActivity. If it is false, the
     * check is for a MainNavigationActivity whose tab three is active.
     */
    public static boolean isCurrentActivityOf(boolean isDeviceControl) {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null) {
            if (isDeviceControl && activity instanceof DeviceControlActivity) {
                return true;
            } else if (!isDeviceControl && activity instanceof MainNavigationActivity) {
                return ((MainNavigationActivity) activity).isTabThreeActive();
            }
        }
        return false;
    }

    /**
     * Finishes the given activity together with every activity below it in its task.
     */
    public static void closeTask(Activity activity) {
        activity.finishAffinity();
    }

    public static boolean isMainNavigationActive() {
        return AppHolder.isCurrentActivityClassEquals(getMainNavigationClass());
    }

    /**
     * fromHome takes isBusy() and fromSettings takes its negation. Keys already present are kept,
     * so values the caller set win. With no current activity the bundle comes back unchanged; the
     * same instance is returned either way.
     */
    public static Bundle putNavigationExtras(Bundle extras) {
        BaseActivity currentActivity = AppAccessor.getCurrentActivity();
        if (currentActivity != null) {
            boolean isHome = currentActivity.isBusy();
            if (!extras.containsKey("fromHome")) {
                extras.putBoolean("fromHome", isHome);
            }

            if (!extras.containsKey("fromSettings")) {
                extras.putBoolean("fromSettings", !isHome);
            }
        }
        return extras;
    }

    public static String buildPathString(List<Location> locations) {
        // If the last location's path is a root ("/" or empty), that root is returned as the whole
        // path.
        if (locations != null && !locations.isEmpty()) {
            String initialPath = locations.get(locations.size() - 1).getPath();
            if (initialPath.equals("/") || initialPath.equals("")) {
                return initialPath;
            }
        }

        if (locations == null) {
            return "";
        }

        // Example: paths "/", "a", "b" give "/a/b", with root entries skipped. An empty list gives
        // an empty string.
        StringBuilder builder = new StringBuilder("");

        for (Location l : locations) {
            String pt = l.getPath();
            if (!pt.equals("/") && !pt.equals("")) {
                builder.append("/").append(pt);
            }
        }

        return builder.toString();
    }

    public static String getCurrentDir(List<Location> locations) {
        // This returns the last location's directory, or null when the list is null or empty or
        // the last path is "/" or empty.
        if (locations != null && !locations.isEmpty()
                && !locations.get(locations.size() - 1).getPath().equals("/")
                && !locations.get(locations.size() - 1).getPath().equals("")) {
            return locations.get(locations.size() - 1).getDir();
        }
        return null;
    }

    public static Location getLastLocation(List<Location> locations) {
        if (locations != null && !locations.isEmpty()) {
            return locations.get(locations.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * The order is: a null list gives InternetBoxData; a last path other than "/" gives that
     * location's directory, including an empty path; otherwise ConnectedDevices when
     * app.getDevice() is non-null, else InternetBoxData.
     */
    public static String getTitle(InternetBoxApplication app, List<Location> nwsLocationList) {
        if (nwsLocationList == null) {
            return app.getString(R.string.InternetBoxData);
        }

        if (!nwsLocationList.isEmpty()) {
            Location loc = nwsLocationList.get(nwsLocationList.size() - 1);
            if (!loc.getPath().equals("/")) {
                return loc.getDir();
            }
        }
        return app.getDevice() != null ? app.getString(R.string.ConnectedDevices) :
                app.getString(R.string.InternetBoxData);
    }

    public static void setupActionBar(ScreenHost screenHost, boolean reset) {
        // The cast requires the host activity to be an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) screenHost.getHostActivity();

        setActionBar(activity.getSupportActionBar(), reset);
    }

    /**
     * Closes the whole task the screen belongs to, not only the screen itself.
     */
    public static void closeTask(ScreenHost screenHost) {
        screenHost.getHostActivity().finishAffinity();
    }

    public static boolean checkAndLogout(ScreenHost screenHost) {
        InternetBoxApplication app = AppAccessor.getApp();

        // This fires only while logged in with the device controller's server not running. It
        // sends the user to the main screen, resumes device sync, and returns true so the caller
        // can stop its own handling.
        if (screenHost.isLoggedIn() && !app.getDeviceController().isServerRunning()) {
            Log.w("NavigationUtils", "<ENCODED>E7ZCgXDX09WCKt1klvFD2L1wEcFtmhpfmJZY60hc5HiyreB0kEESOpVvB8g4FEvj1yFR25GrbEYMQxbbryyntjacm1pCtKxNIHbPpGv/6zk=</ENCODED>");
            NavigationUtils.navigateToMain();
            app.resumeDeviceSync();
            return true;
        }

        return false;
    }

    public static boolean resetSession(ScreenHost screenHost) {
        boolean requireUpdate = false;
        boolean authCheck = false;
        InternetBoxApplication app = AppAccessor.getApp();
        StorageCacheManager deviceController = app.getDeviceController();
        // The login state is captured once here, before any step below can change it.
        boolean wasLoggedOut = screenHost.isLoggedIn();

        // Without a network connection no auth action is taken; only the foreground or restart
        // step below runs.
        if (MobileUtils.isNetworkConnected()) {
            // When notifications cannot be shown, PIN protection takes priority over the server
            // check below.
            if (!app.canShowNotification()) {
                Log.d("NavigationUtils", "<ENCODED>gqxdkaMl1aG1I7UlGbWq7n9CtFX7rDyfGLbUOUpNaC33hxpH+b0XMQzprAHYYsY0</ENCODED>");
                requireUpdate = true;
                authCheck = true;
            } else if (screenHost.isLoggedIn() && !deviceController.isServerRunning()) {
                Log.w("NavigationUtils", "<ENCODED>E7ZCgXDX09WCKt1klvFD2L1wEcFtmhpfmJZY60hc5HiyreB0kEESOpVvB8g4FEvj1yFR25GrbEYMQxbbryyntjacm1pCtKxNIHbPpGv/6zk=</ENCODED>");
                authCheck = true;
            }
        }

        // Returning from the background is handed to the app. Otherwise a stopped controller is
        // restarted only if the host was logged in at entry.
        if (app.isMovedToBackground()) {
            app.onMovedToForeground();
        } else if (wasLoggedOut && deviceController.isStopped()) {
            deviceController.startIfReady(true);
        }

        // When requireUpdate is true the PIN screen is shown; any other auth case goes to the main
        // screen. The return value reports whether either happened.
        if (authCheck) {
            if (requireUpdate) {
                app.showPinProtection();
            } else {
                NavigationUtils.navigateToMain();
            }
        }

        return authCheck;
    }

    public static boolean openUrl(String url) {
        boolean result = false;

        // A null or empty URL returns false and starts nothing.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                BaseActivity currentActivity = AppAccessor.getCurrentActivity();
                currentActivity.startActivity(intent);
                result = true;
            } catch (ActivityNotFoundException e) {
                DialogFactory.showAlertDialog(AppHolder.getString(R.string.NoWebBrowser));
            }
        }

        return result;
    }

    public static void startActivityWithOptions(Class<?> activityClass, Bundle extras, @Nullable ActivityOptionsCompat options) {
        Activity currentActivity = AppHolder.getCurrentActivity();

        if (isDifferentActivity(currentActivity, activityClass)) {
            Intent intent = new Intent(currentActivity, activityClass);
            putNavigationExtras(extras);
            intent.putExtras(extras);

            // With null options the activity starts with no options bundle.
            Bundle optionsBundle = options == null ? null : options.toBundle();
            currentActivity.startActivity(intent, optionsBundle);
        }
    }

    public static String appendAppVersionParams(String redirectUrl) {
        StringBuilder urlBuilder = new StringBuilder(redirectUrl);

        // The joiner is '&' when the URL already has a query and '?' otherwise. Example:
        // "page?a=1" becomes "page?a=1&home_app_version=...".
        urlBuilder.append(redirectUrl.contains("?") ? '&' : '?');
        // Only spaces are replaced with %20 in the three values.
        urlBuilder.append(String.format("home_app_version=%s&system_version=Android_%s&mobile_device=%s",
                AppAccessor.getApp().getAppVersion().replace(" ", "%20"), Build.VERSION.RELEASE.replace(" ", "%20"),
                Build.MODEL.replace(" ", "%20")));
        return urlBuilder.toString();
    }
}
