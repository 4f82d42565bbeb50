/*
 * Declares a device's HTTP API as a Retrofit interface covering telephony, phonebook, users,
 * password recovery, Wi-Fi, access point, scheduler and parental-time calls. Most calls POST to a
 * sysbus path whose last segment names the remote method after a colon. Another group POSTs to the
 * single ws path, where only the request body, often an untyped Map, selects the operation, and
 * the declared response type decides how the reply is decoded. Many calls set a Content-Type
 * through @Headers that replaces the converter's own media type. The interface holds no state, and
 * nothing here requires login to be called first.
 */
package app.http.service;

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

import api.request.AddContactRequest;
import api.request.AddUserRequest;
import api.request.CgnatSettingsRequest;
import api.request.ClearCallListRequest;
import api.request.EditContactRequest;
import api.request.EditDeviceRequest;
import api.request.EnableRequest;
import api.request.EventSubscriptionRequest;
import api.request.FindMSTRequest;
import api.request.GetContactRequest;
import api.request.GetMSTAllaTiaRequest;
import api.request.GetServiceInfoRequest;
import api.request.IdRequest;
import api.request.InterfaceTimeoutRequest;
import api.request.ProfileTypeRequest;
import api.request.RemoveContactRequest;
import api.request.ScheduleWlanRequest;
import api.request.SetHandsetRequest;
import api.request.SetNameRequest;
import api.request.SetPasswordRequest;
import api.request.SetViewedCallRequest;
import api.request.AllaTiaRequest;
import com.dorvovex.internetbox.http.requests.ToggleWLANRequest;
import api.request.WlanConfigRequest;
import api.request.WlanTraverseRequest;
import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InternetBoxService {

    /**
     * Interface fields are implicitly public, static and final, so this three-name array is shared
     * by every user of the interface, in the order wl0, wl1, wlguest2.
     */
    String[] WLAN_INTERFACES = {"wl0", "wl1", "wlguest2"};

    @POST("sysbus/VoiceService/VoiceApplication:getCallList")
    Single<CallListResponse> getCallList();

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/VoiceService/VoiceApplication:clearCallList")
    Completable clearCallList(@Body ClearCallListRequest request);

    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> getTelephoneDevices();

    // Same endpoint as getTelephoneDevices, sent as an idle request
    @Headers("idle: true")
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> checkTelephoneDevices();

    /**
     * Wrapping the result in Response keeps the status code and headers available. With the RxJava
     * call adapter, non-2xx replies are emitted instead of failing, so the caller must check
     * isSuccessful() itself. The Map body is serialized as a JSON object.
     */
    @Headers({
            "Content-Type: application/x-sah-ws-4-call+json",
            "Authorization: X-Sah-Login",
            "X-Requested-With: XMLHttpRequest",
            "Accept: */*"
    })
    @POST("ws")
    Single<Response<LoginResponse>> login(@Body Map<String, Object> request);

    /**
     * Carries the same idle: true header as checkTelephoneDevices; this interface gives the header
     * no special handling beyond sending it.
     */
    @Headers("idle: true")
    @POST("sysbus/Time:getTime")
    Single<GetTimeResponse> getTime();

    /**
     * Returns the raw ResponseBody without conversion, so the caller decides how to read it and
     * must close it; toggleGuestWLAN below sends the same request type to Guest:set instead of
     * Wifi:set.
     */
    @Headers({
            "Content-Type: application/x-sah-ws-4-call+json"
    })
    @POST("sysbus/NMC/Wifi:set")
    Single<ResponseBody> toggleWLAN(@Body ToggleWLANRequest request);

    @Headers({
            "Content-Type: application/x-sah-ws-4-call+json"
    })
    @POST("sysbus/NMC/Guest:set")
    Single<ResponseBody> toggleGuestWLAN(@Body ToggleWLANRequest request);

    /**
     * Posts to ws, so the operation that runs depends only on the EditDeviceRequest contents, and
     * the reply is left unparsed.
     */
    @Headers({
            "Content-Type: application/x-sah-ws-4-call+json"
    })
    @POST("ws")
    Single<ResponseBody> getEditDevice(@Body EditDeviceRequest request);

    @POST("sysbus/PasswordRecovery:getStatus")
    Single<NPPasswordRecoveryStatusResponse> getRecoveryPasswordStatus();

    /**
     * Password recovery status and device info are plain reads with no body; their replies decode
     * into their own response classes.
     */
    @POST("sysbus/DeviceInfo:get")
    Single<NPDeviceInfoResponse> getDeviceInfo();

    /**
     * Uses the event-1 media type rather than the ws-4 one used by most calls; setPassword and
     * checkButtonPressed do the same.
     */
    @Headers({
            "Content-Type: application/x-sah-event-1-call+json"
    })
    @POST("sysbus/PasswordRecovery:setEnable")
    Completable togglePasswordRecovery(@Body EnableRequest enableRequest);

    @Headers({
            "Content-Type: application/x-sah-event-1-call+json"
    })
    @POST("sysbus/PasswordRecovery:setPassword")
    Completable setPassword(@Body SetPasswordRequest setPasswordRequest);

    @POST("sysbus/UserManagement:getUsers")
    Single<GetUsersResponse> getUsers();

    /**
     * Start and stop take no arguments and return Completable, so a caller learns only whether the
     * HTTP call succeeded; the resulting state can be read back with getRecoveryPasswordStatus.
     */
    @POST("sysbus/PasswordRecovery:start")
    Completable startRecoveryPassword();

    @POST("sysbus/PasswordRecovery:stop")
    Completable stopRecoveryPassword();

    /**
     * Phonebook edits, removals, additions and lookups all send the ws-4 media type, and their
     * endpoint paths address contacts by unique ID.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:modifyContactByUniqueID")
    Completable editContact(@Body EditContactRequest contactRequest);

    @POST("sysbus/VoiceService/VoiceApplication:listGroups")
    Single<ListGroupsResponse> getGroups();

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:removeContactByUniqueID")
    Completable removeContact(@Body RemoveContactRequest removeContactRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:addContactAndGenUUID")
    Completable addContact(@Body AddContactRequest addContactRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:getContactByUniqueID")
    Single<GetContactResponse> getContact(@Body GetContactRequest getContactRequest);

    /**
     * Unlike the phonebook calls, addUser and removeUser set no Content-Type header, so the body
     * carries whatever media type the configured converter produces; removeUser sends a
     * SetNameRequest.
     */
    @POST("sysbus/UserManagement:addUser")
    Completable addUser(@Body AddUserRequest request);

    @POST("sysbus/UserManagement:removeUser")
    Completable removeUser(@Body SetNameRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/VoiceService/VoiceApplication:setViewedCallList")
    Completable setViewedCall(@Body SetViewedCallRequest setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/VoiceService/VoiceApplication:setHandset")
    Completable setHandset(@Body SetHandsetRequest setViewedCallRequest);

    @POST("sysbus/Phonebook:getAllContacts")
    Single<GetAllAccountsResponse> getAllContacts();

    /**
     * DECT base state and version decode into generic status wrappers, one boolean and one string.
     */
    @POST("sysbus/DECT:getBaseState")
    Single<StatusBooleanResponse> getDECTStatus();

    @POST("sysbus/DECT:getVersion")
    Single<StatusStringResponse> getDECTVersion();

    @POST("sysbus/NMC:getLANIP")
    Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIP();

    @POST("sysbus/Phonebook:getMaxNumberOfContacts")
    Single<StatusIntegerResponse> getMaxNumberOfContacts();

    /**
     * Posts to ws with the event-1 media type and decodes the reply as ButtonPressedResponse; the
     * EventSubscriptionRequest body selects what is requested.
     */
    @Headers("Content-Type: application/x-sah-event-1-call+json")
    @POST("ws")
    Single<ButtonPressedResponse> checkButtonPressed(@Body EventSubscriptionRequest setViewedCallRequest);

    /**
     * These four calls (Ethernet, USB, LAN devices and second AP status) share the ws path, the
     * header and an untyped Map body. Only the map contents and the declared response type tell
     * them apart, so a map built for the wrong call is still decoded into this method's class or
     * fails conversion.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<EthernetDevicesResponse> getEthernetDevices(@Body Map<String, Object> setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<USBDevicesResponse> getUSBDevices(@Body Map<String, Object> setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<LanDevicesResponse> getLanDevices(@Body Map<String, Object> setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<APSecondStatusResponse> getSecondAPStatus(@Body Map<String, Object> setViewedCallRequest);

    /**
     * The first AP status comes from a fixed sysbus method with no body, while getSecondAPStatus
     * above goes through ws with a map the caller builds.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/APController/PowerManagement:getMode")
    Single<APFirstStatusResponse> getFirstAPStatus();

    /**
     * Reading and setting the activation timer send the same InterfaceTimeoutRequest type to the
     * paired getActivationTimer and setActivationTimer methods; the setter returns its reply
     * unparsed.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/WlanTimer:getActivationTimer")
    Single<StatusLongResponse> getGuestWLANTimer(@Body InterfaceTimeoutRequest interfaceTimeoutRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/WlanTimer:setActivationTimer")
    Single<ResponseBody> setGuestWLANTimer(@Body InterfaceTimeoutRequest interfaceTimeoutRequest);

    /**
     * The path value is URL-encoded before insertion, so a slash in it arrives as %2F and stays
     * inside one segment; for example, "wl0" yields sysbus/NeMo/Intf/wl0:isUp.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{wlan_path}:isUp")
    Single<StatusBooleanResponse> getWlanStatus(@Path("wlan_path") String path);

    @POST("sysbus/NMC/Orientation:get")
    Single<InternetBoxOrientationResponse> getInternetBoxOrientation();

    /**
     * Schedules are read by profile type here and added through scheduleWLAN; both calls go to the
     * Scheduler object.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Scheduler:getCompleteSchedules")
    Single<ControlSchedulesResponse> getCompleteSchedules(@Body ProfileTypeRequest profileTypeRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Scheduler:addSchedule")
    Completable scheduleWLAN(@Body ScheduleWlanRequest scheduleWlanRequest);

    /**
     * The request goes to NMC:getWANStatus, and the reply is decoded as WANInfoResponse.
     */
    @POST("sysbus/NMC:getWANStatus")
    Single<WANInfoResponse> getConnectionType();

    @POST("sysbus/NMC/Wifi:startPairing")
    Completable startPairing();

    /**
     * Three consecutive calls reach ws with Map bodies: two read pairing and enabled state, and
     * toggleDataOnTheMove changes it, returning a BaseResponse rather than a Completable so the
     * reply can be inspected.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<DataOnTheMovePairingResponse> getDataOnTheMovePairingd(@Body Map<String, Object> setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<BooleanResponse> getDataOnTheMoveEnabled(@Body Map<String, Object> setViewedCallRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<BaseResponse> toggleDataOnTheMove(@Body Map<String, Object> setViewedCallRequest);


    /**
     * Posts to APController/LAN:get with no body and decodes the reply as APInfoResponse, so the
     * call only reads data.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/APController/LAN:get")
    Single<APInfoResponse> setAPip();


    /**
     * Power mode is read through getFirstAPStatus and written here through the matching setMode
     * method with a Map body.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/APController/PowerManagement:setMode")
    Single<BaseResponse> toggleAP(@Body Map<String, Object> setViewedCallRequest);


    /**
     * {wlan_path} is filled and encoded the same way as in getWlanStatus; as a Completable, the
     * call reports only success or an HTTP failure.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{wlan_path}:setWLANConfig")
    Completable setWifiSettings(@Path("wlan_path") String wlanName, @Body WlanConfigRequest request);

    @POST("sysbus/VoiceService/VoiceApplication:getSipExtensionsStatus")
    Single<SIPExtensionStatusResponse> getSIPExtensionsStatus();

    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Single<SIPStatusResponse> getSIPStatus();

    /**
     * Sends a CgnatSettingsRequest to the hasFlag method of the data interface and reads a boolean
     * status.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/data:hasFlag")
    Single<StatusBooleanResponse> isBehindNAT(@Body CgnatSettingsRequest cgnatSettingsRequest);

    /**
     * Among the ToD calls, setMST writes with an AllaTiaRequest, and getMST and statsMST both take
     * a GetMSTAllaTiaRequest but decode into different responses. findMST returns an id, and
     * resetMST takes an IdRequest.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:setMST")
    Completable scheduleAllowedParentalControlTime(@Body AllaTiaRequest setMSTRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:getMST")
    Single<ParentalControlAllaTiaResponse> getParentalControlAllaTia(@Body GetMSTAllaTiaRequest getMSTAllaTiaRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:findMST")
    Single<ParentalControlAllaTiaIdResponse> getParentalControlAllaTiaId(@Body FindMSTRequest getMSTAllaTiaRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:statsMST")
    Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(@Body GetMSTAllaTiaRequest getMSTAllaTiaRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:resetMST")
    Completable resetTimeLimit(@Body IdRequest idRequest);

    /**
     * Unlike getMibs below, this getMIBs call takes the interface name as an encoded path segment
     * and a WlanTraverseRequest body.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{details_path}:getMIBs")
    Single<WifiSettingsResponse> getWifiDetails(@Path("details_path") String wlanName, @Body WlanTraverseRequest request);

    @POST("sysbus/NMC/Wifi:get")
    Single<WifiStateResponse> getWifiState();

    @POST("sysbus/SSW/Steering:get")
    Single<WLANSteeringResponse> getWLANSteeringStatus();

    /**
     * The Authorization header is a fixed literal in the annotation rather than a parameter, so
     * this method always sends that exact value.
     */
    @Headers({"Content-Type: application/x-sah-ws-4-call+json", "Authorization: X-Sah null"})
    @POST("ws")
    Single<APServiceInfoResponse> getAppServiceInfo(@Body GetServiceInfoRequest serviceInfoRequest);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path the
     * base URL has, so with a base URL ending in /api/ the /api/ part is not used.
     */
    @POST("/sysbus/NeMo/Intf/data:getMIBs")
    Single<MIBsResponse> getMibs();

    /**
     * Uses the same root-relative resolution as getMibs, here targeting the dsl0 interface.
     */
    @POST("/sysbus/NeMo/Intf/dsl0:getDSLChannelStats")
    Single<DSLChannelStatsResponse> getDSLChannelStats();
}
