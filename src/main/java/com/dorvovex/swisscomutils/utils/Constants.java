/*
 * Groups shared constants: fragment and dialog tags, keys, device-type strings, encryption mode
 * names, hash settings, broadcast action names, intervals, session timing, size limits, query
 * parameters and timer values. Everything is a public static final String, int or long, so values
 * are fixed in the class and have no runtime state. The string values are matched exactly as
 * written, so changing one changes what every comparison or broadcast that uses it can match.
 */
package com.dorvovex.swisscomutils.utils;

/**
 * 
 * Application Global Constants.
 * 
 * 
 */
public class Constants {

	/**
	 * Tags are plain upper-case strings, each distinct, so lookups by tag cannot collide between
	 * the progress dialog, the fragments and the choice dialog.
	 */
	public static final String AP_PROGRESS_DIALOG_TAG = "AP_PROGRESS_DIALOG";

	public static final String LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT";
	public static final String NOTICE_FRAGMENT_TAG = "NOTICE_FRAGMENT";
	public static final String CHOICE_DIALOG_TAG = "CHOICE_DIALOG";

	/**
	 * These key values carry no format placeholders, unlike the templated keys in
	 * PhonePreferencesConstants.
	 */
	public static final String KEY_DEVICE_ID = "DEVICE_ID";
	public static final String KEY_DEVICE_NAME = "DEVICE_NAME";
	public static final String KEY_IMMEDIATE_START = "IMMEDIATE_START";

	public static final String ADMIN_USER = "admin";
	public static final String PASSWORD_PLACEHOLDER = "***";

	// Used to identify the object fetched from the InternetBox as a InternetBox
	public static final String DEVICE_TYPE_INTERNET_BOX = "miscellaneous";

	/**
	 * The device-type values are all lower case, and several contain spaces, such as "wireless
	 * video bridge". DEVICE_TYPE_COMPUTER holds "generic", while DEVICE_TYPE_DESKTOP_COMPUTER
	 * holds "computer", so pick the constant by its value, not by its name.
	 */
	public static final String DEVICE_TYPE_IP_PHONE = "dect";
	public static final String DEVICE_TYPE_IP_RADIO = "liveradio";
	public static final String DEVICE_TYPE_MOBILE_PHONE = "mobile";
	public static final String DEVICE_TYPE_PRINTER = "printer";
	public static final String DEVICE_TYPE_AH = "ah";
	public static final String DEVICE_TYPE_IP_CAMERA = "camera";
	public static final String DEVICE_TYPE_DIGITAL_CAMERA = "imaging";
	public static final String DEVICE_TYPE_DESKTOP_COMPUTER = "computer";
	public static final String DEVICE_TYPE_NOTEBOOK = "laptop";
	public static final String DEVICE_TYPE_SMARTPHONE = "smartphone";
	public static final String DEVICE_TYPE_TABLET = "tablette";
	public static final String DEVICE_TYPE_WLAN_SWITCH = "wlan_switch";
	public static final String DEVICE_TYPE_WLAN_BOX = "wireless repeater";
	public static final String DEVICE_TYPE_VIDEO_BRIDGE = "video bridge";
	public static final String DEVICE_TYPE_WIRELESS_VIDEO_BRIDGE = "wireless video bridge";
	public static final String DEVICE_TYPE_TV_BOX = "tv box";
	public static final String DEVICE_TYPE_ACCESS_POINT = "access point";
	public static final String DEVICE_TYPE_SWITCH = "switch";
	public static final String DEVICE_TYPE_SMARTSWITCH = "smartswitch";
	public static final String DEVICE_TYPE_COMPUTER = "generic";
	public static final String DEVICE_TYPE_IPAD = "ipad";
	public static final String DEVICE_TYPE_TV = "tv";
	public static final String DEVICE_TYPE_POWERLINE = "homeplug";
	public static final String DEVICE_TYPE_NETWORK_STORAGE = "storage";
	public static final String DEVICE_TYPE_CONSOLE = "gameconsole";

	// Encryption
	public static final String ENCRYPTION_WPA2 = "WPA2-Personal";
	/**
	 * The encryption names are mixed case with hyphens, so they must be matched exactly, including
	 * "WPA-WPA2-Personal" against "WPA2-Personal".
	 */
	public static final String ENCRYPTION_WPAWPA2 = "WPA-WPA2-Personal";
	public static final String ENCRYPTION_NONE = "None";

