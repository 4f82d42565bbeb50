/*
 * Exposes the box's local HTTP API as static Rx calls, each fetching one of two lazily created
 * helper instances and delegating to its Retrofit service. The static localMode flag, changed
 * through setLocalMode, picks the instance: the local one always targets
 * BaseHttpFactory.getActiveHost(), the other targets the gateway IP when one is known. Many calls
 * first build a JSONObject through JSONFactory, convert it to a Map and send that, all deferred
 * until subscription. ReauthorizingInterceptor is handed restartSession, which clears the stored
 * session, waits briefly and authenticates again.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;

import com.dorvovex.internetbox.animations.LottieChain.Function;
import com.dorvovex.internetbox.http.requests.AddContactRequest;
import com.dorvovex.internetbox.http.requests.AddUserRequest;
import com.dorvovex.internetbox.http.requests.AppServiceInfoRequest;
import com.dorvovex.internetbox.http.requests.BehindNATRequest;
import com.dorvovex.internetbox.http.requests.ButtonPressEventType;
import com.dorvovex.internetbox.http.requests.ButtonPressedRequest;
import com.dorvovex.internetbox.http.requests.ClearCallListRequest;
import com.dorvovex.internetbox.http.requests.CompleteSchedulesRequest;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.EditContactRequest;
import com.dorvovex.internetbox.http.requests.EditDeviceRequest;
import com.dorvovex.internetbox.http.requests.FindMSTRequest;
import com.dorvovex.internetbox.http.requests.GetContactRequest;
import com.dorvovex.internetbox.http.requests.GetMSTAllaTiaRequest;
import com.dorvovex.internetbox.http.requests.GuestWLANTimerRequest;
import com.dorvovex.internetbox.http.requests.ParentalControlTimeRequest;
import com.dorvovex.internetbox.http.requests.RemoveContactRequest;
import com.dorvovex.internetbox.http.requests.RemoveUserRequest;
import com.dorvovex.internetbox.http.requests.ResetTimeLimitRequest;
import com.dorvovex.internetbox.http.requests.ScheduleWlanRequest;
import com.dorvovex.internetbox.http.requests.SetHandsetRequest;
import com.dorvovex.internetbox.http.requests.SetPasswordRequest;
import com.dorvovex.internetbox.http.requests.SetViewedCallRequest;
import com.dorvovex.internetbox.http.requests.TogglePasswordRecoveryRequest;
import com.dorvovex.internetbox.http.requests.ToggleWLANRequest;
import com.dorvovex.internetbox.http.requests.WifiSettingsRequest;
import api.request.WlanBand;
import com.dorvovex.internetbox.http.requests.WlanSettingsRequest;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.http.responses.BooleanResponse;
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse;
import com.dorvovex.internetbox.http.responses.CallListResponse;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.DSLChannelStatsResponse;
import com.dorvovex.internetbox.http.responses.DataOnTheMovePairingResponse;
import com.dorvovex.internetbox.http.responses.EthernetDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetAllAccountsResponse;
import com.dorvovex.internetbox.http.responses.GetContactResponse;
import com.dorvovex.internetbox.http.responses.GetTimeResponse;
import com.dorvovex.internetbox.http.responses.GetUsersResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.http.responses.LanDevicesResponse;
import com.dorvovex.internetbox.http.responses.ListGroupsResponse;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.http.responses.MIBsResponse;
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaIdResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse;
import com.dorvovex.internetbox.http.responses.SIPExtensionStatusResponse;
import com.dorvovex.internetbox.http.responses.SIPStatusResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.StatusIntegerResponse;
import com.dorvovex.internetbox.http.responses.StatusLongResponse;
import com.dorvovex.internetbox.http.responses.StatusStringResponse;
import com.dorvovex.internetbox.http.responses.TelephonyDevicesResponse;
import com.dorvovex.internetbox.http.responses.USBDevicesResponse;
import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.http.responses.WLANSteeringResponse;
import com.dorvovex.internetbox.http.responses.WifiSettingsResponse;
import com.dorvovex.internetbox.http.responses.WifiStateResponse;
import com.dorvovex.internetbox.httpclient.interceptors.NPAuthorizationInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.NPRemoteAccessInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.NPUnknownHostInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.NPServerRetrofitInterface;
import com.dorvovex.internetbox.httpclient.listeners.APServiceInfoListener;
import com.dorvovex.internetbox.json.JSONFactory;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NPClientRetrofitAPIHelper extends BaseAPIHelper {

    /**
     * Fixed per instance: true makes getBaseUrl ignore the gateway IP and use the active host.
     */
    private boolean localConnection;
    private NPServerRetrofitInterface serverApi;

    /**
     * One cached helper per mode; getInstance creates each on first use and never replaces it, so
     * switching modes only changes which cached helper is returned.
     */
    private static NPClientRetrofitAPIHelper instance, localInstance;
    /**
     * Starts true, so calls made before setLocalMode is ever called go through the local instance.
     */
    private static boolean localMode = true;

    /**
     * Wraps isAuthorizationError as a Function so it can be supplied where a Response-to-Boolean
     * function of that type is expected.
     */
    private static final Function<Response, Boolean> authErrorMatcher = response -> isAuthorizationError(response);

    public static boolean isLocalMode() {
        return localMode;
    }

    private NPClientRetrofitAPIHelper(boolean localConnection) {
        // Assigned before initRetrofit so that getBaseUrl, if consulted during setup, already
        // reflects this instance's mode.
        this.localConnection = localConnection;
        initRetrofit(new ReauthorizingInterceptor(NPClientRetrofitAPIHelper::restartSession),
                new NPAuthorizationInterceptor(), new NPRemoteAccessInterceptor(), new NPUnknownHostInterceptor());
        serverApi = createService(NPServerRetrofitInterface.class);
    }

    /**
     * Synchronized so concurrent first calls cannot create two helpers for the same mode;
     * localMode is read on every call, so the mode in force at that moment decides which helper
     * serves the request.
     */
    private static synchronized NPClientRetrofitAPIHelper getInstance() {
        if (localMode) {
            if (localInstance == null)
                localInstance = new NPClientRetrofitAPIHelper(true);
            return localInstance;
        }
        if (instance == null)
            instance = new NPClientRetrofitAPIHelper(false);
        return instance;
    }

    public static void setLocalMode(boolean mode) {
        String host = NetworkChangeReceiver.getGatewayIp();
        // An empty or null gateway IP forces local mode whatever is requested: setLocalMode(false)
        // with no gateway still leaves localMode true, because there is no remote host to use.
        localMode = mode || TextUtils.isEmpty(host);
    }

    public static HttpUrl withCurrentHost(HttpUrl url, boolean local) {
        String host = NetworkChangeReceiver.getGatewayIp();
        return url.newBuilder().host(local || TextUtils.isEmpty(host)
                ? BaseHttpFactory.getActiveHost() : host).build();
    }

    @Override
    public String getBaseUrl() {
        String host = NetworkChangeReceiver.getGatewayIp();
        // The gateway IP is read on each call of getBaseUrl, and with no gateway even a remote
        // instance falls back to the active host.
        return "http://" + (localConnection || TextUtils.isEmpty(host) ? BaseHttpFactory.getActiveHost() :
                host);
    }

    public static Single<NPDeviceInfoResponse> getDeviceInfo() {
        // Plain calls like this one resolve getInstance when the method is called, not at
        // subscription, so a Single built before a later setLocalMode keeps the helper it got
        // then.
        return getInstance().serverApi.getDeviceInfo();
    }

    public static Single<APServiceInfoResponse> getAppServiceInfo() {
        // The service result passes through APServiceInfoListener as a transformer before it
        // reaches the subscriber.
        return getInstance()
                .serverApi
                .getAppServiceInfo(new AppServiceInfoRequest())
                .compose(new APServiceInfoListener());
    }

    public static Completable setPassword(String password) {
        return getInstance().serverApi.setPassword(new SetPasswordRequest(password));
    }

    public static Completable togglePasswordRecovery(boolean enable) {
        return getInstance().serverApi.togglePasswordRecovery(new TogglePasswordRecoveryRequest(enable));
    }

    public static Completable startRecoveryPassword() {
        return getInstance().serverApi.startRecoveryPassword();
    }

    public static Completable stopRecoveryPassword() {
        return getInstance().serverApi.stopRecoveryPassword();
    }

    public static Single<NPPasswordRecoveryStatusResponse> getRecoveryPasswordStatus() {
        return getInstance().serverApi.getRecoveryPasswordStatus();
    }

    public static Single<ButtonPressedResponse> checkButtonPressed(ButtonPressEventType ev, int recordCount) {
        return getInstance().serverApi.checkButtonPressed(new ButtonPressedRequest(ev.value, recordCount));
    }

    public static Single<StatusBooleanResponse> isBehindNat() {
        return getInstance().serverApi.isBehindNAT(new BehindNATRequest());
    }

    public static Single<APInfoResponse> setApIp() {
        return getInstance().serverApi.setAPip();
    }

    public static Single<WANInfoResponse> getConnectionType() {
        return getInstance().serverApi.getConnectionType();
    }

    public static Completable startPairing() {
        return getInstance().serverApi.startPairing();
    }

    public static Completable setWifiSettings(WlanBand wifiType, WLANSettings wlanSettings) {
        WiFiDetails settings;
        // Picks the WiFiDetails matching the band; any band other than 5 GHz and guest uses the
        // 2.4 GHz details, and the same band also decides the interface name sent with the
        // request.
        switch (wifiType) {
            case SPEED_5_GHZ:
                settings = wlanSettings.getFrequency5GHz();
                break;
            case GUEST:
                settings = wlanSettings.getGuestWiFiDetails();
                break;
            default:
                settings = wlanSettings.getFrequency2GHz();
                break;
        }
        // wlanSettings must hold details for the chosen band, since these reads happen before any
        // request is built.
        String ssid = settings.getSSID();
        String password = settings.getPassword();
        // Encryption is sent in its toString() form.
        String aeMode = settings.getEncryption().toString();
        WifiSettingsRequest request = new WifiSettingsRequest(ssid, password, aeMode, wifiType);
        return getInstance().serverApi.setWifiSettings(getWlanInterfaceName(wifiType), request);
    }

    public static Single<StatusBooleanResponse> getWlanStatus(WlanBand wifiType) {
        return getInstance().serverApi.getWlanStatus(getWlanInterfaceName(wifiType));
    }

    public static Single<ResponseBody> toggleWlan(boolean wlan, boolean guestWlan) {
        return getInstance().serverApi.toggleWLAN(ToggleWLANRequest.ofModes(wlan, guestWlan));
    }

    public static Single<ResponseBody> toggleGuestWlan (boolean guestWlan) {
        return getInstance().serverApi.toggleGuestWLAN(ToggleWLANRequest.ofEnable(guestWlan));
    }

    public static Single<WifiSettingsResponse> getWifiDetails(DetailsType type) {
        // DetailsType maps to a section name, guest for GUEST and lan for anything else, sent
        // together with a no-argument WlanSettingsRequest.
        return getInstance().serverApi.getWifiDetails(getWifiDetailsSection(type), new WlanSettingsRequest());
    }

    public static Single<WifiStateResponse> getWifiState() {
        return getInstance().serverApi.getWifiState();
    }

    public static Single<ResponseBody> setGuestWlanTimer(GuestWLANTimer timer) {
        return getInstance().serverApi.setGuestWLANTimer(new GuestWLANTimerRequest(timer.toString()));
    }

    public static Single<StatusLongResponse> getGuestWlanTimer() {
        // Reading the timer reuses the setter's request type, with null in place of a timer
        // string.
        return getInstance().serverApi.getGuestWLANTimer(new GuestWLANTimerRequest(null));
    }

    public static Completable scheduleWlan(WLANScheduleState state) {
        return getInstance().serverApi.scheduleWLAN(ScheduleWlanRequest.createWlanSchedule(state));
    }

    public static Completable scheduleWlanForSsid(String ssid, WLANScheduleState state) {
        // Shares the scheduleWLAN endpoint with scheduleWlan; only the request factory differs,
        // this one building a time-of-day schedule for a single SSID.
        return getInstance().serverApi.scheduleWLAN(ScheduleWlanRequest.createTimeOfDaySchedule(ssid, state));
    }
    public static Completable scheduleAllowedParentalControlTime(AllaTiaEntry allaTiaEntry, boolean active) {
        return getInstance().serverApi.scheduleAllowedParentalControlTime(
          new ParentalControlTimeRequest(allaTiaEntry, active)
        );
    }

    public static Completable resetTimeLimit(String accountName) {
        return getInstance().serverApi.resetTimeLimit(new ResetTimeLimitRequest(accountName));
    }

    public static Single<GetTimeResponse> getTime() {
        return getInstance().serverApi.getTime();
    }

    public static Single<retrofit2.Response<LoginResponse>> login(String name, String password) {
        // fromCallable defers building the login JSON until subscription, so a JSONFactory
        // exception arrives as an onError signal instead of being thrown here. The JSON is then
        // turned into a Map, and requestLogin, run inside flatMap, resolves getInstance only once
        // that Map is ready.
        return Single.fromCallable(() -> createLoginJson(name, password))
                .map(JSONFactory::toMap)
                .flatMap(map -> requestLogin(map));
    }

    private static JSONObject createLoginJson(String name, String password) throws Exception {
        return JSONFactory.createContextRequest(name, password);
    }

    private static SingleSource requestLogin(Map map) throws Exception {
        return getInstance().serverApi.login(map);
    }

    public static Single<ResponseBody> editDevice(String macAddress, String ipAddress, String headerTitle) {
        return getInstance()
          .serverApi
          .getEditDevice(new EditDeviceRequest(macAddress, ipAddress, headerTitle));
    }

    public static Single<StatusBooleanResponse> getDectStatus() {
        return getInstance().serverApi.getDECTStatus();
    }

    public static Single<StatusStringResponse> getDectVersion() {
        return getInstance().serverApi.getDECTVersion();
    }

    public static Single<MIBsResponse> getMibs() {
        return getInstance().serverApi.getMibs();
    }

    public static Single<DSLChannelStatsResponse> getDslChannelStats() {
        return getInstance().serverApi.getDSLChannelStats();
    }

    public static Completable addUser(PCBUser user) {
        return getInstance()
                .serverApi
                .addUser(new AddUserRequest(user.getName(), user.getPassword(), user.getFriendlyName()));
    }

    public static Completable removeUser(String name) {
        return getInstance()
                .serverApi
                .removeUser(new RemoveUserRequest(name));
    }

    public static Single<List<PCBUser>> getUsers(final boolean smartVoiceOnly) {
        // Flattens the user list, keeps matching users and collects them into an ArrayList; an
        // empty list from the server yields an empty list, not an error.
        return getInstance()
                .serverApi
                .getUsers()
                .map(GetUsersResponse::getUsers)
                .flatMapObservable(users -> Observable.fromIterable(users))
                .filter(user -> isUserIncluded(smartVoiceOnly, user))
                .collectInto(new ArrayList<PCBUser>(), (list, element) -> list.add(element));
    }

    private static boolean isUserIncluded(boolean smartVoiceOnly, PCBUser user) throws Exception {
        // Every user passes when smartVoiceOnly is false; otherwise only users whose
        // isSmartvoice() returns true.
        if(!smartVoiceOnly || (smartVoiceOnly && user.isSmartvoice())) {
            return true;
        }
        return false;
    }

    public static Maybe<List<PCBUser>> getUsersIfFewerThan(boolean smartVoiceOnly, int thisManyUsersAreAvailable) {
        // The Maybe completes empty once the count reaches the limit. Example: with limit 5, three
        // matching users are emitted as a list, while five or more emit nothing.
        return getUsers(smartVoiceOnly)
                .filter(users -> hasFewerThan(thisManyUsersAreAvailable, users));
    }

    private static boolean hasFewerThan(int thisManyUsersAreAvailable, List users) throws Exception {
        return users.size() < thisManyUsersAreAvailable;
    }

    public static Single<List<Call>> getCallList() {
        return getInstance()
                .serverApi
                .getCallList()
                .map(CallListResponse::getCallList);
    }

    public static Completable clearCallList(Call call) {
        return getInstance()
                .serverApi
                .clearCallList(new ClearCallListRequest(call.getId()));
    }

    public static Completable setViewedCall(Call call) {
        return getInstance()
                .serverApi
                .setViewedCall(new SetViewedCallRequest(call.getId(), call.isViewed()));
    }

    public static Single<SIPStatusResponse> getSipStatus() {
        return getInstance().serverApi.getSIPStatus();
    }

    public static Single<List<Trunk>> getTrunks() {
        // Derived from the SIP status call; no separate trunk request is made.
        return getSipStatus().map(SIPStatusResponse::getTrunks);
    }

    public static Single<Boolean> isSipExtensionsEnabled() {
        return getInstance()
                .serverApi
                .getSIPExtensionsStatus()
                .map(SIPExtensionStatusResponse::isEnabled);
    }

    public static Single<List<ListGroupsResponse.Group>> getGroups() {
        return getInstance().serverApi.getGroups().map(ListGroupsResponse::getGroups);
    }

    public static Single<List<Handset>> getHandsets() {
        return getTelephonyDevices()
                .map(TelephonyDevicesResponse::getResponseDevices);
    }

    public static Single<Handset> findHandsetByLine(String line) {
        // firstOrError signals NoSuchElementException when no handset has that line, and stops at
        // the first match when several do.
        return getTelephonyDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> isHandsetOnLine(line, handset))
                .firstOrError();
    }

    private static boolean isHandsetOnLine(String line, Handset handset) throws Exception {
        return handset.getLine().equals(line);
    }

    public static Maybe<Handset> findHandsetByAuthUser(String authUserName) {
        return getTelephonyDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> hasAuthUserName(authUserName, handset))
                .firstElement();
    }

    private static boolean hasAuthUserName(String authUserName, Handset handset) throws Exception {
        return authUserName.equals(handset.getAuthUserName());
    }

    public static Maybe<Handset> getHandsetAt(int index) {
        return getTelephonyDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .elementAt(index);
    }

    public static Single<TelephonyDevicesResponse> getTelephonyDevices() {
        return getInstance().serverApi.getTelephoneDevices();
    }

    public static Single<Handset> checkHandsetLine(String handsetLine) {
        // Uses the separate checkTelephoneDevices endpoint rather than getTelephoneDevices, then
        // matches the line the same way, failing with NoSuchElementException if no handset
        // matches.
        return getInstance()
                .serverApi
                .checkTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> isCheckedHandsetOnLine(handsetLine, handset))
                .firstOrError();
    }

    private static boolean isCheckedHandsetOnLine(String handsetLine, Handset handset) throws Exception {
        return handset.getLine().equals(handsetLine);
    }

    public static Completable setHandset(Handset handset) {
        return getInstance().serverApi.setHandset(new SetHandsetRequest(handset));
    }

    public static Single<EthernetDevicesResponse> getEthernetDevices(boolean wifi) {
        // The wifi flag picks the query, wifiDevicesQuery when true and ethernetDevicesQuery
        // otherwise; the result is typed as EthernetDevicesResponse either way.
        return Single.fromCallable(() -> createEthernetDevicesJson(wifi))
          .map(JSONFactory::toMap)
          .flatMap(map -> requestEthernetDevices(map));
    }

    private static JSONObject createEthernetDevicesJson(boolean wifi) throws Exception {
        return wifi ? JSONFactory.wifiDevicesQuery() : JSONFactory.ethernetDevicesQuery();
    }

    private static SingleSource requestEthernetDevices(Map ion) throws Exception {
        return getInstance().serverApi.getEthernetDevices(ion);
    }

    public static Single<USBDevicesResponse> getUsbDevices() {
        return Single.fromCallable(() -> JSONFactory.deviceListRequest())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestUsbDevices(map));
    }

    private static SingleSource requestUsbDevices(Map ion) throws Exception {
        return getInstance().serverApi.getUSBDevices(ion);
    }

    public static Single<LanDevicesResponse> getLanDevices() {
        return Single.fromCallable(() -> JSONFactory.lanDevicesQuery())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestLanDevices(map));
    }

    private static SingleSource requestLanDevices(Map ion) throws Exception {
        return getInstance().serverApi.getLanDevices(ion);
    }

    public static Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIp() {
        return getInstance().serverApi.getInternetBoxDeviceLocalIP();
    }

    public static Single<BaseResponse> toggleAp(boolean enable) {
        // Same deferred JSON-to-Map pattern as login; the body comes from
        // JSONFactory.setLedModeRequest with the enable flag.
        return Single.fromCallable(() -> createToggleApJson(enable))
          .map(JSONFactory::toMap)
          .flatMap(map -> requestToggleAp(map));
    }

    private static JSONObject createToggleApJson(boolean enable) throws Exception {
        return JSONFactory.setLedModeRequest(enable);
    }

    private static SingleSource requestToggleAp(Map ion) throws Exception {
        return getInstance().serverApi.toggleAP(ion);
    }

    public static Single<APFirstStatusResponse> getFirstApStatus() {
        return getInstance().serverApi.getFirstAPStatus();
    }

    public static Single<APSecondStatusResponse> getSecondApStatus() {
        // getSecondApStatus and getSecondApStatusAlt post to the same getSecondAPStatus endpoint
        // and differ only in the body: applicationStatusRequest here, softwareVersionRequest in
        // the alternate form.
        return Single.fromCallable(() -> createSecondApStatusJson())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestSecondApStatus(map));
    }

    private static JSONObject createSecondApStatusJson() throws Exception {
        return JSONFactory.applicationStatusRequest();
    }

    private static SingleSource requestSecondApStatus(Map ion) throws Exception {
        return getInstance().serverApi.getSecondAPStatus(ion);
    }

    public static Single<APSecondStatusResponse> getSecondApStatusAlt() {
        return Single.fromCallable(() -> createSecondApStatusAltJson())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestSecondApStatusAlt(map));
    }

    private static JSONObject createSecondApStatusAltJson() throws Exception {
        return JSONFactory.softwareVersionRequest();
    }

    private static SingleSource requestSecondApStatusAlt(Map ion) throws Exception {
        return getInstance().serverApi.getSecondAPStatus(ion);
    }

    public static Single<BaseResponse> toggleDataOnTheMove(boolean enabled) {
        // The enabled flag goes into the body built by setRnasEnabledRequest, sent through the
        // same deferred JSON-to-Map pattern.
        return Single.fromCallable(() -> createToggleDataOnTheMoveJson(enabled))
          .map(JSONFactory::toMap)
          .flatMap(map -> requestToggleDataOnTheMove(map));
    }

    private static JSONObject createToggleDataOnTheMoveJson(boolean enabled) throws Exception {
        return JSONFactory.setRnasEnabledRequest(enabled);
    }

    private static SingleSource requestToggleDataOnTheMove(Map ion) throws Exception {
        return getInstance().serverApi.toggleDataOnTheMove(ion);
    }

    public static Single<BooleanResponse> isDataOnTheMoveEnabled() {
        return Single.fromCallable(() -> createDataOnTheMoveEnabledJson())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestDataOnTheMoveEnabled(map));
    }

    private static JSONObject createDataOnTheMoveEnabledJson() throws Exception {
        return JSONFactory.getRnasEnabledRequest();
    }

    private static SingleSource requestDataOnTheMoveEnabled(Map ion) throws Exception {
        return getInstance().serverApi.getDataOnTheMoveEnabled(ion);
    }

    public static Single<DataOnTheMovePairingResponse> getDataOnTheMovePairing() {
        return Single.fromCallable(() -> createDataOnTheMovePairingJson())
          .map(JSONFactory::toMap)
          .flatMap(map -> requestDataOnTheMovePairing(map));
    }

    private static JSONObject createDataOnTheMovePairingJson() throws Exception {
        return JSONFactory.getRnasPairingRequest();
    }

    private static SingleSource requestDataOnTheMovePairing(Map ion) throws Exception {
        return getInstance().serverApi.getDataOnTheMovePairingd(ion);
    }

    public static Single<WLANSteeringResponse> getWlanSteeringStatus() {
        return getInstance().serverApi.getWLANSteeringStatus();
    }

    public static Single<ControlSchedulesResponse> getWlanSchedules() {
        // WLAN and parental-control schedules come from one endpoint, chosen by the request's
        // Type.
        return getInstance().serverApi.getCompleteSchedules(new CompleteSchedulesRequest(CompleteSchedulesRequest.Type.WLAN));
    }

    public static Single<ControlSchedulesResponse> getParentalControlSchedules() {
        return getInstance().serverApi.getCompleteSchedules(new CompleteSchedulesRequest(CompleteSchedulesRequest.Type.PARENTAL));
    }

    public static Single<ParentalControlAllaTiaIdResponse> getParentalControlAllaTiaId(String id) {
        return getInstance().serverApi.getParentalControlAllaTiaId(new FindMSTRequest(id));
    }

    public static Single<ParentalControlAllaTiaResponse> getParentalControlAllaTia(String accountName) {
        return getInstance()
                .serverApi
                .getParentalControlAllaTia(new GetMSTAllaTiaRequest(accountName))
                .onErrorReturn(e -> createEmptyAllaTia(accountName, e));
    }

    private static ParentalControlAllaTiaResponse createEmptyAllaTia(String accountName, Throwable e) throws Exception {
        return new ParentalControlAllaTiaResponse(accountName);
    }

    public static Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(String accountName) {
        return getInstance().serverApi.getParentalControlRemainingTime(new GetMSTAllaTiaRequest(accountName));
    }

    public static Single<StatusIntegerResponse> getMaxNumberOfContacts() {
        return getInstance().serverApi.getMaxNumberOfContacts();
    }

    public static Single<GetAllAccountsResponse> getAllContacts() {
        return getInstance().serverApi.getAllContacts();
    }

    public static Completable addContact(Contact contact) {
        return getInstance().serverApi.addContact(new AddContactRequest(contact));
    }

    public static Completable editContact(Contact contact) {
        return getInstance().serverApi.editContact(new EditContactRequest(contact));
    }

    public static Single<GetContactResponse> getContact(String id) {
        return getInstance().serverApi.getContact(new GetContactRequest(id));
    }

    public static Completable removeContact(String id) {
        return getInstance().serverApi.removeContact(new RemoveContactRequest(id));
    }

    public static Completable restartSession() {
        // Clears the stored session, waits 100 ms on the computation scheduler, then subscribes to
        // authenticate(). authenticate() itself is invoked while this chain is built, because
        // andThen takes a Completable that already exists; only its subscription waits for the
        // clear and the delay.
        return Completable.fromRunnable(NPClientRetrofitAPIHelper::clearLocalSession)
          .andThen(Completable.timer(100L, TimeUnit.MILLISECONDS, Schedulers.computation()))
          .andThen(IBAppHolder.getSettingsController().authenticate());
    }

    private static void clearLocalSession() {
        // A missing session is skipped, so restartSession still goes on to authenticate.
        Session session = IBAppHolder.getApp().getSession();
        if (session != null) {
            session.clearSession();
        }
    }

    private static String getWlanInterfaceName(WlanBand wifiType) {
        // Interface name passed to the service with each band-specific call; the default branch
        // covers 2.4 GHz and any band not listed.
        switch (wifiType) {
            case SPEED_5_GHZ:
                return "wl1";
            case GUEST:
                return "wlguest2";
            default:
                return "wl0";
        }
    }

    private static String getWifiDetailsSection(DetailsType type) {
        switch (type) {
            case GUEST:
                return "guest";
            default:
                return "lan";

        }
    }

    @Override
    public int getTimeoutMillis() {
        // 10 seconds when paired over Wi-Fi, 30 seconds otherwise.
        return IBAppHolder.getApp().isPairedWifi() ? 10000 : 30000;
    }

    // HTTP 401 or an "error: 13" body means the session is no longer authorized
    private static Boolean isAuthorizationError(Response r) {
        // A 401 status is decided without reading the body.
        if (r.code() == 401) return true;
        try {
            // matches() tests the whole body text: any text containing error, optional spaces, a
            // colon, optional spaces and 13 passes, such as {"error":13} or error : 130. Because .
            // does not cross newlines, the whole body must sit on one line to match.
            return r
                .body()
                .string()
              .matches(".*?(" + "error" + "\\s*" + ":" + "\\s*" + "13" + ")" + ".*?");
        } catch (Exception e) {}
        return false;
    }
}
