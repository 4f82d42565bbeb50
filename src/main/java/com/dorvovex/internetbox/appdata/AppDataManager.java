/*
 * Holds the app's persistent settings and account data in two preference stores: ordinary
 * SharedPreferences for plain settings and caches, and SecurePreferences for credentials, PIN data
 * and VoIP login details. One instance is created through initialize and fetched with
 * getAppDataManager, so initialize must run first. Most methods are typed getters and setters over
 * one fixed key, and some keys embed a username, device id or metric through String.format. Router
 * device information is also held in a static in-memory cache, which the device-info savers and
 * clearDeviceInfo reset. Recommendation lists and chart responses are stored as Gson JSON strings.
 */
package com.dorvovex.internetbox.appdata;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.widgets.dordatix.DordatixChartsResponse;
import app.onboarding.OnboardingController;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.TimeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import lombok.NonNull;

public class AppDataManager extends BaseDataManager {

    /**
     * it's an optimization against reading device info all the time from SharedPrefs
     */
    private static DeviceInfo cachedDeviceInfo;

    /**
     * Casts the base class's shared instance to this type, so it is usable only after initialize
     * has stored an AppDataManager.
     */
    public static AppDataManager getAppDataManager() {
        return (AppDataManager) BaseDataManager.getInstance();
    }

    public static void initialize(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        // A second call throws instead of replacing the instance, so a single pair of preference
        // stores stays in use.
        if (instance != null) {
            throw new ExceptionInInitializerError("AppDataManager is already initialized");
        }

        instance = new AppDataManager(appPrefs, securePrefs);
    }

