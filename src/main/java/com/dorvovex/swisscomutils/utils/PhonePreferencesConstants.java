/*
 * Collects preference key strings. The first group are String.format templates with one %s, so
 * each filled-in argument gets its own stored value. The remaining keys are fixed strings, so each
 * holds a single value per preferences file.
 */
package com.dorvovex.swisscomutils.utils;

/**
 * Preference keys used by this library.
 * 
 */

public class PhonePreferencesConstants {

	/**
	 * For example, String.format(MAC, "home") gives "MAC(home)". Distinct arguments produce
	 * distinct keys, and a missing argument makes String.format throw.
	 */
	public static final String WIFI_MAC = "WIFI_MAC(%s)";
	public static final String MAC = "MAC(%s)";
	public static final String SG_ACTIVATED = "SG_ACTIVATED(%s)";
	public static final String ACCOUNT_NAME = "ACCOUNT_NAME(%s)";
	public static final String ACCOUNT_EMAIL = "ACCOUNT_EMAIL(%s)";
	public static final String ACCOUNT_PASSWORD = "ACCOUNT_PASSWORD(%s)";
	/**
	 * The value is "ACCOUNT_PASSWORD_NEW(%s)", which does not start with the ACCOUNT_PASSWORD
	 * template, so the two keys never collide for the same argument.
	 */
	public static final String ACCOUNT_NEW_PASSWORD = "ACCOUNT_PASSWORD_NEW(%s)";

	// VOIP SETTINGS
	public static final String VOIP_HANDSET_LINE_KEY = "voipHandsetLineKey";

	/**
	 * Fixed camel-case keys with no placeholder, so each has one value per preferences file.
	 */
	public static final String VOIP_INCOMING_CALLS_ENABLED_KEY = "voipIncomingCallsEnabled";

	public static final String VOIP_HANDSET_USER_KEY = "voipHandsetUserKey";

	public static final String VOIP_HANDSET_PASSWORD_KEY = "voipHandsetPasswordKey";

	public static final String VOIP_USER_KEY = "voipUserKey";

	public static final String VOIP_SELECTED_RINGTONE_KEY = "voipSelectedRingtoneIndex";

	public static final String VOIP_PASSWORD_KEY = "voipPasswordKey";

	/**
	 * These three keys correspond to the three identifiers DeviceInfo.equals compares:
	 * manufacturer OUI, product class and serial number.
	 */
	public static final String VOIP_PROVIDER_MANUFACTURER = "VOIP_PROVIDER_MANUFACTURER";

	public static final String VOIP_PROVIDER_PRODUCT_CLASS = "VOIP_PROVIDER_PRODUCT_CLASS";

	public static final String VOIP_PROVIDER_SERIAL_NUMBER = "VOIP_PROVIDER_SERIAL_NUMBER";

	public static final String BLOCK_APP_TIME = "blockAppTime";

	public static final String LOGIN_PIN_PROTECTION_KEY = "loginPinProtection";

	public static final String SELECTED_SERVER_KEY = "selectedServerIndex";

	public static final String SELECTED_CACHE_SPACE_KEY = "selectedCacheSpaceIndex";

	public static final String INCORRECT_PIN_ATTEMPS_KEY = "incorrectPinAttemps";
}
