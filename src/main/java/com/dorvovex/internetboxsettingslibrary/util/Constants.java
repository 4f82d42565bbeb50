/*
 * Shared constant values: the private preferences file and the keys that hold the session IDs read
 * by ContactsManager, session timing values, box device-type strings, Wi-Fi encryption names,
 * hashing settings and fragment/dialog tags.
 */
package com.dorvovex.internetboxsettingslibrary.util;

public class Constants {
	/**
	 * ContactsManager opens this file in MODE_PRIVATE on every request to reload the session IDs.
	 */
	public static final String SHARED_PREFS_NAME = "com.dorvovex.internetboxsettingslibrary.prefs";
	
	/**
	 * The context, session and device ID keys form the session triple; a missing key reads back as
	 * null and is passed to the API unchanged.
	 */
	public static final String KEY_CONTEXT_ID = "CONTEXT_ID";
	public static final String KEY_SESSION_ID = "SESSION_ID";
	public static final String KEY_DEVICE_ID = "DEVICE_ID";
	public static final String KEY_DEVICE_NAME = "DEVICE_NAME";
	public static final String KEY_IMMEDIATE_START = "IMMEDIATE_START";
	
	/**
	 * Both timing values share one unit, so the check delay is 1/118 of the validity span.
	 */
	public static final long SESSION_VALID_TIME = 590000;
	public static final long SESSION_CHECK_DELAY = 5000;
	public static final int SESSION_HANDLER_INVALIDATION_MESSAGE = 666;
    public static final int MODEL_LOADING_ERROR_NULL = 1;
	
	/**
	 * Timer choices are hour counts kept as strings, with "0" meaning no timer.
	 */
	public static final String TIMER_NONE = "0";
	public static final String TIMER_6H = "6";
	public static final String TIMER_12H = "12";
	public static final String TIMER_24H = "24";

	/**
	 * Device type names map to raw type strings that often differ from the name: TABLET is
	 * "tablette", COMPUTER is "generic" and DESKTOP_COMPUTER is "computer", so compare against the
	 * constant, not the name.
	 */
	public static final String DEVICE_TYPE_INTERNET_BOX = "miscellaneous";
	public static final String DEVICE_TYPE_SWITCH = "switch";
	public static final String DEVICE_TYPE_SMARTSWITCH = "smartswitch";
	public static final String DEVICE_TYPE_WLAN_BOX = "wireless repeater";
	public static final String DEVICE_TYPE_ACCESS_POINT = "access point";
	public static final String DEVICE_TYPE_WLAN_SWITCH = "wlan_switch";
	public static final String DEVICE_TYPE_VIDEO_BRIDGE = "video bridge";
	public static final String DEVICE_TYPE_WIRELESS_VIDEO_BRIDGE = "wireless video bridge";
	public static final String DEVICE_TYPE_MOBILE_PHONE = "mobile";
	public static final String DEVICE_TYPE_IP_PHONE = "dect";
	public static final String DEVICE_TYPE_TABLET = "tablette";
	public static final String DEVICE_TYPE_NOTEBOOK = "laptop";
	public static final String DEVICE_TYPE_COMPUTER = "generic";
	public static final String DEVICE_TYPE_DESKTOP_COMPUTER = "computer";
	public static final String DEVICE_TYPE_CONSOLE = "gameconsole";
	public static final String DEVICE_TYPE_TV_BOX = "tv box";
	public static final String DEVICE_TYPE_AH = "ah";
	public static final String DEVICE_TYPE_NETWORK_STORAGE = "storage";
	public static final String DEVICE_TYPE_PRINTER = "printer";
	public static final String DEVICE_TYPE_DIGITAL_CAMERA = "imaging";
	public static final String DEVICE_TYPE_TV = "tv";
	public static final String DEVICE_TYPE_SMARTPHONE = "smartphone";
	public static final String DEVICE_TYPE_IPAD = "ipad";
	public static final String DEVICE_TYPE_IP_CAMERA = "camera";
	public static final String DEVICE_TYPE_IP_RADIO = "liveradio";
	public static final String DEVICE_TYPE_POWERLINE = "homeplug";

	/**
	 * "SHA-256" is a standard algorithm name accepted by java.security.MessageDigest.getInstance;
	 * it is used together with the iteration count below.
	 */
	public static final String HASH_ALGORITHM = "SHA-256";
	public static final int HASH_ITERATIONS = 1000;
	/**
	 * These strings are the exact encryption mode labels; "None" means an open network.
	 */
	public static final String ENCRYPTION_WPAWPA2 = "WPA-WPA2-Personal";
	public static final String ENCRYPTION_WPA2 = "WPA2-Personal";
	public static final String ENCRYPTION_NONE = "None";
	/**
	 * Three asterisks stand in for a password in displayed or sent values.
	 */
	public static final String PASSWORD_PLACEHOLDER = "***";
	
	/**
	 * Tags for finding fragments and dialogs again in a FragmentManager.
	 */
	public static final String NOTICE_FRAGMENT_TAG = "NOTICE_FRAGMENT";
	public static final String LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT";
	public static final String AP_PROGRESS_DIALOG_TAG = "AP_PROGRESS_DIALOG";
    public static final String CHOICE_DIALOG_TAG = "CHOICE_DIALOG";
}