	/**
	 * The algorithm name is in the form MessageDigest.getInstance accepts; the iteration count is
	 * a separate setting paired with it.
	 */
	public static final int HASH_ITERATIONS = 1000;
	public static final String HASH_ALGORITHM = "SHA-256";

	public static final int UNSHARE_DEVICE_OK = 0;

	public static final String SHARED_PREFS_NAME = "com.dorvovex.internetboxsettingslibrary.prefs";

	/**
	 * Every action string starts with "com.dorvovex.internetbox.". The suffixes are case-sensitive
	 * as written, for example "killCHooser", so a sender and a receiver must use the same
	 * constant.
	 */
	public static final String KILL_ACTION = "com.dorvovex.internetbox.kill";
	public static final String KILL_CHOOSER_ACTION = "com.dorvovex.internetbox.killCHooser";

	public static final String MEDIA_PLAYER_SERVICE_READY_ACTION = "com.dorvovex.internetbox.mediaPlayerServiceReady";

	public static final String MOVE_FOLDER_ACTION = "com.dorvovex.internetbox.moveFolders";

	public static final String MOVE_FILEFOLDER_ACTION = "com.dorvovex.internetbox.moveFileFolder";

	public static final String LOCAL_DEVICE_AVAILABLE_BROADCAST_ACTION = "com.dorvovex.internetbox.localDeviceAvailable";

	public static final String ACTIVE_STATUS_CHANGE_BROADCAST_ACTION = "com.dorvovex.internetbox.activeStatus";
	public static final String DEVICE_ROOT_STATUS_CHANGE_BROADCAST_ACTION = "com.dorvovex.internetbox.deviceRootStatus";
	public static final String DEVICE_LIST_STATUS_CHANGE_BROADCAST_ACTION = "com.dorvovex.internetbox.deviceListStatus";
	public static final String BUBBLES_READY_BROADCAST_ACTION = "com.dorvovex.internetbox.bubblesReady";
	public static final String DIR_REFRESHED_BROADCAST_ACTION = "com.dorvovex.internetbox.dirRefreshed";

	public static final int STATUS_REFRESH_INTERVAL = 10000;

	// MODEL_LOADING_ERROR_NULL implies that the requested model is null
	public static final int MODEL_LOADING_ERROR_NULL = 1;

	public static final String UP = "Up";
	public static final String ENABLED = "Enabled";
	public static final String DISABLED = "Disabled";

	/**
	 * Intent action filters.
	 */
	public static final String DLNA_PATHS_READY_ACTION = "com.dorvovex.internetbox.dlnaPathsReady";
	public static final String DLNA_MEDIA_PATHS_READY_ACTION = "com.dorvovex.internetbox.dlnaMediaPathsReady";
	public static final String DLNA_PATHS_REFRESH_ACTION = "com.dorvovex.internetbox.dlnaPathsRefresh";
	public static final String DLNA_OFF_ACTION = "com.dorvovex.internetbox.dlnaOff";

	// Interval for the attempts to have dlna paths rescanned
	public static final int DLNA_PATHS_CHECK_INTERVAL = 10000;

	// Interval for refreshing the dlna paths
	public static final int DLNA_PATHS_REFRESH_INTERVAL = 60000;

	// Expiry period in ms
	public static final long SESSION_CHECK_DELAY = 5000;
	/**
	 * Both values are milliseconds per the comment above: 5000 ms is 5 s, and 590000 ms is 590 s,
	 * which is 9 min 50 s.
	 */
	public static final long SESSION_VALID_TIME = 590000;

	public static final int SESSION_HANDLER_INVALIDATION_MESSAGE = 666;

	// VoIP handset
	public static final int VOIP_GET_HANDSET_INTERVAL = 5000;
	public static final String SIP_TYPE = "SIP";

	// Size limit in bytes (2^30, 1G)
	public static final long MAX_SIZE = 1073741824l;
	/**
	 * Each parameter is a bare key=value pair with no leading ? or &, so whoever appends it to a
	 * URL must add the separator.
	 */
	public static final String REFRESH_PARAM = "refresh=yes";
	public static final String STREAM_TRANSPORT_PARAM = "transport=stream";

	// Lowest box software version that supports VoIP
	public static final String MINIMUM_SOFTWARE_VERSION_SUPPORTS_VOIP = "06.00.00";

	/**
	 * Timer values are hour counts held as strings ("0", "6", "12", "24"), so any arithmetic on
	 * them needs parsing first.
	 */
	public static final String TIMER_NONE = "0";
	public static final String TIMER_6H = "6";
	public static final String TIMER_12H = "12";
	public static final String TIMER_24H = "24";

}
