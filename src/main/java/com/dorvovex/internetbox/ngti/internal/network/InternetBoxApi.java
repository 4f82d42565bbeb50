/*
 * Declares the Retrofit service for the Internet Box HTTP interface. Every method is a POST with
 * the same JSON call content type and returns an RxJava Single that emits the decoded body or an
 * error. Most calls name their target object and method in a sysbus URL. Eight calls share the
 * generic ws path and are told apart only by their request body type and expected response type.
 * Two methods fill URL placeholders from parameters.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import app.api.model.PublicAddress;
import app.api.model.TopologyQuery;
import app.api.model.DevicesQuery;
import app.api.model.DeviceListRequest;
import app.api.model.MultipathTcpRequest;
import app.api.model.WwanModeRequest;
import app.api.model.ResponseMap;
import app.api.model.TopologyEntry;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingPollRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingStartRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Internet Box REST API (retrofit2 services)
 */
public interface InternetBoxApi {
    @POST("sysbus/NMC:getWANStatus")
    @Headers(value = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<PublicAddress> getWANStatus();

    /**
     * The ws path is reused by the booster, USB, naming, device type, pairing and unpairing calls
     * below, so what is asked for travels only in the TopologyQuery body.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<TopologyResponse> getTopology(@Body TopologyQuery body);

    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<TrunksResponse> trunks();

    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<HandsetsResponse> handsets();

    @POST("sysbus/NMC/Wifi:get")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<NmcWifiGetResponse> getNmcWifiGet();

    /**
     * This is one of four methods posting to lan:setWLANConfig (unhideWifi, activate24ghz,
     * activate5ghz, configure24ghz). Only the body type differs, so its serialized parameters
     * alone decide which WLAN settings change.
     */
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> unhideWifi(@Body UnhideWifiRequestBody requestBody);

    /**
     * MibsRequestBody carries fixed parameters, so callers just pass a new instance and read both
     * bands through the MibsResponse accessors.
     */
    @POST("sysbus/NeMo/Intf/lan:getMIBs")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<MibsResponse> getMibs(@Body MibsRequestBody requestBody);

    /**
     * Retrofit URL-encodes the macAddress value into its path segment, so callers pass the raw
     * value; an already encoded value would be encoded twice.
     */
    @POST("sysbus/Devices/Device/{macAddress}/SSW/LED/Status:set")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<SetWLANBoxBrightnessResponse> setWLANBoxBrightness(@Path("macAddress") String macAddress, @Body SetWLANBoxBrightnessRequestBody requestBody);

    @POST("sysbus/NetWWAN/Device:get")
    @Headers(value = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<WwanDeviceNameResponse> getWwanDeviceName(@Body ResponseMap body);

    /**
     * The deviceName value is encoded into the path ahead of the :getResults method name, and the
     * body reuses the TopologyEntry model type.
     */
    @POST("sysbus/NetWWAN/Device/{deviceName}:getResults")
    @Headers(value = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<WwanResultsResponse> getWwanResults(@Path("deviceName") String deviceName,
                                               @Body TopologyEntry requestBody);

    @POST("sysbus/APController/PowerManagement:getMode")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<ApplicationSwitchResponse> getApplicationSwitch();

    @POST("sysbus/NMC/Led:get")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<GetInternetBoxLEDStatusResponse> getIBLedStatus();

    /**
     * Writes the LED state and returns a dedicated response type, unlike the WLAN setters here,
     * which return EmptyResponse.
     */
    @POST("sysbus/NMC/Led:set")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<SetInternetBoxLEDStatusResponse> setIBLedStatus(@Body SetInternetBoxLEDStatusRequestBody body);

    @POST("sysbus/DECT:getBaseState")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<DectBaseStateResponse> dectBaseState();

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<BoosterDeviceResponse> getBoosterDevice(@Body DevicesQuery body);

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<USBDevicesResponse> usbDevices(@Body DeviceListRequest body);

    @POST("sysbus/NMC/Wifi:setWPSEnable")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> enableWPS(@Body WpsEnableRequestBody body);

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> setDeviceName(@Body SetDeviceNameRequestBody body);

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<DeviceTypeResponse> setDeviceType(@Body DeviceTypeRequestBody body);

    @POST("sysbus/MultipathTCP:get")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<MultipathTcpResponse> getMultipathTcp(@Body MultipathTcpRequest body);

    @POST("sysbus/NMC/WWAN:getWWanMode")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<WwanModeResponse> getWwanMode(@Body WwanModeRequest body);

    /**
     * The start and poll pairing calls post different bodies to ws but both decode into
     * SAHPairingResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<SAHPairingResponse> startSAHPairing(@Body SAHPairingStartRequestBody body);

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<SAHPairingResponse> pollSAHPairing(@Body SAHPairingPollRequestBody body);

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<UnpairWLANBoxResponse> unpairWLANBox(@Body UnpairWLANBoxRequestBody body);

    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> activate24ghz(@Body Activate24ghzRequestBody body);

    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> activate5ghz(@Body Activate5ghzRequestBody body);

    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> configure24ghz(@Body Configure24ghzRequestBody body);

    /**
     * Targets NMC/Wifi:set rather than the per-interface setWLANConfig path that the band-specific
     * setters above use.
     */
    @POST("sysbus/NMC/Wifi:set")
    @Headers("Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8")
    Single<EmptyResponse> setCombinedWLAN(@Body SetCombinedWLANRequestBody body);
}
