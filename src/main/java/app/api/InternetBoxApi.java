/*
 * Exposes the InternetBoxService endpoints as static RxJava calls. Every call goes through one of
 * two lazily created InternetBoxApi objects, and the static useLocalInstance flag picks one of
 * them at each getInstance call. The default-host object always targets InternetBoxConfig's home
 * host, while the other targets the gateway IP from NetworkChangeReceiver whenever one is known.
 * Each object registers four interceptors, one of them given logout as its callback, before
 * creating its service. Calls either wrap a JsonRequests builder in Single.fromCallable and
 * convert it with toMapSafe, or pass a typed request object straight to the service; several then
 * filter or map the reply.
 */
package app.api;

import android.text.TextUtils;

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
import com.dorvovex.internetbox.http.responses.InternetBoxOrientationResponse;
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

import api.request.RemoveContactRequest;
import api.request.SetNameRequest;
import api.request.IdRequest;
import api.request.ScheduleWlanRequest;
import api.request.SetHandsetRequest;
import api.request.SetPasswordRequest;
import api.request.SetViewedCallRequest;
import api.request.EnableRequest;
import com.dorvovex.internetbox.http.requests.ToggleWLANRequest;
import api.request.WlanConfigRequest;
import api.request.WlanBand;
import api.request.WlanTraverseRequest;
import api.request.AddContactRequest;
import api.request.AddUserRequest;
import api.request.GetServiceInfoRequest;
import api.request.CgnatSettingsRequest;
import api.request.PasswordRecoveryType;
import api.request.EventSubscriptionRequest;
import api.request.ClearCallListRequest;
import api.request.ProfileTypeRequest;
import api.request.NetworkZone;
import api.request.EditContactRequest;
import api.request.EditDeviceRequest;
import api.request.FindMSTRequest;
import api.request.GetContactRequest;
import api.request.GetMSTAllaTiaRequest;
import api.request.InterfaceTimeoutRequest;
import api.request.AllaTiaRequest;

