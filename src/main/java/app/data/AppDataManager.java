/*
 * Persists the app's settings, cached server responses, account credentials and paired-box details
 * as key/value entries in two stores, appPrefs and securePrefs, through get, put and clear helpers
 * inherited from the base data manager. One shared instance is created by initialize and reached
 * through getInstance. Per-account, per-device, per-uuid and per-camera values share a store
 * because their keys are built with String.format around the identifier. Gson turns charts and
 * recommendation lists into JSON strings. Box details saved by saveDeviceInfo are read back lazily
 * into the static deviceInfo cache, and the writing and clearing methods reset that cache so the
 * next getDeviceInfo call rebuilds it from the stored values.
 */
package app.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.http.responses.DordatixChartsResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.Session;
import com.weldenor.commonutilityandroid.datamanager.AbstractDataManager;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;

import app.onboarding.OnboardingController;
import app.ui.MediaUtils;
import com.securepreferences.SecurePreferences;
import util.TimeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import lombok.NonNull;

/**
 * Subclasses a base data manager with the same simple name, so inside this class AppDataManager,
 * as in AppDataManager.deviceInfo, refers to this subclass.
 */
public class AppDataManager extends com.dorvovex.internetbox.appdata.AppDataManager {

    // Cached instance, reset whenever the stored InternetBox data changes
    public static DeviceInfo deviceInfo;

    /**
     * Hands both stores to the base class; the helpers below read and write through the appPrefs
     * and securePrefs fields that the base class holds.
     */
    public AppDataManager(SharedPreferences appPrefs, SecurePreferences appConfig) {
        super(appPrefs, appConfig);
    }

    /**
     * Creates the shared instance only once; a second call throws ExceptionInInitializerError
     * rather than replacing the existing instance, so every caller keeps the same stores.
     */
    public static void initialize(SharedPreferences appPref, SecurePreferences appConfig) {
        if (instance != null) {
            throw new ExceptionInInitializerError("AppDataManager is already initialized");
        }
        instance = new AppDataManager(appPref, appConfig);
    }

    /**
     * Casts whatever BaseDataManager.getInstance returns, so it yields this subclass only after
     * initialize here has run; an object of any other class would make the cast throw
     * ClassCastException.
     */
    public static AppDataManager getInstance() {
        return (AppDataManager) BaseDataManager.getInstance();
    }

    // region general preferences

    public List<String> getFavourites(String key) {
        // Copies the stored set into a new list, so callers can change the list without touching
        // the store; the order follows whatever set the helper returns.
        return new ArrayList<>(getStringSet(key, appPrefs));
    }

    public void setFavourites(String key, @NonNull List<String> favourites) {
        putStringSet(key, new LinkedHashSet<>(favourites), appPrefs);
    }

    public void clearKey(String key) {
        clearKeys(new String[]{key}, appPrefs);
    }

    // endregion general preferences

    // region NetGuardian Preferences

    public String getNpDomainAddress() {
        // Falls back to internetbox.home when nothing is stored; clearNpAddresses removes both
        // address keys, so this getter and getNpIpAddress return their defaults again.
        return getString("NPDomainAddressKey", "internetbox.home", appPrefs);
    }

    public void setNpDomainAddress(String domainAddress) {
        putString("NPDomainAddressKey", domainAddress, appPrefs);
    }

    public String getNpIpAddress() {
        return getString("NPIPAddressKey", "192.168.1.1", appPrefs);
    }

    public void setNpIpAddress(String ipAddress) {
        putString("NPIPAddressKey", ipAddress, appPrefs);
    }

    public void clearNpAddresses() {
        clearKeys(new String[]{"NPDomainAddressKey", "NPIPAddressKey"}, appPrefs);
    }

    // endregion NetGuardian Preferences

    // region Dordatix

    public long getTimeOfLastChartsCachedData(String deviceId, String subDeviceId) {
        // The key puts subDeviceId before deviceId, so deviceId d1 with subDeviceId s2 gives
        // timeOfLastChartsCachedData_s2_d1; the setter builds the same key, so the two stay
        // paired.
        String key = String.format("timeOfLastChartsCachedData_%s_%s", subDeviceId, deviceId);
        return getLong(key, appPrefs);
    }

    public void setTimeOfLastChartsCachedData(String deviceId, String subDeviceId, long now) {
        String key = String.format("timeOfLastChartsCachedData_%s_%s", subDeviceId, deviceId);
        putLong(key, now, appPrefs);
    }

