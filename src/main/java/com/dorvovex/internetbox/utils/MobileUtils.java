/*
 * Reads device facts and drives device features through Android system services obtained from
 * AppHolder. These cover model and hostname, language choice, public storage directories,
 * vibration, connectivity, screen state and size, and version checks. Screen size is cached in two
 * static fields that are filled on first use. applyLocale narrows the system language to one of
 * four supported codes before updating the shared resources' configuration.
 */
package com.dorvovex.internetbox.utils;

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

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.AppUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class MobileUtils {

	/**
	 * Zero means not yet measured; initScreenSize fills both fields together.
	 */
	private static int screenWidth;
	private static int screenHeight;

	public static String getHostname() {
		String hostname = null;
		try {
			// Reflectively calls a hidden Build method to read the net.hostname system property;
			// any failure, including a null result whose toString throws, leaves hostname null.
			Method get = Build.class.getDeclaredMethod("getString", String.class);
			get.setAccessible(true);
			
			hostname = get.invoke(null, "net.hostname").toString();
		} catch (Exception e) {
			Log.d("MobileUtils", "<ENCODED>4dDw1nFz/ZZ94qIqDmYmSPv7mjtiZtfHfItfvhTKNEw0oBPrEuoGA4tNS+N29+OC</ENCODED>", e.getMessage());
		}
		Log.d("MobileUtils","<ENCODED>vGfp/u9xmv7IBpci2C/J8DpTKySR6RLPL1I02vE+46gVtyF5EUjp+f52uAkCkAYl</ENCODED>" + hostname);
		return hostname;
	}

	public static String getDeviceModel() {
		return (Build.MANUFACTURER + " " + Build.MODEL).trim();
	}

	/**
	 * Gives the model followed by the hostname in parentheses; when the model is empty, the bare
	 * hostname is returned, which may be null.
	 */
	public static String getDeviceDescription() {
		String deviceModelStr = getDeviceModel();
		String description = getHostname();
		if (!TextUtils.isEmpty(deviceModelStr)) {
			description = deviceModelStr + " (" + description + ")";
		}
		Log.d("MobileUtils","<ENCODED>Mi3yw6jjLL2/ID8H/TFRtMQic25yt3DHeVnUSrTt3pXLUrwmpBPQQLxPGEVGnfz1</ENCODED>" + description);
		return description;
	}

   public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
	
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
		
	}

	/**
	 * Falls back to English for any language outside the four listed codes, so es gives en.
	 */
	public static String getSupportedLanguage() {
		String langCode = getLanguage();
		String[] validLangCode = { "en", "de", "it", "fr" };
		for (String current : validLangCode) {
			if (current.equals(langCode)) {
				return langCode;
			}
		}
		return "en";
	}

	public static void applyLocale() {
		Locale locale = new Locale(getSupportedLanguage());
		Resources res = AppHolder.getResources();
		Configuration config = res.getConfiguration();
		// Mutates the shared configuration in place and pushes it through updateConfiguration, so
		// resources looked up afterward use the chosen language.
		config.locale = locale;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}
	
	/**
	 * Returns the first existing public directory in array order, or null when none exists or the
	 * array is empty.
	 */
	public static String findExistingDirectory(String[] directories) {
		for(String dir : directories) {
			File pictures = Environment.getExternalStoragePublicDirectory(dir);
			if (pictures.exists()) {
				return pictures.getPath();
			}
		}
		return null;
	}

	public static String getPicturesDirectory() {
		return findExistingDirectory(new String[] { Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS });	
	}

	public static String buildUploadPath(String thumbPath, boolean isVideo){
		if (thumbPath!= null) {
			// The path is the base, a slash, download for video or upload otherwise, the current
			// millis, a random UUID and a trailing slash, so each call yields a fresh folder name.
			String path =thumbPath+"/"+ (isVideo ? "download" : "upload")+new Date().getTime();
			path+= UUID.randomUUID()+"/";
			return path;
		} else {
			return "";
		}
	}

    public static String getDownloadDirectory() {
        return findExistingDirectory(new String[] { Environment.DIRECTORY_DOWNLOADS });
    }

	public static void vibrate() {
		Vibrator vibrator2 = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
		// A single 500 ms vibration.
		vibrator2.vibrate(500);
    }
	
	public static void vibrateIfAudible() {
		if (isRingerSilentOrVibrate()) {
			
			Vibrator v = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
			// Waits 500 ms, then vibrates 500 ms, and repeats from index 0 until cancelVibration
			// is called.
			v.vibrate(new long[]{500, 500}, 0);
			
		}}
	
	public static void cancelVibration() {
		Vibrator v = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
		v.cancel();
	}
	
	/**
	 * Returns true for the vibrate and normal ringer modes and false for silent.
	 */
	private static boolean isRingerSilentOrVibrate() {
		AudioManager audio = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
		int ringerMode = audio.getRingerMode();
		if (ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_NORMAL) {
			return true;
		}
		return false;
	}
	
	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A null active network is reported as not connected.
		return ni != null && ni.isConnected();
	}

	@SuppressLint("NewApi")
	public static boolean isScreenOn() {
		PowerManager powerManager = (PowerManager) AppHolder.getSystemService(Context.POWER_SERVICE);
		return powerManager.isInteractive();
	}

	public static boolean isKeyguardLocked() {
		KeyguardManager keyguardManager = (KeyguardManager) AppHolder.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input, that is, while the lock screen is shown.
		return keyguardManager.inKeyguardRestrictedInputMode();
	}

	@SuppressLint("NewApi")
	public static void initScreenSize(Context context) {
		WindowManager wm = (WindowManager) AppHolder.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		// getSize reports the app-usable display area for the current rotation, which can exclude
		// system bars.
		wm.getDefaultDisplay().getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;
	}

	public static int getScreenWidth(Context context) {
		// Measured once, and later calls reuse the cached value, including after a rotation.
		if (screenWidth == 0)
			initScreenSize(context);
		return screenWidth;
	}

	public static int getScreenHeight(Context context) {
		if (screenHeight == 0)
			initScreenSize(context);
		return screenHeight;
	}

	public static void openPlayStorePage() {
		AndroidUtils.openGooglePlayAppDetails("com.dorvovex.internetbox");
	}

	public static int getVersionSegment(String version) {
		return AppUtils.getVersionPart(version, 0);
	}

	public static boolean isAppVersionOutdated() {
		// The app counts as outdated when the installed version code differs from the one stored
		// in app data, in either direction.
		return AppHolder.getAppVersionCode() != AppDataManager.getAppDataManager().getAppVersionCode();
	}

	public static float dpToPx(float dp, Context context){
		// Scales by densityDpi / 160, so 10 dp at 480 dpi gives 30 px.
		return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT );
	}
}
