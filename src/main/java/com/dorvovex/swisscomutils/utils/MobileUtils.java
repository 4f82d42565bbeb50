/*
 * Device information and window helpers: a display name from build fields and the hostname, public
 * storage paths, soft keyboard and screen-on control, vibration and a connectivity check. The
 * methods are static and stateless; getMobileName builds on getHostName, and both path getters go
 * through getPath.
 */
package com.dorvovex.swisscomutils.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import com.weldenor.commonutilityandroid.log.Log;

public class MobileUtils {
    private static final String TAG = "MobileUtils";

    /**
     * Reads the net.hostname property through a reflective call to a hidden Build method; any
     * failure, including the method being absent, is logged and gives null.
     */
    public static String getHostName() {
        String hostName = null;
        try {
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            hostName = getString.invoke(null, "net.hostname").toString();
        } catch (Exception ex) {
            Log.d(TAG, "getHostName exception msg: " + ex.getMessage());
        }
        Log.d(TAG, "getHostName hostName=" + hostName);
        return hostName;
    }

    /**
     * Gives "Manufacturer Model (hostname)", with "null" inside the parentheses when the hostname
     * is missing, or only the hostname if the model text is blank.
     */
    public static String getMobileName() {
        String phoneModel = (Build.MANUFACTURER + " " + Build.MODEL).trim();
        String phoneName = getHostName();
        if (!BaseTextUtils.isBlank(phoneModel)) {
            phoneName = phoneModel + " (" + phoneName + ")";
        }
        Log.d(TAG, "getMobileName phoneName=" + phoneName);
        return phoneName;
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Tries the public directories in the given order and returns the first that exists, or null
     * when none do.
     */
    public static String getPath(String [] availableDirs) {
        for (String availableDir: availableDirs) {
            File publicDirectory = Environment.getExternalStoragePublicDirectory(availableDir);
            if (publicDirectory.exists()) {
                return publicDirectory.getPath();
            }
        }
        return null;
    }
    /**
     * Preference order is Pictures, then DCIM, then Downloads.
     */
    public static String getPicturesDownloadPath() {
        String [] availableDirs = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM,
                Environment.DIRECTORY_DOWNLOADS};
        return getPath(availableDirs);
    }

    public static String getDownloadsPath() {
        String [] availableDirs = {Environment.DIRECTORY_DOWNLOADS,};
        return getPath(availableDirs);
    }

    /**
     * The soft input mode keeps the keyboard hidden when the window next gains focus, while
     * hideSoftInputFromWindow closes one already open; that second step needs a focused view and
     * is skipped without one.
     */
    public static void hideKeyboard(Activity activity) {
        Log.d("HideKeyboardProblem", "hide keyboard from "+ activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if(v != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(Dialog dialog) {
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * The flag affects only this window, so the screen can sleep again once the window is gone.
     */
    public static void keepScrenOn(Activity activity, boolean enable) {
        Window window = activity.getWindow();
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Fixed 500 ms; the app needs the VIBRATE permission.
        v.vibrate(500);
    }

    public static boolean isInternetConnectionAvailable(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available; no active network gives false.
        return (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isHoneyComb() {
        // Can use static final constants like HONEYCOMB, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