    /**
     * Returns null both when nothing is cached for this pair and when the stored JSON can't be
     * parsed, so callers treat a corrupt entry like a missing one; the key uses the same
     * subDeviceId-then-deviceId order as the timestamp key.
     */
    public DordatixChartsResponse getCachedChartsResponse(String deviceId, String subDeviceId) {
        String key = String.format("chartsCachedData_%s_%s", subDeviceId, deviceId);
        String json = getString(key, appPrefs);

        if (json == null) {
            return null;
        }

        Type type = new TypeToken<DordatixChartsResponse>() {
        }.getType();

        DordatixChartsResponse response = null;
        // Any parse exception is logged at debug level and swallowed, which leaves response null.
        try {
            response = new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.d(this, e);
        }
        return response;
    }

    public void setCachedChartsResponse(String deviceId, String subDeviceId, DordatixChartsResponse response) {

        // Gson writes a null response as the text null, and getCachedChartsResponse reads that
        // back as a null response.
        String json = new Gson().toJson(response);

        String key = String.format("chartsCachedData_%s_%s", subDeviceId, deviceId);
        putString(key, json, appPrefs);
    }

    // endregion Dordatix

    // region MyStrom switch
    public void setMystromMigrated(boolean isMigrated) {
        putBoolean("MystromMigrated", isMigrated, appPrefs);
    }


    public boolean isMystromMigrated() {
        return getBoolean("MystromMigrated",  appPrefs);
    }

    public long getMystromSwitchTipDismissedTime() {
        return getLong("MYSTROM_SWITCH_TIP_DISMISSED_TIME", appPrefs);
    }

    public void setMystromSwitchTipDismissedTime(long time) {
        putLong("MYSTROM_SWITCH_TIP_DISMISSED_TIME", time, appPrefs);
    }

    public String getMystromAuthToken() {
        return getString("MystromAuthToken", securePrefs);
    }
    // endregion MyStrom switch

    // region Security preferences

    public String getLoginPinProtection() {
        // Returns the SHA-256 hash that saveLoginPinProtection stored, not the PIN itself, so an
        // entered PIN must be hashed the same way before comparing; it reads securePrefs directly
        // with null as the fallback.
        return securePrefs.getString("loginPinProtection", null);
    }

    public boolean saveLoginPinProtection(String inputString) {

        // Only the hash is stored; the result reports whether MediaUtils.hashSha256 produced a
        // value, and the put runs before that check in either case.
        String sha256 = MediaUtils.hashSha256(inputString);
        putString("loginPinProtection", sha256, securePrefs);

        return sha256 != null;
    }
    // endregion Security preferences

    // region ACCOUNT specific preferences

    public void setAccountPassword(String password, String account) {
        // Per-account keys wrap the account in parentheses, so account home is stored under
        // ACCOUNT_PASSWORD(home); every per-account getter, setter and clear below must build
        // exactly this format.
        putString(String.format("ACCOUNT_PASSWORD(%s)",
                account), password, securePrefs);
    }

    public String getAccountPassword(String account) {
        return getString(String.format("ACCOUNT_PASSWORD(%s)", account), securePrefs);
    }

    /**
     * Kept under its own ACCOUNT_PASSWORD_NEW key, separate from the current password;
     * clearAccountPasswordNew and clearAccount remove it.
     */
    public String getAccountPasswordNew(String account) {
        return getString(String.format("ACCOUNT_PASSWORD_NEW(%s)", account), securePrefs);
    }

    public void setAccountPasswordNew(String password, String account) {
        putString(String.format("ACCOUNT_PASSWORD_NEW(%s)", account), password, securePrefs);
    }

    public void clearAccountPasswordNew(String account) {
        clearKeys(new String[]{String.format("ACCOUNT_PASSWORD_NEW(%s)", account)},
                securePrefs);
    }

    public String getAccountEmail(String account) {
        return getString(String.format("ACCOUNT_EMAIL(%s)", account), securePrefs);
    }

    public void setSgActivated(boolean sgActivated, String account) {
        putBoolean(String.format("SG_ACTIVATED(%s)", account), sgActivated, securePrefs);
    }

    public boolean isSgActivated(String account) {
        return getBoolean(String.format("SG_ACTIVATED(%s)", account),securePrefs);
    }

    /**
     * Uses one fixed key in appPrefs, so the value is shared across accounts; the getter falls
     * back to an empty string.
     */
    public void setRecognizedDevicesLastNewDeviceAddresses(String addresses) {
        putString("recognizedDevicesLastNewDeviceAddresses", addresses, appPrefs);
    }

    public String getRecognizedDevicesLastNewDeviceAddresses() {
        return getString("recognizedDevicesLastNewDeviceAddresses", "", appPrefs);
    }

