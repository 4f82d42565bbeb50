/*
 * Declares the HTTP calls to the box as a Retrofit interface. Every method is a POST with the same
 * SAH web-service content type, and each returns an RxJava Observable that sends its request when
 * subscribed. Calls to named services put the service and method in the path under sysbus. Calls
 * to the generic ws path carry them in the body, as DeviceTypeRequestBody does with its method and
 * service fields. Bodies are serialized from the request-body classes, and replies are declared as
 * the matching response interfaces.
 */
package nl.symevan.homengti.internal.network;

import io.reactivex.Observable;

import nl.symevan.homengti.internal.network.pairing.SAHPairingPollRequestBody;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingStartRequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InternetBoxApi {
    /**
     * Sends no body, so the path alone names the service and method.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:get")
    Observable<NmcWifiGetResponse> getWifi();

    /**
     * The MAC address fills the {macAddress} path segment, so one body type can target different
     * devices. Retrofit URL-encodes the value by default.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/Devices/Device/{macAddress}/SSW/LED/Status:set")
    Observable<SetWLANBoxBrightnessResponse> setBrightness(@Path(value = "macAddress") String macAddress, @Body SetWLANBoxBrightnessRequestBody body);

    /**
     * This path is shared by activate24ghz, activate5ghz, configure24ghz and unhideWifi, and only
     * the body decides which setting changes. For example, the 2.4 GHz activation body sets
     * PersistentEnable on wifi0_bcm.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> activate24ghz(@Body Activate24ghzRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> activate5ghz(@Body Activate5ghzRequestBody body);

    /**
     * Posts to the generic ws path, so the body alone selects the service and method the box runs.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<BoosterDeviceResponse> getBoosterDevice(@Body BoosterDeviceRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> configure24ghz(@Body Configure24ghzRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<DeviceTypeResponse> setDeviceType(@Body DeviceTypeRequestBody body);

    /**
     * The body asks for the wlanradio, wlanvap and penable groups in one reply. MibsResponseImpl
     * reads the wl0 and wl1 values from that reply and compares them.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:getMIBs")
    Observable<MibsResponse> getMibs(@Body MibsRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/MultipathTCP:get")
    Observable<MultipathTcpResponse> getMultipathTcp(@Body MultipathTcpRequestBody body);

    /**
     * Writes combined WLAN settings to NMC/Wifi:set, the write counterpart of the NMC/Wifi:get
     * path used by getWifi.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:set")
    Observable<EmptyResponse> setCombinedWlan(@Body SetCombinedWLANRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<EmptyResponse> setDeviceName(@Body SetDeviceNameRequestBody body);

    /**
     * Writes the LED setting, which getLedStatus at the end of this interface reads back through
     * NMC/Led:get.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Led:set")
    Observable<SetInternetBoxLEDStatusResponse> setLedStatus(@Body SetInternetBoxLEDStatusRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<TopologyResponse> getTopology(@Body TopologyRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<USBDevicesResponse> getUsbDevices(@Body USBDevicesRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> unhideWifi(@Body UnhideWifiRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<UnpairWLANBoxResponse> unpairWlanBox(@Body UnpairWLANBoxRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:setWPSEnable")
    Observable<EmptyResponse> enableWps(@Body WpsEnableRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/WWAN:getWWanMode")
    Observable<WwanModeResponse> getWwanMode(@Body WwanModeRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NetWWAN/Device/wwan:getResults")
    Observable<WwanResultsResponse> getWwanResults(@Body WwanResultsRequestBody body);

    /**
     * Polling and starting a pairing share the ws path and the reply type, and differ only in
     * their bodies.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<SAHPairingResponse> pollPairing(@Body SAHPairingPollRequestBody body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Observable<SAHPairingResponse> startPairing(@Body SAHPairingStartRequestBody body);

    /**
     * This and each following getter send no body, so the path fully names the service and method.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Observable<HandsetsResponse> getHandsets();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Observable<TrunksResponse> getTrunks();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/DECT:getBaseState")
    Observable<DectBaseStateResponse> getDectBaseState();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC:getWANStatus")
    Observable<NHWANStatusResponse> getWanStatus();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/APController/PowerManagement:getMode")
    Observable<ApplicationSwitchResponse> getPowerMode();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Led:get")
    Observable<GetInternetBoxLEDStatusResponse> getLedStatus();
}
