/*
 * Maps operations on the box to Retrofit POST calls that return RxJava Single or Completable
 * values, and each request runs only when its result is subscribed to. Most paths name a sysbus
 * object and method. Several calls share the single ws path and differ only in the body and
 * headers they send, so there the body alone chooses what the box does. Reads parse into response
 * types, most writes return Completable and discard the reply, and a few hand back the raw
 * ResponseBody. Calls without a @Body are posted with an empty body.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.AddContactRequest;
import com.dorvovex.internetbox.http.requests.AddUserRequest;
import com.dorvovex.internetbox.http.requests.AppServiceInfoRequest;
import com.dorvovex.internetbox.http.requests.BehindNATRequest;
import com.dorvovex.internetbox.http.requests.ButtonPressedRequest;
import com.dorvovex.internetbox.http.requests.ClearCallListRequest;
import com.dorvovex.internetbox.http.requests.CompleteSchedulesRequest;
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

public interface NPServerRetrofitInterface {

    /**
     * Interface fields are implicitly public static final; this one holds three interface names.
     */
    String[] wlanInterfaceNames = {"wl0", "wl1", "wlguest2"};

    @POST("sysbus/DeviceInfo:get")
    Single<NPDeviceInfoResponse> getDeviceInfo();

    /**
     * Both toggle methods take the same request type and differ only in the Wifi or Guest object
     * on the path; the declared Content-Type replaces the converter's media type for the JSON
     * body.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/Wifi:set")
    public Single<ResponseBody> toggleWLAN(@Body ToggleWLANRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/Guest:set")
    public Single<ResponseBody> toggleGuestWLAN(@Body ToggleWLANRequest request);

    /**
     * Reading and setting the guest timer share GuestWLANTimerRequest, but the getter parses a
     * long status while the setter returns the raw body, which the caller must read and close.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/WlanTimer:getActivationTimer")
    public Single<StatusLongResponse> getGuestWLANTimer(@Body GuestWLANTimerRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NMC/WlanTimer:setActivationTimer")
    public Single<ResponseBody> setGuestWLANTimer(@Body GuestWLANTimerRequest request);

    /**
     * Shares its request type with getParentalControlRemainingTime, so one built request fits both
     * the getMST and statsMST paths.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:getMST")
    Single<ParentalControlAllaTiaResponse> getParentalControlAllaTia(@Body GetMSTAllaTiaRequest request);

    /**
     * The first AP status comes from a fixed sysbus path with no body, while the second goes
     * through ws and depends entirely on the map the caller passes.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/APController/PowerManagement:getMode")
    Single<APFirstStatusResponse> getFirstAPStatus();

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    Single<APSecondStatusResponse> getSecondAPStatus(@Body Map<String, Object> params);

    /**
     * Posts to LAN:get with an empty body and parses the reply as APInfoResponse.
     */
    @POST("sysbus/APController/LAN:get")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    Single<APInfoResponse> setAPip();

    /**
     * Wrapping the result in Response exposes the status code and headers next to the parsed
     * LoginResponse, and with the RxJava adapter a non-2xx status arrives as a Response rather
     * than as an error.
     */
    @Headers({"Content-Type: application/x-sah-ws-4-call+json", "Authorization: X-Sah-Login", "X-Requested-With: XMLHttpRequest", "Accept: */*"})
    @POST("ws")
    Single<Response<LoginResponse>> login(@Body Map<String, Object> params);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/APController/PowerManagement:setMode")
    Single<BaseResponse> toggleAP(@Body Map<String, Object> params);

    /**
     * Completable completes on success and drops the reply, so nothing the box returns for the new
     * schedule reaches the caller.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Scheduler:addSchedule")
    public Completable scheduleWLAN(@Body ScheduleWlanRequest request);

    /**
     * The three Data on the Move calls all post to ws, so the map picks the operation and the
     * declared return type must match the reply that map produces.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<BaseResponse> toggleDataOnTheMove(@Body Map<String, Object> params);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<BooleanResponse> getDataOnTheMoveEnabled(@Body Map<String, Object> params);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<DataOnTheMovePairingResponse> getDataOnTheMovePairingd(@Body Map<String, Object> params);

    /**
     * Sent with an empty body and no Content-Type, and completion only signals an accepted HTTP
     * request.
     */
    @POST("sysbus/NMC/Wifi:startPairing")
    public Completable startPairing();

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:setMST")
    public Completable scheduleAllowedParentalControlTime(@Body ParentalControlTimeRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:resetMST")
    public Completable resetTimeLimit(@Body ResetTimeLimitRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:statsMST")
    Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(@Body GetMSTAllaTiaRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/ToD:findMST")
    Single<ParentalControlAllaTiaIdResponse> getParentalControlAllaTiaId(@Body FindMSTRequest request);

    /**
     * Sends an EditDeviceRequest to ws and hands back the raw body unparsed, for the caller to
     * read and close.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<ResponseBody> getEditDevice(@Body EditDeviceRequest request);

    /**
     * Uses the event content type instead of the ws-4 call type used by most methods here;
     * setPassword and togglePasswordRecovery send it too.
     */
    @Headers("Content-Type: application/x-sah-event-1-call+json")
    @POST("ws")
    Single<ButtonPressedResponse> checkButtonPressed(@Body ButtonPressedRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Scheduler:getCompleteSchedules")
    Single<ControlSchedulesResponse> getCompleteSchedules(@Body CompleteSchedulesRequest request);

    @POST("sysbus/NMC:getWANStatus")
    Single<WANInfoResponse> getConnectionType();

    /**
     * The wlan_path value is URL-encoded into one path segment: wl0 yields
     * sysbus/NeMo/Intf/wl0:setWLANConfig. A null value makes Retrofit throw while building the
     * request.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{wlan_path}:setWLANConfig")
    public Completable setWifiSettings(@Path(value = "wlan_path") String wlanPath, @Body WifiSettingsRequest request);

    /**
     * Same NeMo/Intf prefix as setWifiSettings, but the interface name goes into details_path and
     * the reply is parsed as WifiSettingsResponse.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{details_path}:getMIBs")
    Single<WifiSettingsResponse> getWifiDetails(@Path(value = "details_path") String detailsPath, @Body WlanSettingsRequest request);

    @POST("sysbus/NMC/Wifi:get")
    Single<WifiStateResponse> getWifiState();

    @POST("sysbus/NMC:getLANIP")
    Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIP();

    /**
     * Password recovery is split into getStatus, start, stop, setPassword and setEnable calls;
     * start and stop send empty bodies and report only completion.
     */
    @POST("sysbus/PasswordRecovery:getStatus")
    Single<NPPasswordRecoveryStatusResponse> getRecoveryPasswordStatus();

    @POST("sysbus/PasswordRecovery:start")
    Completable startRecoveryPassword();

    @POST("sysbus/PasswordRecovery:stop")
    Completable stopRecoveryPassword();

    @Headers("Content-Type: application/x-sah-event-1-call+json")
    @POST("sysbus/PasswordRecovery:setPassword")
    Completable setPassword(@Body SetPasswordRequest request);

    /**
     * The interface is chosen only by the path value, with an empty body: wl1 gives
     * sysbus/NeMo/Intf/wl1:isUp.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/{wlan_path}:isUp")
    Single<StatusBooleanResponse> getWlanStatus(@Path(value = "wlan_path") String wlan_path);

    @POST("sysbus/SSW/Steering:get")
    public Single<WLANSteeringResponse> getWLANSteeringStatus();

    @Headers("Content-Type: application/x-sah-event-1-call+json")
    @POST("sysbus/PasswordRecovery:setEnable")
    Completable togglePasswordRecovery(@Body TogglePasswordRecoveryRequest request);

    @POST("sysbus/DECT:getBaseState")
    Single<StatusBooleanResponse> getDECTStatus();

    @POST("sysbus/DECT:getVersion")
    Single<StatusStringResponse> getDECTVersion();

    @POST("sysbus/VoiceService/VoiceApplication:getSipExtensionsStatus")
    Single<SIPExtensionStatusResponse> getSIPExtensionsStatus();

    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Single<SIPStatusResponse> getSIPStatus();

    /**
     * Adds a custom idle header, which is also sent by checkTelephoneDevices and by no other
     * method here.
     */
    @Headers("idle: true")
    @POST("sysbus/Time:getTime")
    Single<GetTimeResponse> getTime();

    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> getTelephoneDevices();

    /**
     * Posts to the same listHandsets path as getTelephoneDevices; the two calls differ only by the
     * idle header.
     */
    @Headers("idle: true")
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> checkTelephoneDevices();

    @POST("sysbus/VoiceService/VoiceApplication:getCallList")
    Single<CallListResponse> getCallList();

    /**
     * The phonebook changes all report only completion, so whatever addContactAndGenUUID replies
     * with is not passed to the caller.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:modifyContactByUniqueID")
    Completable editContact(@Body EditContactRequest editContactRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/VoiceService/VoiceApplication:setViewedCallList")
    public Completable setViewedCall(@Body SetViewedCallRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:removeContactByUniqueID")
    Completable removeContact(@Body RemoveContactRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:addContactAndGenUUID")
    Completable addContact(@Body AddContactRequest request);

    @POST("sysbus/UserManagement:addUser")
    Completable addUser(@Body AddUserRequest request);

    @POST("sysbus/UserManagement:removeUser")
    Completable removeUser(@Body RemoveUserRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/Phonebook:getContactByUniqueID")
    Single<GetContactResponse> getContact(@Body GetContactRequest request);

    @POST("sysbus/Phonebook:getAllContacts")
    Single<GetAllAccountsResponse> getAllContacts();

    @POST("sysbus/UserManagement:getUsers")
    Single<GetUsersResponse> getUsers();

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/VoiceService/VoiceApplication:setHandset")
    Completable setHandset(@Body SetHandsetRequest request);

    /**
     * The LAN, Ethernet and USB device lists each post a caller-built map to ws and differ only in
     * the response type used to parse the reply.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<LanDevicesResponse> getLanDevices(@Body Map<String, Object> params);

    @Headers({"Content-Type: application/x-sah-ws-4-call+json", "Authorization: X-Sah null"})
    @POST("ws")
    Single<APServiceInfoResponse> getAppServiceInfo(@Body AppServiceInfoRequest request);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<EthernetDevicesResponse> getEthernetDevices(@Body Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative sysbus paths; the dsl0 interface is fixed in the path.
     */
    @POST("/sysbus/NeMo/Intf/dsl0:getDSLChannelStats")
    Single<DSLChannelStatsResponse> getDSLChannelStats();

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<USBDevicesResponse> getUSBDevices(@Body Map<String, Object> params);

    @POST("sysbus/Phonebook:getMaxNumberOfContacts")
    Single<StatusIntegerResponse> getMaxNumberOfContacts();

    @POST("sysbus/VoiceService/VoiceApplication:clearCallList")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    Completable clearCallList(@Body ClearCallListRequest request);

    @POST("sysbus/VoiceService/VoiceApplication:listGroups")
    Single<ListGroupsResponse> getGroups();

    /**
     * Also rooted at the host by its leading slash and fixed to the data interface, which
     * isBehindNAT reaches through a relative path.
     */
    @POST("/sysbus/NeMo/Intf/data:getMIBs")
    Single<MIBsResponse> getMibs();

    /**
     * Asks hasFlag on the data interface with a BehindNATRequest body and parses a boolean status.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("sysbus/NeMo/Intf/data:hasFlag")
    public Single<StatusBooleanResponse> isBehindNAT(@Body BehindNATRequest request);

}