    /**
     * Besides storing email and password, this drops the account's SG flag and the app-wide PIN
     * hash and resets the PIN attempt counter and block time, so a fresh login starts with no PIN
     * and no lockout.
     */
    public void saveAccountCredentials(final String inputEmail, final String inputPassword,
                                       String account) {
        putString(String.format("ACCOUNT_EMAIL(%s)", account), inputEmail, securePrefs);
        putString(String.format("ACCOUNT_PASSWORD(%s)", account), inputPassword, securePrefs);
        clearKeys(new String[]{String.format("SG_ACTIVATED(%s)", account), "loginPinProtection"}, securePrefs);
        clearSecurityLockState();
    }

    /**
     * Removes every per-account secure key (email, password, new password, MAC, SG flag) and the
     * PIN hash, then two appPrefs keys and the lock state.
     */
    public void clearAccount(String account) {
        // clear SecurePrefs
        clearKeys(new String[]{String.format("ACCOUNT_EMAIL(%s)", account),
                        String.format("ACCOUNT_PASSWORD(%s)", account),
                        String.format("ACCOUNT_PASSWORD_NEW(%s)", account),
                        String.format("MAC(%s)", account),
                        String.format("SG_ACTIVATED(%s)", account),
                        "loginPinProtection"},
                securePrefs);
        // These two keys live in the plain store, so they need their own clear call; afterwards
        // getLastSeenSection falls back to 2.
        clearKeys(new String[]{"lastSeenSection", "voipTokenRegistered"}, appPrefs);
        clearSecurityLockState();
    }

    public void setMacAddress(String macAddress, String account) {
        putString(String.format("MAC(%s)", account), macAddress, securePrefs);
    }

    public String getMacAddress(String account) {
        return getString(String.format("MAC(%s)", account), securePrefs);
    }
    // endregion ACCOUNT specific preferences

    // region Cache

    public void setSelectedCacheSpaceIndex(int index) {
        putInt("selectedCacheSpaceIndex", index, appPrefs);
    }

    /**
     * The caller supplies the fallback index that is used until a selection is saved.
     */
    public int getSelectedCacheSpaceIndex(int defaultValue) {
        return getInt("selectedCacheSpaceIndex", defaultValue, appPrefs);
    }

    // endregion Cache
    // region Recommendations

    public void setRecommendationsLastLoadTime(long now) {
        putLong("recommendationsLastLoadTime", now, appPrefs);
    }

    public long getRecommendationsLastLoadTime() {
        // Returns 0 when no load time has been saved; clearDeviceInfo removes this key together
        // with the cached and dismissed lists.
        return getLong("recommendationsLastLoadTime", 0, appPrefs);
    }

    public void setRecommendationsCached(List<Recommendation> recommendationsList) {
        // The whole list is serialized into one JSON string; a null list is stored as the text
        // null, which readRecommendations turns into an empty list.
        String json = new Gson().toJson(recommendationsList);
        putString("recommendationsCachedList", json, appPrefs);
    }

    public List<Recommendation> getRecommendationsCached() {
        return readRecommendations("recommendationsCachedList");
    }

    public void setRecommendationsDismissed(List<Recommendation> recommendationsList) {
        String json = new Gson().toJson(recommendationsList);
        putString("recommendationsDismissedList", json, appPrefs);
    }

    public List<Recommendation> getRecommendationsDismissed() {
        return readRecommendations("recommendationsDismissedList");
    }

    /**
     * Never returns null: an empty ArrayList comes back when the key is missing, when the JSON is
     * the literal null, or when parsing throws, so callers need no null check.
     */
    public final List<Recommendation> readRecommendations(String key) {
        String json = getString(key, appPrefs);
        if (json == null) {
            return new ArrayList<>();
        }

        // The TypeToken keeps the element type, so Gson builds Recommendation objects rather than
        // generic maps.
        Type type = new TypeToken<List<Recommendation>>() {
        }.getType();

        try {
            List<Recommendation> recommendations = new Gson().fromJson(json, type);
            if (recommendations != null) {
                return recommendations;
            }
        } catch (Exception e) {
            Log.d(this, e);
        }
        return new ArrayList<>();
    }


    public void setRecommendationsAllowed(boolean allowed) {
        putBoolean("isRecommendationsAllowed", allowed, appPrefs);
    }

    public boolean isRecommendationsAllowed() {
        // Defaults to false; clearDeviceInfo removes this key, so clearing the box details resets
        // it to false.
        return getBoolean("isRecommendationsAllowed", false, appPrefs);
    }

