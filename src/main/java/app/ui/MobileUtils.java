/*
 * Static device helpers built on Android system services reached through AppHolder. They cover
 * device identity strings, language and locale, connectivity and power state, vibration, public
 * storage folders and screen size. The only shared state is the cached screenWidth and
 * screenHeight. updateScreenSize fills them, and the two screen getters call it lazily while a
 * value still reads 0. vibrateIfNotSilent starts a repeating pattern that keeps running until
 * cancelVibration is called.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.AppUtils;

import app.data.AppDataManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class MobileUtils
{
    /**
     * Cached display size in pixels, where 0 means not yet measured. The values are not refreshed
     * on rotation, so they keep the orientation of the last updateScreenSize call.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getHostname()
    {
        String hostname = null;

        try
        {
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method method = Build.class.getDeclaredMethod("getString", String.class);
            method.setAccessible(true);

            hostname = method.invoke(null, "net.hostname").toString();
        }
        catch (Exception e)
        {
            Log.d("MobileUtils", "<ENCODED>jDdq38DbOvNqCE+WS8gyM3bVyoIggW9UwoJD7kLGU1yAiFBa3G3AXerXTwY0nW1z</ENCODED>", e.getMessage());
        }

        Log.d("MobileUtils", "<ENCODED>891d8AxDdQJIeK5ickN+/qsiWWCYveAr9k61wdSwPoEdglT9x9XuuAw/MQaIBX6H</ENCODED>" + hostname);

        return hostname;
    }

    public static String getLanguage()
    {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceModel()
    {
        // trim drops the joining space when either part is empty, e.g. empty manufacturer and
        // model X1 give X1.
        return (Build.MANUFACTURER + " " + Build.MODEL).trim();
    }

    public static String getDeviceDescription()
    {
        String model = getDeviceModel();
        String hostname = getHostname();
        String description = hostname;

        if (!TextUtils.isEmpty(model))
        {
            // e.g. model Acme X1 and hostname box-1 give Acme X1 (box-1). A null hostname is
            // concatenated as the text null, while an empty model returns the hostname itself,
            // possibly null.
            description = model + " (" + hostname + ")";
        }

        Log.d("MobileUtils", "<ENCODED>zTn0HnvJfaqaqG/FztLTdKHYduskd6w93EcYMDhnD5MQfBY3J9vbMUJroMRHuLup</ENCODED>" + description);

        return description;
    }

    public static String getMediaDirectory()
    {
        String[] folders = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS};

        return findExistingDirectory(folders);
    }

    public static String getSupportedLanguage()
    {
        String language = getLanguage();

        // Only de, fr and it pass through; any other language, e.g. es, becomes en.
        switch (language)
        {
            case "de":
            case "fr":
            case "it":
                return language;
            case "en":
            default:
                return "en";
        }
    }

    public static boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager)AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // No active network gives null info and so false.
        return info != null && info.isConnected();
    }

    public static boolean isAppVersionChanged()
    {
        return AppHolder.getAppVersionCode() != AppDataManager.getInstance().getAppVersionCode();
    }

    public static boolean isKeyguardLocked()
    {
        return ((KeyguardManager)AppHolder.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
    }

    @SuppressLint("NewApi")
    public static boolean isScreenOn()
    {
        PowerManager powerManager = (PowerManager)AppHolder.getSystemService(Context.POWER_SERVICE);

        return powerManager.isInteractive();
    }

    public static boolean isVibrateMode()
    {
        AudioManager audioManager = (AudioManager)AppHolder.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getRingerMode();

        // True in both normal and vibrate ringer modes; only silent mode gives false.
        return mode == AudioManager.RINGER_MODE_VIBRATE || mode == AudioManager.RINGER_MODE_NORMAL;
    }

    public static void openPlayStoreListing()
    {
        AndroidUtils.openGooglePlayAppDetails("com.dorvovex.internetbox");
    }

    public static void vibrateIfNotSilent()
    {
        if (isVibrateMode())
        {
            Vibrator vibrator = (Vibrator)AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
            long pattern[] = {500, 500};

            // The pattern is 500 ms off then 500 ms on, and repeat index 0 loops it from the start
            // until cancelVibration.
            vibrator.vibrate(pattern, 0);
        }
    }

    public static void cancelVibration()
    {
        Vibrator vibrator = (Vibrator)AppHolder.getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.cancel();
    }

    public static void applyLocale()
    {
        Locale locale = new Locale(getSupportedLanguage());
        Resources resources = AppHolder.getResources();
        Configuration config = resources.getConfiguration();

        config.locale = locale;
        // Rewrites the application Resources configuration in place, so later resource lookups use
        // de, fr, it or en.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void vibrateShort()
    {
        Vibrator vibrator = (Vibrator)AppHolder.getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.vibrate(500);
    }

    public static String findExistingDirectory(String[] types)
    {
        for (String t : types)
        {
            File dir = Environment.getExternalStoragePublicDirectory(t);

            // Returns the first folder in array order that exists, or null when none does;
            // getMediaDirectory thus prefers Pictures, then DCIM, then Downloads.
            if (dir.exists())
            {
                return dir.getPath();
            }
        }

        return null;
    }

    public static int getScreenHeight(Context context)
    {
        if (screenHeight == 0)
        {
            updateScreenSize(context);
        }

        return screenHeight;
    }

    public static int getScreenWidth(Context context)
    {
        if (screenWidth == 0)
        {
            updateScreenSize(context);
        }

        return screenWidth;
    }

    public static int getOrientedDimension(Context context)
    {
        // Height in landscape and width in portrait, both taken from the cached sizes.
        return AndroidUtils.isLandscape(context) ? getScreenHeight(context) : getScreenWidth(context);
    }

    public static String buildTransferPath(String applicationFolder, boolean download)
    {
        // e.g. folder /x with download true gives /x/download followed directly by the current
        // milliseconds and a random UUID, then a slash; a null folder gives an empty string.
        return applicationFolder != null ? applicationFolder + "/" + (download ? "download" : "upload") + (new Date()).getTime() + UUID.randomUUID() + "/" : "";
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void updateScreenSize(Context context)
    {
        WindowManager windowManager = (WindowManager)AppHolder.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();

        windowManager.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public static String getDownloadDirectory()
    {
        String[] folders = {Environment.DIRECTORY_DOWNLOADS};

        return findExistingDirectory(folders);
    }

    public static int getMajorVersion(String version)
    {
        return AppUtils.getVersionPart(version, 0);
    }

    public static float dpToPx(float dp, Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // DENSITY_DEFAULT is 160 dpi, so 16 dp at 480 dpi gives 16 * 3 = 48 px.
        return dp * ((float)displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
