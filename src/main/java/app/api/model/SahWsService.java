/*
 * Declares the Retrofit calls made to the gateway's web-service API. Every call is a POST with the
 * same JSON content type and returns an RxJava Single that emits one parsed response or an error;
 * the request goes out only when the Single is subscribed. Some calls name a sysbus object path in
 * the URL. Others post to the shared ws path, where the request body alone selects the service and
 * method.
 */
package app.api.model;

import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingPollRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingStartRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SahWsService {
    /**
     * Takes no body; the path alone names the object and the method.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:get")
    Single<NmcWifiGetResponse> getNmcWifiGet();

    /**
     * Writes the Wi-Fi settings carried by WifiEnableRequest and returns a StatusCheck, not the
     * new settings.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:set")
    Single<StatusCheck> setCombinedWLAN(@Body WifiEnableRequest requestBody);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC:getWANStatus")
    Single<PublicAddress> getWANStatus();

    /**
     * WpsEnableRequest as written always carries enable true.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Wifi:setWPSEnable")
    Single<StatusCheck> enableWPS(@Body WpsEnableRequest requestBody);

    /**
     * MultipathTcpRequest adds no fields of its own; the reply is read through MultipathTcpStatus.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/MultipathTCP:get")
    Single<MultipathTcpStatus> getMultipathTcp(@Body MultipathTcpRequest requestBody);

    /**
     * First call on the shared ws path. Here DevicesQuery decides what is queried, and every later
     * ws call is likewise selected only by its body type.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<ConnectionStatus> getBoosterDevice(@Body DevicesQuery requestBody);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Single<DirectoryLookup> trunks();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<HandsetSource> handsets();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<TopologyInfo> getTopology(@Body TopologyQuery requestBody);

    /**
     * MibsRequest asks for the wlanradio, wlanvap and penable sections, which WlanConfigViewImpl
     * then reads under status.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:getMIBs")
    Single<WlanConfigView> getMibs(@Body MibsRequest requestBody);

    /**
     * This call and the next three share one endpoint and differ only in the body type. For
     * example, UnhideWifiRequest sets SSIDAdvertisementEnabled true on a single band's wlanvap
     * entry.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<StatusCheck> configure24ghz(@Body WlanConfigRequest changesRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<StatusCheck> unhideWifi(@Body UnhideWifiRequest requestBody);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<StatusCheck> activate24ghz(@Body PersistWifiRequest enableRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<StatusCheck> activate5ghz(@Body WifiPersistentRequest wifiChangesRequest);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/APController/PowerManagement:getMode")
    Single<SwitchStateHolder> getApplicationSwitch();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<StatusCheck> setDeviceName(@Body SetDeviceNameRequest mibSection);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NetWWAN/Device:get")
    Single<StatusProvider> getWwanDeviceName(@Body ResponseMap dataViewMibs);

    /**
     * Retrofit substitutes deviceName into the path and URL-encodes it by default.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NetWWAN/Device/{deviceName}:getResults")
    Single<MobileConnection> getWwanResults(@Path("deviceName") String deviceName, @Body TopologyEntry dataViewResults);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/WWAN:getWWanMode")
    Single<WanModeProvider> getWwanMode(@Body WwanModeRequest listNamePaths);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/DECT:getBaseState")
    Single<HasStatus> dectBaseState();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Led:get")
    Single<LedSource> getIBLedStatus();

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/Led:set")
    Single<ValidatableFlag> setIBLedStatus(@Body AutoSwitchOffRequest autoSwitchOffRequest);

    /**
     * Wireless and status LED brightness use the same LedBrightnessRequest body type on different
     * object paths.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/LEDs/LED/Wireless:set")
    Single<Validatable> setIBWirelessLedBrightness(@Body LedBrightnessRequest listNamePaths);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/LEDs/LED/Status:set")
    Single<Validatable> setIBStatusLedBrightness(@Body LedBrightnessRequest listNamePaths);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/NMC/LEDs/LED/Status:get")
    Single<BrightnessSource> getIBStatusLedBrightness();

    /**
     * The MAC address becomes part of the object path, so the change targets that one device;
     * Retrofit URL-encodes it by default.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("sysbus/Devices/Device/{macAddress}/SSW/LED/Status:set")
    Single<Markable> setWLANBoxBrightness(@Path("macAddress") String macAddress, @Body BacklightBrightnessRequest requestBody);

    /**
     * Pairing start and poll share the ws path and SAHPairingResponse, and differ only in body
     * type.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<SAHPairingResponse> startSAHPairing(@Body SAHPairingStartRequestBody requestBody);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<SAHPairingResponse> pollSAHPairing(@Body SAHPairingPollRequestBody requestBody);

    /**
     * UnpairRequest names the method unpair and builds its service name from the MAC address.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<UnpairResult> unpairWLANBox(@Body UnpairRequest requestBody);

    /**
     * Listing USB devices and setting a device type also go through ws, each selected by its body.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<UsbDeviceSource> usbDevices(@Body DeviceListRequest requestBody);

    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    @POST("ws")
    Single<ValidatableCheck> setDeviceType(@Body SetDeviceTypeRequest requestBody);
}