    public void setDismissedTimeOfAllowTime(long currentTimeMillis) {
        putLong("dismissedTimeOfAllowTime", currentTimeMillis, appPrefs);
    }

    public long getDismissedTimeOfAllowTime() {
        // Returns 0 when no dismissal time has been recorded; clearDeviceInfo also removes this
        // key.
        return getLong("dismissedTimeOfAllowTime", 0, appPrefs);
    }

    public long getVaRecommendationDismissedId(String uuid) {
        // There is one key per uuid, for example VA_RECOMMENDATION_DISMISSED_ID_abc for uuid abc;
        // clearVaTokens finds these keys by this prefix, so the two strings must stay identical.
        String key = String.format("VA_RECOMMENDATION_DISMISSED_ID_%s", uuid);
        return getLong(key, appPrefs);
    }

    public void setVaRecommendationDismissedId(String uuid, long notificationId) {
        String key = String.format("VA_RECOMMENDATION_DISMISSED_ID_%s", uuid);
        putLong(key, notificationId, appPrefs);
    }

    // endregion Recommendations

    // region Group Access Token Preferences

    public void saveVaAccessToken(String accessToken, long expiresAt) {
        // Token and expiry are written with separate puts into securePrefs; clearVaTokens removes
        // both together.
        putString("VA_ACCESS_TOKEN", accessToken, securePrefs);
        putLong("VA_ACCESS_TOKEN_EXPIRATION_DATE", expiresAt, securePrefs);
    }

    public String getVaAccessToken() {
        return getString("VA_ACCESS_TOKEN", securePrefs);
    }

    public Long getVaAccessTokenExpirationDate() {
        return getLong("VA_ACCESS_TOKEN_EXPIRATION_DATE", securePrefs);
    }

    public void clearVaTokens() {
        clearKeys(new String[]{"VA_ACCESS_TOKEN",
                "VA_ACCESS_TOKEN_EXPIRATION_DATE"}, securePrefs);
        // The per-uuid keys can't be named in advance, so every appPrefs key is scanned for the
        // dismissed-id prefix, and the matches are removed in one clearKeys call after the loop
        // ends.
        List<String> dismissedIdKeys = new ArrayList<>();
        for (String key : appPrefs.getAll().keySet()) {
            if (key != null && key.startsWith("VA_RECOMMENDATION_DISMISSED_ID_")) {
                dismissedIdKeys.add(key);
            }
        }
        clearKeys(dismissedIdKeys.toArray(new String[0]), appPrefs);
    }

    // endregion Group Access Token Preferences

    // region QBee preferences
    public boolean isUserDisabledVoip() {
        // This flag lives in securePrefs while most flags here use appPrefs, so the getter and
        // setUserDisabledVoip must keep using the same store.
        return getBoolean("userDisabledVoip", securePrefs);
    }

    public boolean isUserDismissedAppUpdateDialog() {
        return getBoolean("userDismissedAppUpdateDialog", appPrefs);
    }

    public boolean isSettingsConfigured() {
        return getBoolean("settingsConfiguredKey", appPrefs);
    }

    public void setSettingsConfigured(boolean isConfigured) {
        putBoolean("settingsConfiguredKey", isConfigured, appPrefs);
    }

    public boolean isVoipConfigured() {
        return getBoolean("voipConfiguredKey", appPrefs);
    }

    public void setVoipConfigured(boolean isConfigured) {
        putBoolean("voipConfiguredKey", isConfigured, appPrefs);
    }

    public boolean hasSipExtensions() {
        return getBoolean("sipExtensions", securePrefs);
    }

    public void setSipExtensions(boolean isExtension) {
        putBoolean("sipExtensions", isExtension, securePrefs);
    }

    public boolean isVoipTokenRegistered() {
        return getBoolean("voipTokenRegistered", appPrefs);
    }

    public void setVoipTokenRegistered(boolean voipTokenRegistered) {
        putBoolean("voipTokenRegistered", voipTokenRegistered, appPrefs);
    }

    public boolean isRecognizedDevicesWidgetOpen() {
        // Defaults to true, so the widget counts as open until false is saved.
        return getBoolean("recognizedDevicesWidgetOpenState", true, appPrefs);
    }

    public void setSmartHomeTilesSmallMode(boolean mode) {
        putBoolean("SMART_HOME_TILES_SMALL_MODE", mode, appPrefs);
    }

    public boolean isSmartHomeTilesSmallMode() {
        return getBoolean("SMART_HOME_TILES_SMALL_MODE", appPrefs);
    }

