/*
 * Connects the app to a voice assistant service. It fetches an access token through the app
 * server, stores it with its expiry in AppDataManager and replays the latest one through
 * tokenSubject. Once connected, completeListener starts polling the device list, which syncDevices
 * merges into the Redis device store, and loads skills; both follow enabledSubject, where enabling
 * acts at once and disabling after 20 seconds. connect() tears down these subscriptions and the
 * cached state so that the next completeListener restarts them. Other methods set up the box user
 * account, send skill tokens and terms, and write device fields as Redis SET commands.
 */
package voiceassistant;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.VoiceAssistantAddActivity;
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse;
import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import util.RandomCredentials;
import app.api.InternetBoxApi;
import app.api.SpotifyApi;
import app.api.VoiceAssistantApi;
import app.api.VoiceAssistantSkillsApi;
import app.contacts.OAuthToken;
import api.request.NamedToken;
import app.connect.ConnectionController;
import app.sync.redis.RedisDeviceSync;
import app.data.AppDataManager;
import app.ui.callback.ConnectCallbacks;
import app.ui.AppAccessor;
import kotlin.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VoiceAssistantManager extends ConnectionController {

    /**
     * Keeps only the latest token for late subscribers; updateToken never emits a null or empty
     * string into it.
     */
    public static final ReplaySubject<String> tokenSubject = ReplaySubject.createWithSize(1);
    /**
     * refreshToken starts a new fetch only when DisposableUtils.notEmitting(tokenDisposable) is
     * true, so repeated checks do not stack requests.
     */
    public Disposable tokenDisposable;

    /**
     * Holds the last list loaded by observeSkills. It is null until then and after connect(), and
     * findSkill and the lookups built on it then return null.
     */
    public ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill> skills;

    /**
     * Lets completeListener start device polling and skill loading only once per connection;
     * connect() clears it.
     */
    public boolean started;

    public BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(true);
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Time of the last device list in epoch milliseconds, which observeDevices uses to shorten its
     * first wait; connect() leaves it set.
     */
    public Long lastSyncTime;
    /**
     * Holds the last voice assistant list from the server; while it is null, syncDevices changes
     * nothing.
     */
    public ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice> devices;
    public RedisDeviceSync deviceRepo = AppAccessor.getNetworkService();

    public VoiceAssistantManager() {
        onLoginSuccess();
    }

    public static ReplaySubject<String> getTokenSubject() {
        return tokenSubject;
    }

    public static void publishToken(String token) {
        updateToken(token);
    }

    public static Completable fetchTokenCompletable() {
        // Completes when the token has been fetched, saved and published; the response itself is
        // dropped.
        return getToken().ignoreElement();
    }

    public static Single<VoiceAssistantAuthorizationResponse> getToken() {
        // The app server returns the token as a raw body string, which authorize exchanges for an
        // access token; TokenTransformer then saves and publishes it. Each subscription runs the
        // whole chain again.
        return AppServerRetrofitAPIHelper.getInstance().getVoiceAssistantToken()
                .map((responseBody -> responseBody.string()))
                .flatMap(voiceAssistantToken -> VoiceAssistantApi.getInstance().authorize(voiceAssistantToken))
                .compose(new TokenTransformer())
                .doOnSubscribe(disposable -> updateToken(null));
    }

    public static void updateToken(String token) {
        if (token != null && !token.isEmpty()) tokenSubject.onNext(token);
        else tokenSubject.cleanupBuffer();
    }

    @Override
    public boolean isDeviceAvailable() {
        return isLoggedIn();
    }

    @Override
    public boolean isVendorReady() {
        return isLoggedIn();
    }

    @Override
    public void checkVendorConnection() {
        // Without voice group support, the firmware is reported as incorrect. With support, a
        // valid token completes at once; otherwise a token is refreshed if the app server holds a
        // session token, or a communication error is reported.
        if(deviceRepo.isVoiceGroupSupported()) {

            if (!isVendorReady()) {
                if (AppServerRetrofitAPIHelper.getInstance().hasToken()) {
                    refreshToken();
                } else {
                    onCommunicationError();
                }
            } else {
                completeListener();
            }
        } else {
            Log.d(this, "<ENCODED>PHprCp69duQuELh0VyS5QSLfTEtxhFfZNo7ZMEgmJoOSW7EPvm6OWX7CQrCH72Gs</ENCODED>");
            onIncorrectFirmwareVersion();
        }
    }

    public Completable registerUser() {
        // The name and password are generated once per call, so the box user and the saved account
        // use the same pair.
        String voiceAssistantName = RandomCredentials.generateRandomUser();
        String password = RandomCredentials.generateRandomPassword();
        Integer lanDeviceId = AppAccessor.getRepository().getRealDeviceId();

        if (lanDeviceId != null) {
            // The existing voice assistant user is removed, then the new one is added, then the
            // credentials are saved on the app server for this box id. defer builds each later
            // call only once the earlier one completes. A null box id fails at once.
            return InternetBoxApi.getVoiceAssistantUser()
                    .flatMapCompletable(voiceAssistantUser ->
                            InternetBoxApi.removeUser(voiceAssistantUser.getName())
                    ).andThen(
                            Completable.defer(() -> registerPcbUser(voiceAssistantName, password))
                    ).andThen(
                            Completable.defer(() -> AppServerRetrofitAPIHelper.getInstance().saveVoiceAssistantAccount(lanDeviceId, voiceAssistantName, password))
                    );
        } else {
            return Completable.error(new RuntimeException("lanDeviceId null"));
        }
    }

    public final Completable registerPcbUser(String voiceAssistantName, String password) {
        // The user is created with the two entries below in its disabled authorization list.
        ArrayList<String> disabledAutorizations = new ArrayList<>();
        disabledAutorizations.add("http");
        disabledAutorizations.add("voiceassistant_GDC");
        String user = "HomeApp";
        return InternetBoxApi.addUser(new PCBUser(voiceAssistantName, password, user, disabledAutorizations));
    }

    public Completable deleteSpotifyTokens() {
        // The skill id comes from the cached skill list by case-insensitive name, so this fails
        // with an error before skills have loaded.
        String skillId = getSkillId("spotify");
        if (skillId != null) {
            return VoiceAssistantSkillsApi.getInstance().deleteSkillTokens(skillId, "spotify");
        } else {
            return Completable.error(new RuntimeException("deleteSpotifyTokens error skillId: " + skillId));
        }
    }

    public Completable updateSpotifyTokens(OAuthToken token) {
        String skillId = getSkillId("spotify");
        Log.d(this, "<ENCODED>FjlOeiZmVORwPBivSd3btvU+TFu1vmJ0E9ugWdW2rHLY5b0WloWBPNr6T+xt5lHk</ENCODED>", skillId, String.valueOf(token));
        if (skillId != null && token != null) {
            return VoiceAssistantSkillsApi.getInstance().updateSkillTokens(skillId, new NamedToken("spotify", token));
        } else {
            return Completable.error(new RuntimeException("updateSpotifyTokens error skillId: " + skillId + " token: " + token));
        }
    }

    // Picks the first free id of the form "567-<n>".
    public final String generateDeviceId() {
        String baseDeviceId = "567";
        int incDeviceId = 1;
        String newDeviceId = baseDeviceId + "-" + incDeviceId;
        // Counts up until an id is unused: with 567-1 and 567-2 taken, 567-3 is returned.
        while (deviceRepo.findDevice(newDeviceId) != null) {
            newDeviceId = baseDeviceId + "-" + ++incDeviceId;
        }
        Log.d(this, "<ENCODED>shyopG2rbRV8mHTi1CR8rRZIg69hhiretJEg7F5G+/Vu746FPg7i99h+gW3SExG6N02XV+6sxKM3WSzPgiwBIQ==</ENCODED>" + newDeviceId);
        return newDeviceId;
    }

    public Single<GetAdvancedInternetBoxSkillResponse> fetchAdvancedSkill() {
        Integer lanDeviceId = AppAccessor.getRepository().getRealDeviceId();

        if (lanDeviceId != null) {
            return AppServerRetrofitAPIHelper.getInstance().getAdvancedSkill(lanDeviceId);
        } else {
            return Single.error(new RuntimeException("lanDeviceId null"));
        }
    }

    public final boolean isLoggedIn() {
        AppDataManager avm = AppDataManager.getInstance();
        String accessToken = avm.getVaAccessToken();
        Long expirationTime = avm.getVaAccessTokenExpirationDate();
        // Valid only with a non-empty token and a known expiry that is still in the future;
        // TokenTransformer stores that expiry in epoch milliseconds.
        boolean valid = !TextUtils.isEmpty(accessToken)
                && expirationTime != null
                && new Date().getTime() < expirationTime;
        return valid;
    }

    public final void refreshToken() {
        if (DisposableUtils.notEmitting(tokenDisposable)) {
            setConnected(true);
            // On success, completeListener starts polling if this is the first success after
            // connect(); a failure is reported as a communication error.
            tokenDisposable = getToken().subscribe(
                    response -> completeListener(),
                    err -> onCommunicationError()
            );
            disposables.add(tokenDisposable);
        }
    }

    // Adds new voice assistants, updates known ones and removes those no longer reported.
    public void syncDevices() {
        // Before the device store is loaded nothing is merged, and the next poll tries again.
        if (!deviceRepo.isDevicesLoaded()) {
            return;
        }
        if (devices != null) {
            for (VoiceAssistantDevicesResponse.VoiceAssistantDevice device : devices) {
                // Server entries are matched to stored devices by MAC address.
                Device dev = deviceRepo.findDeviceByMac(device.getMacAddress());
                if (dev == null) {
                    // An unknown MAC becomes a new device offered for adding, and observers are
                    // notified on the UI thread.
                    NewDevice newDevice = device.toNewDevice();
                    String newId = newDevice.getId();
                    deviceRepo.getNewDevices().put(newId, newDevice);
                    AppHolder.runOnUiThread(() ->
                            deviceRepo.notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.NEW_DEVICE, newId))
                    );
                } else {
                    // Devices still marked new are left as they are.
                    if (!dev.isNewDevice()) {
                        DeviceVoiceAssistant vaDev = (DeviceVoiceAssistant) dev;
                        String name = device.getName();
                        Map<String, String> valuesToChange = new LinkedHashMap<>();
                        // Name and remote name are rewritten only when the server name is
                        // non-empty and differs from the stored remote name.
                        if (!TextUtils.isEmpty(name) && !name.equals(vaDev.getRemoteName())) {
                            valuesToChange.put("meta:name", name);
                            valuesToChange.put("meta:remoteName", name);
                        }
                        // A device the server still reports is marked online and on.
                        if (!vaDev.isOnline() || !vaDev.isOn()) {
                            valuesToChange.put("state:online", "true");
                            valuesToChange.put("state:on", "on");
                        }
                        if (!valuesToChange.isEmpty()) {
                            setDeviceState(vaDev.getId(), valuesToChange);
                        }
                    }
                }
            }
            // Any stored voice assistant whose MAC, compared ignoring case, is missing from the
            // list is deleted, so an empty list deletes all of them.
            List<Device> deletedDevices = deviceRepo.getDevicesByType(DeviceType.VOICE_ASSISTANT);
            for (Iterator iterator = deletedDevices.iterator(); iterator.hasNext(); ) {
                Device device = (Device) iterator.next();
                boolean persists = false;
                for (VoiceAssistantDevicesResponse.VoiceAssistantDevice va_device : devices) {
                    if (va_device.getMacAddress().equalsIgnoreCase(device.getMACAddress())) {
                        persists = true;
                        break;
                    }
                }
                if (!persists) {
                    deviceRepo.deleteDevice(device);
                }
            }
        }
    }

    public Observable<VoiceAssistantSkillsResponse> observeSkills() {
        // Skills are fetched again on every true enabled emission; false is skipped. switchMapSingle
        // drops an older fetch that is still pending.
        return observeEnabled()
                .filter(x -> x)
                .switchMapSingle(act -> VoiceAssistantSkillsApi.getInstance().getSkills())
                .doOnNext(skills -> this.skills = skills)
                .doOnError(e -> Log.e(this, "observeSkills", e))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }

    public void enable() {
        this.enabledSubject.onNext(true);
    }

    /**
     * Polling and skill reloads stop only after the 20 second delay in observeEnabled.
     */
    public void disable() {
        this.enabledSubject.onNext(false);
    }

    public void onServiceEvent(ConnectCallbacks events) {
        // Reconnects and drops the stored tokens, so isLoggedIn is false until a new token is
        // fetched.
        this.connect();
        AppDataManager.getInstance().clearVaTokens();
    }

    public boolean isSkillReady(String skillId) {
        VoiceAssistantSkillsResponse.VoiceAssistantSkill skill = findSkill(skillId);
        // A skill without terms of service is ready once found; a skill with terms also needs them
        // accepted.
        return skill != null && (!skill.hasTermsOfService() || skill.isTermsOfServiceAccepted());
    }

    public Single<TestVoiceAssistantUserCredentialsResponse> testCredentials() {
        Integer lanDeviceId = AppAccessor.getRepository().getRealDeviceId();
        if (lanDeviceId != null) {
            return AppServerRetrofitAPIHelper.getInstance().testVoiceAssistantCredentials(lanDeviceId);
        } else {
            return Single.error(new RuntimeException("lanDeviceId null"));
        }
    }

    // Enabling passes through at once, disabling only after 20 seconds.
    public final Observable<Boolean> observeEnabled() {
        // switchMapSingle drops a pending timer when a new value arrives, so disabling and
        // re-enabling within 20 seconds emits only true.
        return this.enabledSubject
                .switchMapSingle(enabled ->
                        Single.timer(enabled ? 0 : 20000, TimeUnit.MILLISECONDS, Schedulers.computation())
                                .map(new BooleanHoldingFunction(enabled)));

    }

    public static Boolean keepBoolean(Boolean value, Long time) throws Exception {
        // Returns the value untouched and ignores the timer tick that triggered it.
        return value;
    }

    public final int pollIntervalFor(Activity activity) {
        int defaultDevicePollingInterval = 30000;
        int appDevicePollingInterval = 10000;

        boolean showDevicesInAddNewDeviceList = activity instanceof AddNewDeviceActivity;
        // && binds tighter than ||, so the voice assistant type check applies only to
        // DeviceSettingsActivity. Those screens and the add-device list poll every 10 seconds, all
        // other screens every 30.
        boolean showDevicesInApp = activity instanceof VoiceAssistantAddActivity
                || activity instanceof DeviceSettingsActivity
                && ((DeviceSettingsActivity) activity).isDeviceOfType(DeviceType.VOICE_ASSISTANT);

        return showDevicesInAddNewDeviceList || showDevicesInApp ? appDevicePollingInterval : defaultDevicePollingInterval;
    }

    public final void observeDevices() {
        // combineLatest re-evaluates on each change of enabled state or activity, switchMap
        // replaces the running poll timer, and switchMapSingle drops an unfinished device request
        // when a new tick arrives.
        disposables.add(
                Observable.combineLatest(
                        observeEnabled(),
                        AppHolder.observeCurrentActivity(),
                        Pair::new
                ).switchMap(device -> {
                    boolean enabled = device.getFirst();
                    Activity activity = device.getSecond();

                    if (enabled) {
                        int interval = pollIntervalFor(activity);
                        // The first tick waits only for what is left of the interval: with 30000
                        // ms and a sync 12000 ms ago, it waits 18000 ms; with no earlier sync, or
                        // one older than the interval, it fires at once.
                        long initialDelay = lastSyncTime != null ? Math.max(0, interval - (new Date().getTime() - lastSyncTime)) : 0;
                        return Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS, Schedulers.computation());

                    } else {
                        // While disabled no ticks are emitted, so polling stops.
                        return Observable.empty();
                    }
                })
                        .switchMapSingle(ignore -> VoiceAssistantSkillsApi.getInstance().getDevices())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(devices -> {
                                    Log.d(this, "<ENCODED>eXtaf7on4vTvJPQOFCBza4CVhu8d5ohdQfNnGb1mlVigYWUzhOVVuS62R78xACp5</ENCODED>");
                                    // The list and its time are stored before syncDevices reads
                                    // them.
                                    this.devices = devices;
                                    this.lastSyncTime = new Date().getTime();
                                    syncDevices();
                                },
                                e -> Log.e(this, e)
                        )
        );
    }

    public final void loadSkills() {
        disposables.add(
                observeSkills()
                        .subscribe(skills -> Log.d(this, "updated skills on connect"),
                                e -> Log.e(this, "error on started skills loading", e)));
    }

    @Override
    public void connect() {
        // Clears every subscription and the cached state; started is reset so that the next
        // completeListener starts polling and skill loading again.
        DisposableUtils.clear(disposables);

        updateToken(null);

        devices = null;
        skills = null;
        started = false;

        reset();
    }

    @Override
    public void completeListener() {
        super.completeListener();

        // Publishes the stored token so that subscribers of tokenSubject receive it.
        updateToken(AppDataManager.getInstance().getVaAccessToken());

        if (!started) {
            started = true;

            observeDevices();

            loadSkills();
        }
    }

    public String getSkillId(String key) {
        VoiceAssistantSkillsResponse.VoiceAssistantSkill skill = findSkill(key);
        return skill != null ? skill.getId() : null;
    }

    public VoiceAssistantSkillsResponse.VoiceAssistantSkill findSkill(String key) {
        // Returns the first skill whose name matches key ignoring case; a null list or an empty
        // key yields null.
        if (skills != null && !TextUtils.isEmpty(key)) {
            for (VoiceAssistantSkillsResponse.VoiceAssistantSkill skill : skills) {
                if (key.equalsIgnoreCase(skill.getName())) {
                    return skill;
                }
            }
        }
        return null;
    }

    public Single<OAuthToken> fetchSkillToken(String skillId) {
        return SpotifyApi.getInstance().fetchToken(skillId);
    }

    public Completable applyEnabled(boolean enabled) {
        AppServerRetrofitAPIHelper gateway = AppServerRetrofitAPIHelper.getInstance();

        Integer lanDeviceId = AppAccessor.getRepository().getRealDeviceId();
        if (lanDeviceId != null) {
            // Before enabling, make sure the stored voice assistant user still works.
            if (enabled) {
                // When the credentials test fails, a new user is registered before the skill is
                // enabled, and defer delays setAdvancedSkill until that is done. Disabling goes
                // straight to setAdvancedSkill.
                return gateway.testVoiceAssistantCredentials(lanDeviceId).flatMapCompletable(testCredentialsResponse -> {
                    Log.d(this, "<ENCODED>hGxz2TRPsTo808tBch7zyqutika8RmjXNvzBvcKCDSxnGhZXxFl2eOveIMdhSfTuwas1ySWkSLYeM0ZDjIbj3w==</ENCODED>");
                    if (!testCredentialsResponse.isCredentialsWork()) {
                        return registerUser();
                    } else {
                        return Completable.complete();
                    }
                }).andThen(
                        Completable.defer(() -> gateway.setAdvancedSkill(lanDeviceId, enabled))
                );
            } else {
                return gateway.setAdvancedSkill(lanDeviceId, enabled);
            }
        } else {
            return Completable.error(new RuntimeException("lanDeviceId null"));
        }
    }

    public Completable setSkillEnabled(String skillId, boolean enabled) {
        return VoiceAssistantSkillsApi.getInstance()
                .setSkillActive(skillId, enabled);
    }

    public void addDevice(NewDevice device) {
        // The new device gets the first free 567 id and is written field by field, marked online
        // and on.
        String deviceId = generateDeviceId();

        Map<String, String> valuesToChange = new LinkedHashMap<>();
        valuesToChange.put("meta:identifier", device.getIdentifier());
        valuesToChange.put("meta:name", device.getName());
        valuesToChange.put("meta:remoteName", device.getRemoteName());
        valuesToChange.put("meta:class", device.getClassName());
        valuesToChange.put("meta:vendor", device.getVendor());
        valuesToChange.put("meta:model", device.getModel());
        valuesToChange.put("meta:address", device.getAddress());
        valuesToChange.put("meta:macaddress", device.getMACAddress());
        valuesToChange.put("meta:wifiMac", device.getWifiMac());
        valuesToChange.put("state:online", "true");
        valuesToChange.put("state:on", "on");

        setDeviceState(deviceId, valuesToChange);
    }

    public final void setDeviceState(String deviceId, Map<String, String> valuesToChange) {
        String topLevel = "device";
        for (String field : valuesToChange.keySet()) {
            String value = valuesToChange.get(field);
            if (value == null) continue; // a field the device does not have is not stored as "null"
            // Each field becomes its own command, in the map's insertion order: field meta:name
            // with value Kitchen for device 567-1 sends SET/device:567-1:meta:name/Kitchen.
            String key = topLevel + ":" + deviceId + ":" + field;
            String q = String.format("SET/%s/%s", key, value);
            deviceRepo.sendRedisScript(q);
        }
    }

    public Completable acceptSkillTerms(String skillId) {
        return VoiceAssistantSkillsApi.getInstance()
                .acceptTermsOfService(skillId);
    }

    /**
     * Saves the token with an expiry of now plus expiresIn seconds, so expiresIn 3600 gives one
     * hour, then publishes it to tokenSubject.
     */
    private static class TokenTransformer implements SingleTransformer<VoiceAssistantAuthorizationResponse, VoiceAssistantAuthorizationResponse> {
        @Override
        public SingleSource<VoiceAssistantAuthorizationResponse> apply(Single<VoiceAssistantAuthorizationResponse> upstream) {
            return upstream
                    .doOnSuccess(response -> {
                        String token = response.getAccessToken();
                        long expiresIn = response.getExpiresIn();

                        Log.d(this, "voice assistant token received", expiresIn);

                        AppDataManager.getInstance().saveVaAccessToken(token, new Date().getTime() + expiresIn * 1000);
                        publishToken(token);
                    })
                    .doOnError(e -> Log.e(this, e));
        }
    }
}
