package com.dorvovex.internetboxsettingslibrary.util;

import android.app.Activity;

import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.utils.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public class NavigationUtils extends BaseNavigationUtils {
    private static final String TAG = "NavigationUtils";

    /**
     * Returns true and starts the PIN login activity when the PIN has not been checked. On return
     * from background, tracking is set online only if the license is accepted.
     */
    public static boolean redirect(DorvovexApplication application) {
        boolean redirect = false;
        if (!application.isPinChecked()) {
            redirect = true;
        }

        if (application.isMovedToBackground()) {
            Log.d(TAG, "back from background");
            if (application.isLicenseAccepted()) {
                TrackingHelper.setOnline();
            }
        }

        if (redirect) {
            application.startLoginPinProtectionActivity();
        }

        return redirect;
    }

    /**
     * The screen's own (platform) action bar, with the up button kept unless backDisabled.
     */
    public static void setActionBar(Activity activity, boolean backDisabled) {
        setActionBar(activity, activity.getActionBar(), backDisabled);
    }

    public static void setActionBarBackDisabled(Activity activity) {
        setActionBar(activity, true);
    }

    /**
     * The box went active or inactive: back to the home screen (cleared on top), which routes by
     * the new status.
     */
    public static void handleActiveStatusChange(Activity activity) {
        startHomeActivity(activity);
    }

    /**
     * Opens the application's home screen; the screens above it, the given one included, close.
     */
    public static void startHomeActivity(Activity activity) {
        DorvovexApplication application = (DorvovexApplication) activity.getApplication();
        changeActivityClearTop(activity, application.getHomeActivity());
    }

    public static void changeActivityAndFinish(Activity activity, Class clazz) {
        changeActivity(activity, clazz);
        activity.finish();
    }
}