    public void setRecognizedDevicesWidgetOpen(boolean mode) {
        putBoolean("recognizedDevicesWidgetOpenState", mode, appPrefs);
    }

    public boolean isBehindNat() {
        return getBoolean("behindNAT", false, appPrefs);
    }

    public void setBehindNat(boolean isBehindNat) {
        putBoolean("behindNAT", isBehindNat, appPrefs);
    }

    public boolean isAppInstalledVoipFeature() {
        return getBoolean("appInstalledVoipFeature", securePrefs);
    }

    public void setAppInstalledVoipFeature(boolean isOneTimeChecked) {
        putBoolean("appInstalledVoipFeature", isOneTimeChecked, securePrefs);
    }

    public void saveVoipSession(Session session) {
        // Only the session's username and password are kept; clearVoipCredentials removes exactly
        // these two keys.
        putString("voipUserKey", session.getUsername(), securePrefs);
        putString("voipPasswordKey", session.getPassword(), securePrefs);
    }

    public String getVoipUserKey() {
        return getString("voipUserKey", securePrefs);
    }

    public String getVoipPasswordKey() {
        return getString("voipPasswordKey", securePrefs);
    }

    public void clearVoipCredentials() {
        clearKeys(new String[]{"voipUserKey", "voipPasswordKey"}, securePrefs);
    }

    public void setVoipIncomingCallsEnabled(boolean voipIncomingCallsEnabled) {
        putBoolean("voipIncomingCallsEnabled", voipIncomingCallsEnabled, appPrefs);
    }

    public void setUserDisabledVoip(boolean userDisabledVoip) {
        putBoolean("userDisabledVoip", userDisabledVoip, securePrefs);
    }

    public boolean isVoipIncomingCallsEnabled() {
        // Incoming calls count as enabled until false is saved.
        return getBoolean("voipIncomingCallsEnabled", true, appPrefs);
    }

    public void setLicenseAccepted(boolean isAccepted) {
        putBoolean("acceptLicense", isAccepted, appPrefs);
    }

    public boolean isLicenseAccepted() {
        return getBoolean("acceptLicense", appPrefs);
    }

    public void setSelectedQbeeServerIndex(int selectedServerIndex) {
        putInt("selectedQbeeServerIndex", selectedServerIndex, appPrefs);
    }

    public int getSelectedQbeeServerIndex(int defaultValue) {
        return getInt("selectedQbeeServerIndex", defaultValue, appPrefs);
    }

    public void setSelectedServerIndex(int selectedServerIndex) {
        putInt("selectedServerIndex", selectedServerIndex, appPrefs);
    }

    public int getSelectedServerIndex(int defaultValue) {
        return getInt("selectedServerIndex", defaultValue, appPrefs);
    }

    public void setVoipSelectedRingtoneIndex(int selectedRingtoneIndex) {
        putInt("voipSelectedRingtoneIndex", selectedRingtoneIndex, appPrefs);
    }

    public int getVoipSelectedRingtoneIndex() {
        // Falls back to index 4 when no ringtone has been chosen.
        return getInt("voipSelectedRingtoneIndex", 4, appPrefs);
    }

    public void setUserDismissedAppUpdateDialog(boolean isDismissed) {
        putBoolean("userDismissedAppUpdateDialog", isDismissed, appPrefs);
    }

    public void saveVoipHandset(Handset handset) {
        // All four handset values go through one editor and one apply, so they are committed
        // together rather than as four separate writes; setVoipHandsetDirectoryNumberKey can later
        // replace the directory number on its own.
        SharedPreferences.Editor editor = securePrefs.edit();

        editor.putString("voipHandsetLineKey", handset.getLine());
        editor.putString("voipHandsetDirectoryNumberKey", handset.getDirectoryNumber());
        editor.putString("voipHandsetUserKey", handset.getAuthUserName());
        editor.putString("voipHandsetPasswordKey", handset.getAuthPassword());

        editor.apply();
    }

    public String getVoipHandsetLineKey() {
        return getString("voipHandsetLineKey", securePrefs);
    }

    public String getVoipHandsetDirectoryNumberKey() {
        return getString("voipHandsetDirectoryNumberKey", securePrefs);
    }

    public String getVoipHandsetUserKey() {
        return getString("voipHandsetUserKey", securePrefs);
    }

    public String getVoipHandsetPasswordKey() {
        return getString("voipHandsetPasswordKey", securePrefs);
    }

    public String getLatestAppVersion() {
        return getString("latestAppVersion", appPrefs);
    }

    public long getLatestAppVersionUpdateTime() {
        return getLong("latestAppVersionUpdateTime", 0, appPrefs);
    }

