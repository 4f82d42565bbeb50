/*
 * Transformer that reads the access point's service info from a successful response and copies its
 * speed-test and client-location settings into fields. It then pushes them to the application
 * through setStargateV2Info. The response or error flows downstream unchanged. Any failure while
 * copying is logged as a warning, not propagated. The fields keep the last values applied and are
 * read back only by toString for logging.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class APServiceInfoListener implements SingleTransformer<APServiceInfoResponse, APServiceInfoResponse> {

    /**
     * Before any response these keep Java defaults: null for the boxed and String fields, false
     * for the primitives. That is what toString prints until a value arrives.
     */
    private Boolean wanTestEnabled;
    private boolean wanLocatedOnAp;
    private String wanTestPort;
    private Boolean lanTestEnabled;
    private boolean udpLanTestType;
    private boolean lanLocatedOnAp;
    private String lanTestPort;
    private boolean gdClientOnAp;

    @Override
    public SingleSource<APServiceInfoResponse> apply(Single<APServiceInfoResponse> upstream) {
        return upstream
                .doOnEvent(this::onServiceInfoEvent)
                ;
    }

    /**
     * doOnEvent calls this for both outcomes. On error the response is null, so only a successful
     * value is applied and the throwable is ignored.
     */
    private void onServiceInfoEvent(APServiceInfoResponse apServiceInfoResponse, Throwable throwable) throws Exception {
        if (apServiceInfoResponse != null) {
            APServiceInfoResponse.APService apService = apServiceInfoResponse.getServiceInfo();
            applyServiceInfo(apService);
        }
    }

    /**
     * When IBAppHolder has no application yet, nothing is copied and the fields keep their
     * previous values. Any exception from the getters or from setStargateV2Info, including one
     * from a null apService, is logged and swallowed, so the Single still succeeds.
     */
    private void applyServiceInfo(APServiceInfoResponse.APService apService) {
        try {
            InternetBoxApplication app = IBAppHolder.getApp();
            if (app != null) {
                wanTestEnabled = apService.getWanTestEnabled();
                wanLocatedOnAp = apService.isSpeedTestWanLocatedOnAP();
                wanTestPort = apService.getWanTestPort();
                lanTestEnabled = apService.getLanTestEnabled();
                udpLanTestType = apService.isUDPLanTestType();
                lanLocatedOnAp = apService.isSpeedTestLanLocatedOnAP();
                lanTestPort = apService.getLanTestPort();
                gdClientOnAp = apService.isGDClientLocatedOnAP();
                Log.d(this, this.toString());
                // Argument order differs from field order: client location first, then WAN and LAN
                // location, UDP type, the enabled flags with LAN before WAN, and the ports with
                // LAN before WAN.
                app.setStargateV2Info(gdClientOnAp, wanLocatedOnAp, lanLocatedOnAp, udpLanTestType
                , lanTestEnabled, wanTestEnabled, lanTestPort, wanTestPort);
            }
        } catch (Exception e) {
            Log.w(this, e);
        }
    }


    /**
     * Printed labels differ from field names: gdClientOnAp appears as isStargateV2FinalVersion,
     * and the two ports are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "APServiceInfoListener{" +
                "isSpeedTestWanLocatedOnAp=" + wanLocatedOnAp +
                ", isSpeedTestWanTestEnabled=" + wanTestEnabled +
                ", speedTestWanTestPort='" + wanTestPort + '\'' +
                ", isSpeedTestLanTestEnabled=" + lanTestEnabled +
                ", isSpeedTestIsUdpLanTestType=" + udpLanTestType +
                ", isSpeedTestLanLocatedOnAp=" + lanLocatedOnAp +
                ", speedTestLanTestPort='" + lanTestPort + '\'' +
                ", isStargateV2FinalVersion=" + gdClientOnAp +
                '}';
    }


}