    /**
     * Protected so that outside code goes through initialize. The base class keeps the two stores
     * as appPrefs and securePrefs.
     */
    protected AppDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        super(appPrefs, securePrefs);
    }

      public boolean isLicenseAccepted() {
        return getBoolean("acceptLicense", appPrefs);
    }

    public void setLicenseAccepted(boolean accepted) {
        putBoolean("acceptLicense", accepted, appPrefs);
    }

    public boolean isSettingsConfigured() {
        return getBoolean("settingsConfiguredKey", appPrefs);
    }

    public void setSettingsConfigured(boolean accepted) {
        putBoolean("settingsConfiguredKey", accepted, appPrefs);
    }

    public boolean isOnboardingSeen() {
        return getBoolean("seenOnboarding", appPrefs);
    }

    public void setOnboardingSeen(boolean accepted) {
        putBoolean("seenOnboarding", accepted, appPrefs);
    }

    /**
     * Writes the box identity and device type in one editor, then calls the two narrower savers,
     * each of which applies its own edit and drops the cached DeviceInfo. The next getDeviceInfo
     * therefore re-reads all three groups. These key strings must match the ones read in
     * getDeviceInfo and removed in clearDeviceInfo.
     */
    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        SharedPreferences.Editor spEditor = appPrefs.edit();
        spEditor.putString("InternetBoxManufacturer", deviceInfo.getManufacturerOUI());
        spEditor.putString("InternetBoxProductClass", deviceInfo.getProductClass());
        spEditor.putString("InternetBoxSerialNumber", deviceInfo.getSerialNumber());
        // getType() must not be null, because name() is called on it. This key is what lets
        // getDeviceInfo fall back when the identity strings are missing.
        spEditor.putString("InternetBoxDeviceType", deviceInfo.getType().name());
        spEditor.putBoolean("isStargateV2Final", deviceInfo.isStargateV2());
        spEditor.apply();

        saveSoftwareVersion(deviceInfo);
        saveSpeedTestInfo(deviceInfo);
    }

    /**
     * Can be called on its own to refresh only the speed-test settings. The ports are stored as
     * strings, in the form DeviceInfo returns them.
     */
    public void saveSpeedTestInfo(DeviceInfo deviceInfo) {
        SharedPreferences.Editor spEditor = appPrefs.edit();
        spEditor.putBoolean("isSpeedTestWanLocatedOnAp", deviceInfo.isSpeedTestWanLocatedOnAp());
        spEditor.putBoolean("isSpeedTestLanLocatedOnAp", deviceInfo.isSpeedTestLanLocatedOnAp());
        spEditor.putBoolean("isSpeedTestIsUdpLanTestType", deviceInfo.isSpeedTestIsUdpLanTestType());
        spEditor.putBoolean("speedtestLanEnabled", deviceInfo.isSpeedTestLanTestEnabled());
        spEditor.putBoolean("speedtestanEnabled", deviceInfo.isSpeedTestWanTestEnabled());
        spEditor.putString("speedTestLanTestPort", deviceInfo.getSpeedTestLanTestPort());
        spEditor.putString("speedTestWanTestPort", deviceInfo.getSpeedTestWanTestPort());
        spEditor.apply();

        // Cleared after apply, so the next getDeviceInfo builds a fresh object containing these
        // values instead of returning the old one.
        cachedDeviceInfo = null;
        Log.d(this, "<ENCODED>fwnymAu5xfzuL4bs18BGPXPFw6ZL0xjSupCC4P+u+OYvhq+VvFfSUOIYti/e4XF1</ENCODED>", deviceInfo);
    }

    public void saveSoftwareVersion(DeviceInfo deviceInfo) {
        SharedPreferences.Editor spEditor = appPrefs.edit();
        spEditor.putString("InternetBoxSoftwareVersion", deviceInfo.getSoftwareVersion());
        spEditor.apply();

        cachedDeviceInfo = null;
        Log.d(this, "<ENCODED>PY/PImUeHASOWZUpayMcr0GUDlxLUcpiKgyctKGVrYIr0n9tZwSUevJio/IXsHab</ENCODED>", deviceInfo);
    }

    /**
     * Only the three identity strings decide whether a full rebuild is possible. A missing
     * software version or speed-test key does not block it; that field is filled with whatever the
     * base getters return for an absent key.
     */
    private boolean hasStoredDeviceInfo() {
        return hasString("InternetBoxManufacturer", appPrefs) &&
                hasString("InternetBoxProductClass", appPrefs) &&
                hasString("InternetBoxSerialNumber", appPrefs);
    }

    /**
     * Returns the cached object when there is one. Otherwise it first tries a full rebuild from
     * the stored keys. Failing that, it builds a default DeviceInfo if the only stored data is a
     * device-type key naming the single type compared below; if not, it returns null. A null
     * result is not cached, so each call re-checks preferences until data is saved.
     */
    public DeviceInfo getDeviceInfo() {
        if (cachedDeviceInfo == null) {
            if (hasStoredDeviceInfo()) {
                Log.d(this, "<ENCODED>nIfXhhJlsgg77DazDHCToE2oJ1vW+qf3PSleLJDg0ws3jQ88AOVmEASn4sHu4Gkz</ENCODED>");
                cachedDeviceInfo = new DeviceInfo(
                        getString("InternetBoxManufacturer", appPrefs),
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
                        getString("speedTestWanTestPort", appPrefs)
                );
            } else if (hasString("InternetBoxDeviceType", appPrefs) &&
                    DeviceInfo.DeviceType.STARGATE.name().equals(getString("InternetBoxDeviceType", appPrefs))) {
                Log.d(this, "<ENCODED>9A74LS2TQYh+rB7vHg1pxhEQ0MIzRcrt8wxSI9IcicKBXXUWpq0U7A7kZOUg25A+</ENCODED>");
                // Default-constructed because this branch is reached only when the identity keys
                // are absent; the stored device type alone selects it.
                cachedDeviceInfo = new DeviceInfo();
            }

            // Both branches that build an object mark the box Wi-Fi as paired. The flag is set on
            // the cached object rather than read from a stored key, and every caller gets that
            // same mutable instance until the cache is reset.
            if (cachedDeviceInfo != null) {
                cachedDeviceInfo.setPairedInternetBoxWifi(true);
            }
        }

        return cachedDeviceInfo;
    }

    /**
     * Drops the cache first, then removes every device-info key together with all recommendation
     * keys, so recommendation state does not outlive a device reset.
     */
    public void clearDeviceInfo() {
        Log.d(this, "<ENCODED>sn08GUc/Rk8XW/E7D+XAe/5T5pgm6SEx56vdRx5e3aE=</ENCODED>");
        cachedDeviceInfo = null;

        clearKeys(new String[] {
            "InternetBoxManufacturer",
            "InternetBoxProductClass",
            "InternetBoxSerialNumber",
            "InternetBoxSoftwareVersion",
            "isStargateV2Final",
            "isSpeedTestWanLocatedOnAp",
            "isSpeedTestLanLocatedOnAp",
            "isSpeedTestIsUdpLanTestType",
            "speedtestLanEnabled",
            "speedtestanEnabled",
            "speedTestLanTestPort",
            "speedTestWanTestPort",
            "InternetBoxDeviceType",
            "isRecommendationsAllowed",
            "dismissedTimeOfAllowTime",
            "recommendationsLastLoadTime",
            "recommendationsCachedList",
            "recommendationsDismissedList"
        }, appPrefs);
    }

    /**
     * Per-user keys embed the username; for example, username u1 reads ACCOUNT_EMAIL(u1). A null
     * username formats as the text null, giving ACCOUNT_EMAIL(null).
     */
    public String getAccountEmail(String username) {
        return getString(String.format("ACCOUNT_EMAIL(%s)", username), securePrefs);
    }

    /**
     * Stores only the iterated SHA-256 hash from Utils, not the PIN itself. Returns false when
     * hashing produced null; putString is still called with that null.
     */
    public boolean saveLoginPinProtection(String pin) {
        String pinProtection = Utils.hashSha256Iterated(pin);
        putString("loginPinProtection", pinProtection, securePrefs);
        return pinProtection != null;
    }

    /**
     * Reads the secure store directly with a null default, so a missing PIN hash comes back as
     * null.
     */
    public String getLoginPinProtection() {
        return securePrefs.getString("loginPinProtection", null);
    }

    /**
     * The failed-PIN counter and the block time below both live in the secure store, and
     * clearPinBlockState resets them together.
     */
    public int getIncorrectPinAttempts() {
        return getInt("incorrectPinAttemps", securePrefs);
    }

    public void setIncorrectPinAttempts(int incorrectPinAttempts) {
        putInt("incorrectPinAttemps", incorrectPinAttempts, securePrefs);
    }
    public long getBlockAppTime() {
        return getLong("blockAppTime", securePrefs);
    }

    public void setBlockAppTime(long blockAppTime) {
        putLong("blockAppTime", blockAppTime, securePrefs);
    }

    /**
     * Used by both saveAccountCredentials and clearAccount, so either call resets the counter and
     * the lockout time in one step.
     */
    public void clearPinBlockState() {
        clearKeys(new String[] {"incorrectPinAttemps", "blockAppTime"}, securePrefs);
    }

    public long getMissedCallViewSeenTime() {
        return getLong("missedCallViewSeenTime", appPrefs);
    }

    public void setMissedCallViewSeenTime(long time) {
        putLong("missedCallViewSeenTime", time, appPrefs);
    }

    /**
     * Besides storing email and password, this removes the user's activation flag and the shared
     * PIN hash, then resets PIN blocking. As a result, an earlier PIN and any lockout do not carry
     * over to the newly saved credentials.
     */
    public void saveAccountCredentials(String email, String password, String username) {
        putString(String.format("ACCOUNT_EMAIL(%s)", username), email, securePrefs);
        putString(String.format("ACCOUNT_PASSWORD(%s)", username), password, securePrefs);
        clearKeys(new String[]{String.format("SG_ACTIVATED(%s)", username),
                "loginPinProtection"}, securePrefs);
        clearPinBlockState();

    }

    /**
     * Removes every per-user secure key for this username plus the shared PIN hash, then the
     * last-seen section and VoIP token flag from the plain store, and finally the PIN block state.
     * Keys stored for other usernames stay in place.
     */
    public void clearAccount(String username) {
        clearKeys(new String[] {
                String.format("ACCOUNT_EMAIL(%s)", username),
                String.format("ACCOUNT_PASSWORD(%s)", username),
                String.format("ACCOUNT_PASSWORD_NEW(%s)", username),
                String.format("MAC(%s)", username),
                String.format("SG_ACTIVATED(%s)", username),
                "loginPinProtection"}, securePrefs);
        clearKeys(new String[] { "lastSeenSection",
                "voipTokenRegistered" }, appPrefs);

        clearPinBlockState();
    }

    /**
     * Index 4 is returned until a ringtone has been chosen.
     */
    public int getVoipSelectedRingtoneIndex() {
        return getInt("voipSelectedRingtoneIndex", 4, appPrefs);
    }

    public void setVoipSelectedRingtoneIndex(int selectedRingtoneIndex) {
        putInt("voipSelectedRingtoneIndex", selectedRingtoneIndex, appPrefs);
    }

    /**
     * Incoming calls count as enabled until they are turned off explicitly.
     */
    public boolean isVoipIncomingCallsEnabled() {
        return getBoolean("voipIncomingCallsEnabled", true, appPrefs);
    }

    public void setVoipIncomingCallsEnabled(boolean enabled) {
        putBoolean("voipIncomingCallsEnabled", enabled, appPrefs);
    }

    /**
     * The caller supplies the default, so an unset index resolves to whatever position that caller
     * passes.
     */
    public int getSelectedQbeeServerIndex(int def) {
        return getInt("selectedQbeeServerIndex", def, appPrefs);
    }

    public void setSelectedQbeeServerIndex(int selectedServerIndex) {
        putInt("selectedQbeeServerIndex", selectedServerIndex, appPrefs);
    }

    public int getSelectedServerIndex(int def) {
        return getInt("selectedServerIndex", def, appPrefs);
    }

    public void setSelectedServerIndex(int selectedServerIndex) {
        putInt("selectedServerIndex", selectedServerIndex, appPrefs);
    }

    /**
     * Falls back to a built-in host name when no domain is stored. clearNpAddress returns both
     * address getters to their defaults.
     */
    public String getNpDomainAddress() {
        return getString("NPDomainAddressKey", "internetbox.home", appPrefs);
    }

    public void setNpDomainAddress(String npDomainAddress) {
        putString("NPDomainAddressKey", npDomainAddress, appPrefs);
    }

    /**
     * Falls back to a fixed default IP string when none is stored.
     */
    public String getNpIpAddress() {
        return getString("NPIPAddressKey", "192.168.1.1", appPrefs);
    }

    public void setNpIpAddress(String npIpAddress) {
        putString("NPIPAddressKey", npIpAddress, appPrefs);
    }

    public void clearNpAddress() {
        clearKeys(new String[] { "NPDomainAddressKey", "NPIPAddressKey" }, appPrefs);
    }

    public boolean isVoipConfigured() {
        return getBoolean("voipConfiguredKey", appPrefs);
    }

    public void setVoipConfigured(boolean configured) {
        putBoolean("voipConfiguredKey", configured, appPrefs);
    }

    public int getSelectedCacheSpaceIndex(int def) {
        return getInt("selectedCacheSpaceIndex", def, appPrefs);
    }

    public void setSelectedCacheSpaceIndex(int selectedCacheSpaceIndex) {
        putInt("selectedCacheSpaceIndex", selectedCacheSpaceIndex, appPrefs);
    }

    public boolean isBehindNat() {
        return getBoolean("behindNAT", false, appPrefs);
    }

    public void setBehindNat(boolean behindNat) {
        putBoolean("behindNAT", behindNat, appPrefs);
    }

    /**
     * The current password, the pending new password and the MAC all use the same NAME(username)
     * key form in the secure store, and clearAccount removes all three.
     */
    public String getAccountPassword(String username) {
        return getString(String.format("ACCOUNT_PASSWORD(%s)", username), securePrefs);
    }

    public void setAccountPassword(String password, String username) {
        putString(String.format("ACCOUNT_PASSWORD(%s)", username), password, securePrefs);
    }

    public String getNewAccountPassword(String username) {
        return getString(String.format("ACCOUNT_PASSWORD_NEW(%s)", username), securePrefs);
    }

    public void setNewAccountPassword(String password, String username) {
        putString(String.format("ACCOUNT_PASSWORD_NEW(%s)", username), password, securePrefs);
    }

    /**
     * Removes only the pending password; ACCOUNT_PASSWORD(username) is left untouched.
     */
    public void clearNewAccountPassword(String username) {
        clearKeys(new String[]{String.format("ACCOUNT_PASSWORD_NEW(%s)", username)}, securePrefs);
    }

    public String getMystromAuthToken() {
        return getString("MystromAuthToken", securePrefs);
    }

    public boolean isMystromMigrated() {
        return getBoolean("MystromMigrated", appPrefs);
    }

    public void setMystromMigrated(boolean mystromMigrated) {
        putBoolean("MystromMigrated", mystromMigrated, appPrefs);
    }

    /**
     * Tracked per username; saveAccountCredentials and clearAccount both remove it.
     */
    public boolean isSgActivated(String username) {
        return getBoolean(String.format("SG_ACTIVATED(%s)", username), securePrefs);
    }

    public void setSgActivated(boolean sgActivated, String username) {
        putBoolean(String.format("SG_ACTIVATED(%s)", username), sgActivated, securePrefs);
    }

    public String getMac(String username) {
        return getString(String.format("MAC(%s)", username), securePrefs);
    }

    public void setMac(String mac, String username) {
        putString(String.format("MAC(%s)", username), mac, securePrefs);
    }

    public boolean isAppInstalledVoipFeature() {
        return getBoolean("appInstalledVoipFeature", securePrefs);
    }

    public void setAppInstalledVoipFeature(boolean appInstalledVoipFeature) {
        putBoolean("appInstalledVoipFeature", appInstalledVoipFeature, securePrefs);
    }

    public boolean isUserDisabledVoip() {
        return getBoolean("userDisabledVoip", securePrefs);
    }

    public void setUserDisabledVoip(boolean userDisabledVoip) {
        putBoolean("userDisabledVoip", userDisabledVoip, securePrefs);
    }

    public boolean isSipExtensions() {
        return getBoolean("sipExtensions", securePrefs);
    }

    public void setSipExtensions(boolean sipExtensions) {
        putBoolean("sipExtensions", sipExtensions, securePrefs);
    }

    public String getVoipHandsetLine() {
        return getString("voipHandsetLineKey", securePrefs);
    }

    public String getVoipHandsetDirectoryNumber() {
        return getString("voipHandsetDirectoryNumberKey", securePrefs);
    }

    public void setVoipHandsetDirectoryNumber(String voipHandsetDirectoryNumber) {
        putString("voipHandsetDirectoryNumberKey", voipHandsetDirectoryNumber, securePrefs);
    }

    public String getVoipHandsetUser() {
        return getString("voipHandsetUserKey", securePrefs);
    }

    public String getVoipHandsetPassword() {
        return getString("voipHandsetPasswordKey", securePrefs);
    }

    public String getVoipUser() {
        return getString("voipUserKey", securePrefs);
    }

    public String getVoipPassword() {
        return getString("voipPasswordKey", securePrefs);
    }

    /**
     * Writes user and password as two separate puts. getVoipUser and getVoipPassword read them
     * back, and clearVoipSession removes both.
     */
    public void saveVoipSession(Session session) {
        putString("voipUserKey", session.getUsername(), securePrefs);
        putString("voipPasswordKey", session.getPassword(), securePrefs);
    }

    public void clearVoipSession() {
        clearKeys(new String[] { "voipUserKey", "voipPasswordKey" }, securePrefs);
    }

    /**
     * All four handset fields go through one editor and a single apply, so they are written
     * together. Of these fields, only the directory number also has its own setter.
     */
    public void saveHandset(Handset handset) {
        SharedPreferences.Editor editor = securePrefs.edit();

        editor.putString("voipHandsetLineKey", handset.getLine());
        editor.putString("voipHandsetDirectoryNumberKey", handset.getDirectoryNumber());
        editor.putString("voipHandsetUserKey", handset.getAuthUserName());
        editor.putString("voipHandsetPasswordKey", handset.getAuthPassword());

        editor.apply();
    }

    public boolean isVoipTokenRegistered() {
        return getBoolean("voipTokenRegistered", appPrefs);
    }

    public void setVoipTokenRegistered(boolean voipTokenRegistered) {
        putBoolean("voipTokenRegistered", voipTokenRegistered, appPrefs);
    }

    /**
     * Defaults to section 2 when none was saved. clearAccount removes this key, so after an
     * account is cleared the default applies again.
     */
    public int getLastSeenSection() {
        return getInt("lastSeenSection", 2, appPrefs);
    }

    public void setLastSeenSection(int lastSeenSection) {
        putInt("lastSeenSection", lastSeenSection, appPrefs);
    }

    public boolean isDemoMode() {
        return getBoolean("demoMode", false, appPrefs);
    }

    public void setDemoMode(boolean demoMode) {
        putBoolean("demoMode", demoMode, appPrefs, true);
    }

    public boolean isDebugModeSimpleLogging() {
        return getBoolean("debugModeSimpleLogging", false, appPrefs);
    }

    public void setDebugModeSimpleLogging(boolean debugModeSimpleLogging) {
        putBoolean("debugModeSimpleLogging", debugModeSimpleLogging, appPrefs);
    }

    public boolean isDebugModeAdvancedLogging() {
        return getBoolean("debugModeAdvancedLogging", appPrefs);
    }

    public void setDebugModeAdvancedLogging(boolean debugModeAdvancedLogging) {
        putBoolean("debugModeAdvancedLogging", debugModeAdvancedLogging, appPrefs);
    }

    public void setUserDismissedAppUpdateDialog(boolean dismissedAppUpdateDialog) {
        putBoolean("userDismissedAppUpdateDialog", dismissedAppUpdateDialog, appPrefs);
    }

    public boolean isUserDismissedAppUpdateDialog() {
        return getBoolean("userDismissedAppUpdateDialog", appPrefs);
    }

    /**
     * Keeps one timestamp per key; for example, key cam1 uses cameraEventsViewSeenTime(cam1).
     */
    public long getCameraEventsViewSeenTime(String key) {
        return getLong(String.format("cameraEventsViewSeenTime(%s)", key), appPrefs);
    }

    public void setCameraEventsViewSeenTime(String key, long time) {
        putLong(String.format("cameraEventsViewSeenTime(%s)", key), time, appPrefs);
    }

    public boolean isTryEmptyScheduleWorkaround() {
        return getBoolean("tryEmptyScheduleWorkaround", appPrefs);
    }

    public void setTryEmptyScheduleWorkaround(boolean tryEmptyScheduleWorkaround) {
        putBoolean("tryEmptyScheduleWorkaround", tryEmptyScheduleWorkaround, appPrefs);
    }

    /**
     * Stored by enum constant name, so a stored name must still match a constant for
     * getOnboardingPhase to read it.
     */
    public void saveOnboardingPhase(OnboardingController.OnboardingState phase) {
        putString("homeTileOnboardingPhase", phase.name(), appPrefs);
    }

    /**
     * Returns FIRST when nothing is stored. valueOf throws IllegalArgumentException if the stored
     * text matches no constant.
     */
    public OnboardingController.OnboardingState getOnboardingPhase() {
        return OnboardingController.OnboardingState.valueOf(
                getString("homeTileOnboardingPhase", OnboardingController.OnboardingState.FIRST.name(), appPrefs));
    }

    /**
     * Copies the stored set into a new mutable list, so callers can change the list without
     * touching preferences. The parameter can be any key in the plain store.
     */
    public List<String> getStringSet(String favouritesKey) {
        return new ArrayList<>(getStringSet(favouritesKey, appPrefs));
    }

    /**
     * A null list throws NullPointerException before anything is written. Going through
     * LinkedHashSet drops duplicates and keeps first occurrences, so [a, b, a] is stored as the
     * set {a, b}.
     */
    public void setStringSet(String key, @NonNull List<String> favourites) {
        if (favourites == null) {
            throw new NullPointerException("favourites");
        }
        putStringSet(key, new LinkedHashSet<>(favourites), appPrefs);
    }

    /**
     * Removes one key from the plain store only; the secure store is never touched here.
     */
    public void clearKey(String key) {
        clearKeys(new String[] { key }, appPrefs);
    }

    public boolean isRecognizedDevicesWidgetOpen() {
        return getBoolean("recognizedDevicesWidgetOpenState", true, appPrefs);
    }

    public void setRecognizedDevicesWidgetOpen(boolean open) {
        putBoolean("recognizedDevicesWidgetOpenState", open, appPrefs);
    }

    /**
     * Never returns null for an unset value, because a default is supplied. The value is one
     * stored string, not a list.
     */
    public String getRecognizedDevicesLastNewDeviceAddresses() {
        return getString("recognizedDevicesLastNewDeviceAddresses", "", appPrefs);
    }

    public void setRecognizedDevicesLastNewDeviceAddresses(String addresses) {
        putString("recognizedDevicesLastNewDeviceAddresses", addresses, appPrefs);
    }

    public List<Recommendation> getDismissedRecommendations() {
        return readRecommendationList("recommendationsDismissedList");
    }

    /**
     * Serialized with a new Gson each time. A null list becomes the JSON text null, which
     * readRecommendationList turns back into an empty list.
     */
    public void setDismissedRecommendations(List<Recommendation> list) {
        putString("recommendationsDismissedList", new Gson().toJson(list), appPrefs);
    }

    public void setCachedRecommendations(List<Recommendation> list) {
        putString("recommendationsCachedList", new Gson().toJson(list), appPrefs);
    }

    public List<Recommendation> getCachedRecommendations() {
        return readRecommendationList("recommendationsCachedList");
    }

    /**
     * Never returns null: a missing key, a null parse result or a parsing exception each yield a
     * new empty list, and the exception is logged first. The TypeToken gives Gson the element
     * type, which List.class alone cannot carry.
     */
    private List<Recommendation> readRecommendationList(String key) {
        String json = getString(key, appPrefs);
        if (json == null) {
            return new ArrayList<>();
        }

        Type type = new TypeToken<ArrayList<Recommendation>>(){}.getType();
        try {
            List<Recommendation> parsedList = new Gson().fromJson(json, type);
            return parsedList != null ? parsedList : new ArrayList<>();
        } catch (Exception e) {
            Log.d(this, e);
            return new ArrayList<>();
        }
    }
    public void setRecommendationsAllowed(boolean allowed) {
         putBoolean("isRecommendationsAllowed", allowed, appPrefs);
    }

    /**
     * Recommendations stay off until explicitly allowed. clearDeviceInfo removes this key, which
     * returns the flag to false.
     */
    public boolean isRecommendationsAllowed() {
        return getBoolean("isRecommendationsAllowed", false, appPrefs);
    }

    /**
     * Returns 0 when nothing has been stored, and clearDeviceInfo brings it back to 0.
     */
    public long getDismissedTimeOfAllowTime() {
        return getLong("dismissedTimeOfAllowTime", 0L, appPrefs);
    }

    public void setDismissedTimeOfAllowTime(long time) {
        putLong("dismissedTimeOfAllowTime", time, appPrefs);
    }

    public void setRecommendationsLastLoadTime(long time) {
        putLong("recommendationsLastLoadTime", time, appPrefs);
    }

    public long getRecommendationsLastLoadTime() {
        return getLong("recommendationsLastLoadTime", 0L, appPrefs);
    }

    /**
     * Records the version together with the current time from TimeUtils.
     */
    public void saveLatestAppVersionNow(String version) {
        setLatestAppVersion(version, TimeUtils.currentTimeMillis());
    }

    /**
     * Version and time are kept under separate keys. getLatestAppVersionUpdateTime returns 0 when
     * no time has been set.
     */
    public void setLatestAppVersion(String version, long updateTime) {
        putString("latestAppVersion", version, appPrefs);
        putLong("latestAppVersionUpdateTime", updateTime, appPrefs);
    }

    public String getLatestAppVersion() {
        return getString("latestAppVersion", appPrefs);
    }

    public long getLatestAppVersionUpdateTime() {
        return getLong("latestAppVersionUpdateTime", 0L, appPrefs);
    }

    /**
     * The key puts the metric before the device id; for example, device d1 and metric rx give
     * timeOfLastChartsCachedData_rx_d1. getChartsCacheTime must build the same string.
     */
    public void setChartsCacheTime(String deviceId, String metric, long timeSec) {
        putLong(String.format("timeOfLastChartsCachedData_%s_%s", metric, deviceId), timeSec, appPrefs);
    }

    public long getChartsCacheTime(String deviceId, String metric) {
        return getLong(String.format("timeOfLastChartsCachedData_%s_%s", metric, deviceId), appPrefs);
    }

    /**
     * Stores the whole response as Gson JSON under chartsCachedData_metric_deviceId, a key
     * separate from its timestamp.
     */
    public void setChartsCachedData(String deviceId, String metric, DordatixChartsResponse response) {
        String json = new Gson().toJson(response);
        putString(String.format("chartsCachedData_%s_%s", metric, deviceId), json, appPrefs);
    }

    /**
     * Returns null when nothing is cached or when the JSON fails to parse; the parse exception is
     * logged. Callers must therefore handle null.
     */
    public DordatixChartsResponse getChartsCachedData(String deviceId, String metric) {
        String json = getString(String.format("chartsCachedData_%s_%s", metric, deviceId), appPrefs);
        if (json == null) {
            return null;
        }

        Type type = new TypeToken<DordatixChartsResponse>(){}.getType();
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.d(this, e);
            return null;
        }
    }

    public void setHaeScriptVersion(int version) {
        putInt("HAE_SCRIPT_VERSION", version, appPrefs);
    }

    /**
     * Returns the base getInt default when no version has been stored.
     */
    public int getHaeScriptVersion() {
        return getInt("HAE_SCRIPT_VERSION", appPrefs);
    }

    public void setSmartHomeTilesSmallMode(boolean smartHomeTilesSmallMode) {
        putBoolean("SMART_HOME_TILES_SMALL_MODE", smartHomeTilesSmallMode, appPrefs);
    }

    public boolean isSmartHomeTilesSmallMode() {
        return getBoolean("SMART_HOME_TILES_SMALL_MODE", appPrefs);
    }
}