    public void saveLatestAppVersion(String latestVersion, long updateTime) {
        // Version and time are written together, so getLatestAppVersionUpdateTime reports when
        // this version was recorded; before the first save it falls back to 0.
        putString("latestAppVersion", latestVersion, appPrefs);
        putLong("latestAppVersionUpdateTime", updateTime, appPrefs);
    }

    // Stores the latest app version together with the current time
    public void saveLatestAppVersionNow(String latestVersion) {
        long timeMillis = TimeUtils.currentTimeMillis();
        saveLatestAppVersion(latestVersion, timeMillis);
    }

    // endregion QBee preferences

    // region Data Manager

    public void setVoipHandsetDirectoryNumberKey(String directoryNumber) {
        putString("voipHandsetDirectoryNumberKey", directoryNumber, securePrefs);
    }

    // endregion Data Manager

    // region debug preferences

    public boolean isDebugModeSimpleLogging() {
        return getBoolean("debugModeSimpleLogging",
                false, appPrefs);
    }

    public void setDebugModeSimpleLogging(boolean debugModeSimpleDebugMode) {
        putBoolean("debugModeSimpleLogging", debugModeSimpleDebugMode, appPrefs);
    }

    public boolean isDebugModeAdvancedLogging() {
        return getBoolean("debugModeAdvancedLogging", appPrefs);
    }

    public void setDebugModeAdvancedLogging(boolean debugModeAdvancedDebugMode) {
        putBoolean("debugModeAdvancedLogging", debugModeAdvancedDebugMode, appPrefs);
    }

    public boolean isTryEmptyScheduleWorkaround() {
        return getBoolean("tryEmptyScheduleWorkaround", appPrefs);
    }

    public void setTryEmptyScheduleWorkaround(boolean tryEmptyScheduleWorkaround) {
        putBoolean("tryEmptyScheduleWorkaround", tryEmptyScheduleWorkaround, appPrefs);
    }

    public boolean isDemoMode() {
        return getBoolean("demoMode", false, appPrefs);
    }

    public void setDemoMode(boolean isDemoMode) {
        putBoolean("demoMode", isDemoMode, appPrefs, true);
    }

    // endregion debug preferences

    // region security lock preferences

    public int getIncorrectPinAttempts() {
        // The attempt counter and block time sit in securePrefs next to the PIN hash;
        // clearSecurityLockState removes both, and saveAccountCredentials and clearAccount call
        // it.
        return getInt("incorrectPinAttemps", securePrefs);
    }

    public void setIncorrectPinAttempts(int numberOfIncorrectPinAttempts) {
        putInt("incorrectPinAttemps", numberOfIncorrectPinAttempts, securePrefs);
    }

    public long getBlockAppTime() {
        return getLong("blockAppTime", securePrefs);
    }

    public void setBlockAppTime(long blockAppTime) {
        putLong("blockAppTime", blockAppTime, securePrefs);
    }

    public void clearSecurityLockState() {
        clearKeys(new String[]{"incorrectPinAttemps", "blockAppTime"}, securePrefs);
    }

    // endregion security lock preferences

    // region InternetBox Preferences

    public DeviceInfo getDeviceInfo() {
        // Builds the cache only while it is empty: from the stored fields when manufacturer,
        // product class and serial number are all present, otherwise as a default DeviceInfo when
        // the stored device type is STARGATE; with neither, the method returns null and tries
        // again on the next call.
        if (deviceInfo == null) {
            if (hasInternetBoxInfo()) {
                Log.d(this, "<ENCODED>12XMVD+ErZyIM5JNwNxTCpHWhcpWsQAegtHQQqE+iHW+xrv8b85hrLya7hDNwWeM</ENCODED>");
                // Argument order follows the DeviceInfo constructor, and each value comes from a
                // key written by saveDeviceInfo, setSoftwareVersion or saveSpeedTestSettings, so a
                // renamed key must change there and in clearDeviceInfo too.
                deviceInfo = new DeviceInfo(getString("InternetBoxManufacturer", appPrefs),
                        getString("InternetBoxProductClass", appPrefs),
                        getString("InternetBoxSerialNumber", appPrefs),
                        getString("InternetBoxSoftwareVersion", appPrefs),
                        getBoolean("isStargateV2Final", appPrefs),
                        getBoolean("isSpeedTestWanLocatedOnAp", appPrefs),
                        getBoolean("isSpeedTestLanLocatedOnAp", appPrefs),
                        getBoolean("isSpeedTestIsUdpLanTestType", appPrefs),
                        getBoolean("speedtestLanEnabled", appPrefs),
                        getBoolean("speedtestanEnabled", appPrefs),
                        getString("speedTestLanTestPort", appPrefs),
                        getString("speedTestWanTestPort", appPrefs));
            } else if (hasString("InternetBoxDeviceType", appPrefs)
                    && DeviceInfo.DeviceType.STARGATE.name().equals
                    (getString("InternetBoxDeviceType", appPrefs))) {

                Log.d(this, "<ENCODED>3KXZ58m3Uve0aCAlv5KuKCbbpm4NfbV+cQ9vBCAcsC20VmyV8WfT//ob0y1OA0r5</ENCODED>");
                deviceInfo = new DeviceInfo();
            }
            // Any instance built here is marked as paired with the box WiFi before it is cached
            // and returned.
            if (deviceInfo != null) {
                deviceInfo.setPairedInternetBoxWifi(true);
            }
        }
        return deviceInfo;
    }