import app.animation.lottie.ValueConverter;
import app.http.interceptor.UnauthorizedRetryInterceptor;
import app.http.interceptor.SessionAuthInterceptor;
import app.http.interceptor.LocalDeviceInterceptor;
import app.http.interceptor.FallbackHostInterceptor;
import app.http.service.InternetBoxService;
import app.info.transform.ApServiceInfoTransformer;
import app.json.BaseApi;
import app.json.request.JsonRequests;
import com.weldenor.homeapi.responses.BaseResponse;
import app.ui.AppAccessor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InternetBoxApi extends BaseApi {

    /**
     * Cached object built with useDefaultHost true, returned while useLocalInstance is set.
     */
    public static InternetBoxApi instance;
    /**
     * Cached object built with useDefaultHost false, returned while useLocalInstance is cleared;
     * once created it is kept even after the flag changes back.
     */
    public static InternetBoxApi fallbackInstance;
    /**
     * Starts true, so getInstance returns the default-host object until setUseLocalInstance(false)
     * is called while a gateway IP is known.
     */
    public static boolean useLocalInstance = true;

    /**
     * Maps a raw response to true only for HTTP 200; any other code, including other 2xx codes
     * such as 204, gives false.
     */
    public static final io.reactivex.functions.Function<Response, Boolean> successFilter = r -> r.code() == 200;

    public InternetBoxService service;

    /**
     * When true, the base URL is always the home host; when false, the gateway IP is used if
     * known, otherwise the home host.
     */
    public boolean useDefaultHost;

    public InternetBoxApi(boolean useDefaultHost) {
        this.useDefaultHost = useDefaultHost;
        // logout is handed to UnauthorizedRetryInterceptor as a method reference, and the
        // interceptors are registered in this order before createService runs.
        init(
                new UnauthorizedRetryInterceptor(InternetBoxApi::logout),
                new SessionAuthInterceptor(),
                new LocalDeviceInterceptor(),
                new FallbackHostInterceptor()
        );
        service = createService(InternetBoxService.class);
    }

    // Falls back to the local instance while no gateway address is known.
    public static void setUseLocalInstance(boolean localInstance) {
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();
        // The requested value is stored first and then overridden, so a call with false while
        // getGatewayIp is null or empty still leaves the flag true.
        useLocalInstance = localInstance;

        if (TextUtils.isEmpty(gatewayIp)) {
            useLocalInstance = true;
        }
    }

    public static boolean isLocalInstance() {
        return useLocalInstance;
    }

    /**
     * synchronized, so two threads that both find a null field cannot each create and store their
     * own object.
     */
    public static synchronized InternetBoxApi getInstance() {
        if (isLocalInstance()) {
            if (instance == null) {
                instance = new InternetBoxApi(true);
            }
            return instance;
        } else {
            if (fallbackInstance == null) {
                fallbackInstance = new InternetBoxApi(false);
            }
            return fallbackInstance;
        }
    }

    public static HttpUrl withHostOverride(HttpUrl httpUrl, boolean useDefaultHost) {
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();

        return httpUrl.newBuilder()
                .host(useDefaultHost || TextUtils.isEmpty(gatewayIp)
                        ? InternetBoxConfig.getHomeHost()
                        : gatewayIp)
                .build();
    }

    @Override
    public String getBaseUrl() {
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();

        // Read on each call, so the host follows the current gateway IP; the result carries no
        // port or trailing path.
        return "http://" + (useDefaultHost || TextUtils.isEmpty(gatewayIp)
                ? InternetBoxConfig.getHomeHost()
                : gatewayIp);
    }

    @Override
    public int getTimeoutMillis() {
        // 10 s while the app reports paired Wi-Fi, otherwise 30 s.
        return AppAccessor.getApp().isPairedWifi() ? 10000 : 30000;
    }

    public static Single<retrofit2.Response<LoginResponse>> login(String userName, String password) {
        // fromCallable defers building the request until subscription, so a builder exception
        // reaches the subscriber as onError, and getInstance inside flatMap picks the instance at
        // subscription time rather than at call time. The raw retrofit2 Response is returned so
        // the caller can inspect status and headers.
        return Single.fromCallable(() -> JsonRequests.createContextRequest(userName, password))
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.login(request));
    }

    public static Completable startPairing() {
        // Here getInstance runs when this method is called, so the instance is fixed before
        // subscription, unlike the fromCallable-based calls.
        return getInstance().service.startPairing();
    }

    public static Single<BooleanResponse> isDataOnTheMoveEnabled() {
        return Single.fromCallable(JsonRequests::getRnasEnabledRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getDataOnTheMoveEnabled(request));
    }

    public static Single<DataOnTheMovePairingResponse> getDataOnTheMovePairing() {
        return Single.fromCallable(JsonRequests::getRnasPairingRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getDataOnTheMovePairingd(request));
    }

    public static Single<Boolean> isSipEnabled() {
        // Reduces the extension status reply to its enabled flag.
        return getInstance().service.getSIPExtensionsStatus()
                .map(SIPExtensionStatusResponse::isEnabled);
    }

    public static Single<BaseResponse> toggleDataOnTheMove(boolean enable) {
        return Single.fromCallable(() -> JsonRequests.setRnasEnabledRequest(enable))
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.toggleDataOnTheMove(request));
    }

    public static Single<BaseResponse> toggleAp(boolean enable) {
        return Single.fromCallable(() -> JsonRequests.setModeRequest(enable))
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.toggleAP(request));
    }

    public static Single<InternetBoxOrientationResponse> getInternetBoxOrientation() {
        return getInstance().service.getInternetBoxOrientation();
    }

    public static Single<ResponseBody> setGuestWlanTimer(GuestWLANTimer timer) {
        // The timer's toString() form is the value sent in the request.
        return getInstance().service.setGuestWLANTimer(new InterfaceTimeoutRequest(timer.toString()));
    }

    public static Single<StatusLongResponse> getGuestWlanTimer() {
        // Reading uses the same request type with a null value instead of a timer.
        return getInstance().service.getGuestWLANTimer(new InterfaceTimeoutRequest(null));
    }

    public static Single<DSLChannelStatsResponse> getDslChannelStats() {
        return getInstance().service.getDSLChannelStats();
    }

    public static Single<StatusStringResponse> getDectVersion() {
        return getInstance().service.getDECTVersion();
    }

    public static Single<StatusBooleanResponse> getDectStatus() {
        return getInstance().service.getDECTStatus();
    }

    public static Single<StatusBooleanResponse> getWlanStatus(String type) {
        return getInstance().service.getWlanStatus(type);
    }

    public static String wifiTypeName(NetworkZone zone) {
        // GUEST maps to "guest"; every other zone maps to "lan".
        switch (zone) {
            case GUEST:
                return "guest";
            default:
                return "lan";
        }
    }

    public static Single<ResponseBody> toggleWlan(boolean wifiType, boolean enabled) {
        return getInstance().service.toggleWLAN(ToggleWLANRequest.ofModes(wifiType, enabled));
    }

    public static Single<WifiSettingsResponse> getWifiDetails(NetworkZone zone) {
        return getInstance().service.getWifiDetails(wifiTypeName(zone), new WlanTraverseRequest());
    }

    public static Single<WifiStateResponse> getWifiState() {
        return getInstance().service.getWifiState();
    }

    public static Single<ResponseBody> toggleGuestWlan(boolean enabled) {
        return getInstance().service.toggleGuestWLAN(ToggleWLANRequest.ofEnable(enabled));
    }

    public static Completable setWifiSettings(WlanBand band, WLANSettings wlanSettings) {

        WiFiDetails details;
        // SPEED_5_GHZ picks the 5 GHz details, GUEST the guest details, and every other band the
        // 2.4 GHz details.
        switch (band) {
            case SPEED_5_GHZ:
                details = wlanSettings.getFrequency5GHz();
                break;
            case GUEST:
                details = wlanSettings.getGuestWiFiDetails();
                break;
            default:
                details = wlanSettings.getFrequency2GHz();
        }

        String name = details.getSSID();
        String password = details.getPassword();
        // The same path value is used both in the request body and as the service path argument.
        String wifiType = details.getWifiTypePath();
        String encryption = details.getEncryption().toString();

        // The details are read and the request is built when this method is called, not when the
        // Completable is subscribed.
        WlanConfigRequest request = new WlanConfigRequest(name, password, encryption, band, wifiType);

        return getInstance().service.setWifiSettings(wifiType, request);
    }

    public static Single<WANInfoResponse> getConnectionType() {
        return getInstance().service.getConnectionType();
    }

    public static Single<WLANSteeringResponse> getWlanSteeringStatus() {
        return getInstance().service.getWLANSteeringStatus();
    }

    public static Completable togglePasswordRecovery(boolean enable) {
        return getInstance().service.togglePasswordRecovery(new EnableRequest(enable));
    }

    public static Single<ButtonPressedResponse> checkButtonPressed(PasswordRecoveryType eventId, int duration) {
        // Sends the enum's value field together with the duration in the subscription request.
        return getInstance().service.checkButtonPressed(new EventSubscriptionRequest(eventId.value, duration));
    }

    public static Single<APFirstStatusResponse> getFirstApStatus() {
        return getInstance().service.getFirstAPStatus();
    }

    public static Single<GetTimeResponse> getTime() {
        return getInstance().service.getTime();
    }

    public static Single<APSecondStatusResponse> getSecondApStatus() {
        return Single.fromCallable(JsonRequests::getApplicationStatusRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getSecondAPStatus(request));
    }

    public static Single<APSecondStatusResponse> getSecondApStatusByMode() {
        // Hits the same endpoint as getSecondApStatus but with the software-version request, so
        // callers get the same response type filled from a different query.
        return Single.fromCallable(JsonRequests::getSoftwareVersionRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getSecondAPStatus(request));
    }

    public static Single<APInfoResponse> setApIp() {
        return getInstance().service.setAPip();
    }

    public static Single<TelephonyDevicesResponse> getTelephonyDevices() {
        return getInstance().service.getTelephoneDevices();
    }

    public static Single<ControlSchedulesResponse> getWlanSchedules() {
        // WLAN and parental schedules share one endpoint and differ only in the profile type sent.
        return getInstance().service.getCompleteSchedules(new ProfileTypeRequest(ProfileTypeRequest.ProfileType.WLAN));
    }

    public static Single<ControlSchedulesResponse> getParentalControlSchedules() {
        return getInstance().service.getCompleteSchedules(new ProfileTypeRequest(ProfileTypeRequest.ProfileType.PARENTAL));
    }

    public static Single<GetAllAccountsResponse> getAllContacts() {
        return getInstance().service.getAllContacts();
    }

    public static Single<StatusIntegerResponse> getMaxNumberOfContacts() {
        return getInstance().service.getMaxNumberOfContacts();
    }

    public static Single<GetContactResponse> getContact(String contactId) {
        return getInstance().service.getContact(new GetContactRequest(contactId));
    }

    public static Completable addContact(Contact contact) {
        return getInstance().service.addContact(new AddContactRequest(contact));
    }

    public static Completable editContact(Contact contact) {
        return getInstance().service.editContact(new EditContactRequest(contact));
    }

    public static Completable removeContact(String contactId) {
        return getInstance().service.removeContact(new RemoveContactRequest(contactId));
    }

    public static Single<MIBsResponse> getMibs() {
        return getInstance().service.getMibs();
    }

    public static Completable setPassword(String password) {
        return getInstance().service.setPassword(new SetPasswordRequest(password));
    }

    public static Single<Handset> getHandsetByLine(String line) {
        // Fetches the full handset list and emits the first handset whose line equals the
        // argument; if none matches, firstOrError fails with NoSuchElementException.
        return getHandsets()
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> handset.getLine().equals(line))
                .firstOrError();
    }

    public static Maybe<Handset> getHandsetByAuthUser(String authUser) {
        // The argument is the receiver of equals, so handsets with a null auth user name simply do
        // not match; completes empty when none matches.
        return getHandsets()
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> authUser.equals(handset.getAuthUserName()))
                .firstElement();
    }

    public static Maybe<Handset> getHandset(int index) {
        // Completes empty when index is past the end of the list; a negative index makes elementAt
        // throw IndexOutOfBoundsException as soon as this method runs.
        return getHandsets()
                .flatMapObservable(Observable::fromIterable)
                .elementAt(index);
    }

    public static Single<Handset> checkTelephoneHandset(String line) {
        // Uses the checkTelephoneDevices endpoint instead of getTelephoneDevices, then matches on
        // line like getHandsetByLine, failing with NoSuchElementException when nothing matches.
        return getInstance().service.checkTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> handset.getLine().equals(line))
                .firstOrError();
    }

    public static Single<USBDevicesResponse> getUsbDevices() {
        return Single.fromCallable(JsonRequests::listDevicesRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getUSBDevices(request));
    }

    public static Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(String id) {
        return getInstance().service.getParentalControlRemainingTime(new GetMSTAllaTiaRequest(id));
    }

    public static Single<ParentalControlAllaTiaIdResponse> getParentalControlAllaTiaId(String id) {
        return getInstance().service.getParentalControlAllaTiaId(new FindMSTRequest(id));
    }

    public static Single<ParentalControlAllaTiaResponse> getParentalControlAllaTia(String id) {
        // Any error, network or parsing, is replaced by a response built from the id, so
        // subscribers never see an error from this call.
        return getInstance().service.getParentalControlAllaTia(new GetMSTAllaTiaRequest(id))
                .onErrorReturn(exception -> new ParentalControlAllaTiaResponse(id));
    }

    public static Single<NPDeviceInfoResponse> getDeviceInfo() {
        return getInstance().service.getDeviceInfo();
    }

    public static Single<StatusBooleanResponse> isBehindNat() {
        return getInstance().service.isBehindNAT(new CgnatSettingsRequest());
    }

    public static Single<APServiceInfoResponse> getAppServiceInfo() {
        // The reply passes through ApServiceInfoTransformer before reaching the subscriber.
        return getInstance().service.getAppServiceInfo(new GetServiceInfoRequest())
                .compose(new ApServiceInfoTransformer());
    }

    public static Maybe<PCBUser> getVoiceAssistantUser() {
        // Emits the first user whose isVoiceAssistant is true, or completes empty when no user
        // qualifies.
        return getInstance().service.getUsers()
                .map(GetUsersResponse::getUsers)
                .flatMapObservable(Observable::fromIterable)
                .filter(PCBUser::isVoiceAssistant)
                .firstElement();
    }

    public static Single<List<PCBUser>> getSmartvoiceUsers(boolean smartvoiceOnly) {
        return getInstance().service.getUsers()
                .map(GetUsersResponse::getUsers)
                .flatMapObservable(Observable::fromIterable)
                .filter(user -> !smartvoiceOnly || user.isSmartvoice())
                .collectInto(new ArrayList<PCBUser>(), List::add);
    }

    public static Maybe<List<PCBUser>> getUsersUpTo(boolean smartvoiceOnly, int max) {
        // Emits the list only when its size is strictly below max. For example, with max 5, four
        // users give the list and five users give an empty Maybe.
        return getSmartvoiceUsers(smartvoiceOnly)
                .filter(users -> users.size() < max);
    }

    public static Completable removeUser(String name) {
        return getInstance().service.removeUser(new SetNameRequest(name));
    }

    public static Completable addUser(PCBUser user) {
        return getInstance().service.addUser(
                new AddUserRequest(
                        user.getName(),
                        user.getPassword(),
                        user.getFriendlyName(),
                        user.getGroups()));
    }

    public static Single<LanDevicesResponse> getLanDevices() {
        return Single.fromCallable(JsonRequests::lanStatusRequest)
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getLanDevices(request));
    }

    public static Single<EthernetDevicesResponse> getEthernetDevices(boolean is5Ghz) {
        // true selects the Wi-Fi status request and false the Ethernet status request; both go to
        // the same endpoint and return the same response type.
        return Single.fromCallable(() -> is5Ghz ? JsonRequests.wifiStatusRequest()
                : JsonRequests.ethernetStatusRequest())
                .map(JsonRequests::toMapSafe)
                .flatMap(request -> getInstance().service.getEthernetDevices(request));
    }

    public static Completable resetTimeLimit(String id) {
        IdRequest request = new IdRequest(id);
        return getInstance().service.resetTimeLimit(request);
    }

    public static Completable setHandset(Handset handset) {
        return getInstance().service.setHandset(new SetHandsetRequest(handset));
    }

    public static Completable setViewedCall(Call call) {
        return getInstance().service.setViewedCall(new SetViewedCallRequest(call.getId(), call.isViewed()));
    }

    public static Completable clearCallList(Call call) {
        return getInstance().service.clearCallList(new ClearCallListRequest(call.getId()));
    }

    public static Completable scheduleWlan(WLANScheduleState schedule) {
        // This overload builds the request from the schedule state alone, while the one below also
        // takes a day and builds a time-of-day request.
        return getInstance().service.scheduleWLAN(ScheduleWlanRequest.fromWlanState(schedule));
    }

    public static Completable scheduleWlan(String day, WLANScheduleState schedule) {
        return getInstance().service.scheduleWLAN(ScheduleWlanRequest.fromTimeOfDayState(day, schedule));
    }

    public static Completable scheduleAllowedParentalControlTime(AllaTiaEntry entry, boolean isConfigId) {
        AllaTiaRequest request = new AllaTiaRequest(entry, isConfigId);
        return getInstance().service.scheduleAllowedParentalControlTime(request);
    }

    public static Single<List<Handset>> getHandsets() {
        // getHandsetByLine, getHandsetByAuthUser and getHandset all start from this list.
        return getTelephonyDevices().map(TelephonyDevicesResponse::getResponseDevices);
    }

    public static Single<ResponseBody> editDevice(String deviceName, String deviceMacAddress, String contact) {
        EditDeviceRequest editDeviceRequest = new EditDeviceRequest(deviceName, deviceMacAddress, contact);
        return getInstance().service.getEditDevice(editDeviceRequest);
    }

    public static Single<List<ListGroupsResponse.Group>> getGroups() {
        return getInstance().service.getGroups().map(ListGroupsResponse::getGroups);
    }

    public static Completable logout() {
        // The session is cleared only if one exists, so logging out with no session still
        // completes.
        return Completable.fromRunnable(() -> {
            Session session = AppAccessor.getApp().getSession();
            if (session != null) {
                session.clearSession();
            }
        })
                .andThen(Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .doOnComplete(() -> AppAccessor.getLocalizer().reconnect());
    }

    public static Single<SIPStatusResponse> getSipStatus() {
        return getInstance().service.getSIPStatus();
    }

    public static Single<List<Call>> getCallList() {
        return getInstance().service.getCallList()
                .map(CallListResponse::getCallList);
    }

    public static Completable startRecoveryPassword() {
        return InternetBoxApi.getInstance().service.startRecoveryPassword();
    }

    public static Completable stopRecoveryPassword() {
        return InternetBoxApi.getInstance().service.stopRecoveryPassword();
    }

    public static Single<NPPasswordRecoveryStatusResponse> getRecoveryPasswordStatus() {
        return InternetBoxApi.getInstance().service.getRecoveryPasswordStatus();
    }

    public static Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIp() {
        return InternetBoxApi.getInstance().service.getInternetBoxDeviceLocalIP();
    }

    public static Single<List<Trunk>> getTrunks() {
        // Trunks are taken from the SIP status reply, so any SIP status error also fails this
        // call.
        return getSipStatus()
                .map(SIPStatusResponse::getTrunks);
    }
}