    public void clearDeviceInfo() {
        Log.d(this, "<ENCODED>7cKcCYvf/VXub+AKjwtuUznfhUhV0bEQrILMCu9Jy08=</ENCODED>");
        // Dropping the cache and then the identity keys, the device type and all recommendation
        // state means getDeviceInfo returns null until saveDeviceInfo runs again.
        deviceInfo = null;
        clearKeys(new String[]{"InternetBoxManufacturer", "InternetBoxProductClass",
                "InternetBoxSerialNumber", "InternetBoxSoftwareVersion", "isStargateV2Final",
                "isSpeedTestWanLocatedOnAp", "isSpeedTestLanLocatedOnAp", "isSpeedTestIsUdpLanTestType",
                "speedtestLanEnabled", "speedtestanEnabled", "speedTestLanTestPort", "speedTestWanTestPort",
                "InternetBoxDeviceType", "isRecommendationsAllowed", "dismissedTimeOfAllowTime",
                "recommendationsLastLoadTime", "recommendationsCachedList", "recommendationsDismissedList"}, appPrefs);
    }

    // region interner status preferences

    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        // The parameter hides the static cache field of the same name, so values come from the
        // argument; the cache itself is reset by the two calls at the end.
        SharedPreferences.Editor editor = appPrefs.edit();

        editor.putString("InternetBoxManufacturer", deviceInfo.getManufacturerOUI());
        editor.putString("InternetBoxProductClass", deviceInfo.getProductClass());
        editor.putString("InternetBoxSerialNumber", deviceInfo.getSerialNumber());
        // getDeviceInfo compares this stored type name with STARGATE when the identity fields are
        // missing.
        editor.putString("InternetBoxDeviceType", deviceInfo.getType().name());
        editor.putBoolean("isStargateV2Final", deviceInfo.isStargateV2());

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the following calls and a later getDeviceInfo already see the new values.
        editor.apply();
        setSoftwareVersion(deviceInfo);
        saveSpeedTestSettings(deviceInfo);
    }

    public void setSoftwareVersion(DeviceInfo deviceInfo) {
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putString("InternetBoxSoftwareVersion", deviceInfo.getSoftwareVersion());
        editor.apply();

        // The class-qualified name reaches the static cache past the parameter; clearing it makes
        // the next getDeviceInfo rebuild with the new software version.
        AppDataManager.deviceInfo = null;
        Log.d(this, "<ENCODED>KsS4izQfQjdmXD3tdDUav8FfJ1qQXI1B1PWAJEmQw7VId11hNxGYboqmm+avahLw</ENCODED>", deviceInfo);
    }

    public void saveBackgroundTime() {
        // Records the current wall-clock time in milliseconds from Date, which getBackgroundTime
        // returns.
        putLong("APPLICATION_MOVED_TO_BACKGROUND_TIME", new Date().getTime(), appPrefs);
    }

    public long getBackgroundTime() {
        return getLong("APPLICATION_MOVED_TO_BACKGROUND_TIME", appPrefs);
    }

    public void saveSpeedTestSettings(DeviceInfo deviceInfo) {
        // Writes all seven speed-test values, five booleans and two port strings, in one editor
        // commit; the keys must match those read in getDeviceInfo and cleared in clearDeviceInfo.
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putBoolean("isSpeedTestWanLocatedOnAp",
                deviceInfo.isSpeedTestWanLocatedOnAp());
        editor.putBoolean("isSpeedTestLanLocatedOnAp",
                deviceInfo.isSpeedTestLanLocatedOnAp());
        editor.putBoolean("isSpeedTestIsUdpLanTestType",
                deviceInfo.isSpeedTestIsUdpLanTestType());
        editor.putBoolean("speedtestLanEnabled",
                deviceInfo.isSpeedTestLanTestEnabled());
        editor.putBoolean("speedtestanEnabled",
                deviceInfo.isSpeedTestWanTestEnabled());
        editor.putString("speedTestLanTestPort",
                deviceInfo.getSpeedTestLanTestPort());
        editor.putString("speedTestWanTestPort",
                deviceInfo.getSpeedTestWanTestPort());
        editor.apply();

        AppDataManager.deviceInfo = null;
        Log.d(this, "<ENCODED>skkyyR0ijafXkTBfsEDBRuy6/VfhQ/DZrrM3l2bEnWEqWptTpgtTinQAXQUR4alA</ENCODED>", deviceInfo);
    }

    /**
     * True only when all three identity strings exist, so a save that wrote only some of them
     * leaves this false and getDeviceInfo falls back to the device-type check.
     */
    public final boolean hasInternetBoxInfo() {
        return hasString("InternetBoxManufacturer", appPrefs) &&
                hasString("InternetBoxProductClass", appPrefs) &&
                hasString("InternetBoxSerialNumber", appPrefs);
    }

    // endregion interner status preferences

    // region events view
    public void setCameraEventsViewSeenTime(String cameraId, long cameraEventsViewSeenTime) {
        // One timestamp per camera, keyed like cameraEventsViewSeenTime(cam1) for camera id cam1.
        String key = String.format("cameraEventsViewSeenTime(%s)", cameraId);
        putLong(key, cameraEventsViewSeenTime, appPrefs);
    }

    public long getCameraEventsViewSeenTime(String cameraId) {
        String key = String.format("cameraEventsViewSeenTime(%s)", cameraId);

        return getLong(key, appPrefs);
    }

    // endregion events view

    // region misc preferences

    public long getMissedCallViewSeenTime() {
        return getLong("missedCallViewSeenTime", appPrefs);
    }

    public void setMissedCallViewSeenTime(long missedCallViewSeenTime) {
        putLong("missedCallViewSeenTime", missedCallViewSeenTime, appPrefs);
    }

    // endregion misc preferences

    // region onboarding preferences

    public void setHomeTileOnboardingPhase(OnboardingController.OnboardingState onboardingPhase) {
        // The phase is saved by its enum name, so renaming a constant leaves old stored values
        // that the getter can't map.
        putString("homeTileOnboardingPhase", onboardingPhase.name(), appPrefs);
    }

    @NonNull
    public OnboardingController.OnboardingState getHomeTileOnboardingPhase() {
        // Falls back to FIRST when nothing is stored; valueOf throws IllegalArgumentException if
        // the stored name matches no constant.
        String phase = OnboardingController.OnboardingState.FIRST.name();
        return OnboardingController.OnboardingState.valueOf(
                getString("homeTileOnboardingPhase", phase, appPrefs));
    }

    public void setKeepLoggedIn(boolean keepLoggedIn) {
        putBoolean("keepLoggedIn", keepLoggedIn, appPrefs);
    }

    public boolean isKeepLoggedIn() {
        return getBoolean("keepLoggedIn", false, appPrefs);
    }

    public void setLastLoginTime(long time) {
        putLong("lastLoginTime", time, appPrefs);
    }

    public long getLastLoginTime() {
        return getLong("lastLoginTime", 0, appPrefs);
    }

    public void setLastShownVersion(int version) {
        putInt("lastShownVersion", version, appPrefs);
    }

    public int getLastShownVersion() {
        // Returns 0 when no version has been recorded as shown.
        return getInt("lastShownVersion", 0, appPrefs);
    }

    public void setOnboardingSeen(boolean seen) {
        putBoolean("seenOnboarding", seen, appPrefs);
    }

    public boolean isOnboardingSeen() {
        return getBoolean("seenOnboarding", appPrefs);
    }

    public void setLastSeenSection(int lastSeenSection) {
        putInt("lastSeenSection", lastSeenSection, appPrefs);
    }

    public int getLastSeenSection() {
        // Falls back to 2 when unset, including after clearAccount has removed the key.
        return getInt("lastSeenSection", 2, appPrefs);
    }

    // endregion onboarding preferences

    // region HAE scripts

    public int getHaeScriptVersion() {
        return getInt("HAE_SCRIPT_VERSION", appPrefs);
    }

    public void setHaeScriptVersion(int version) {
        putInt("HAE_SCRIPT_VERSION", version, appPrefs);
    }

    // endregion HAE scripts
}
