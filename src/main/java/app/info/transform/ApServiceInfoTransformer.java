/*
 * Copies the speed-test and client placement flags of an access-point service-info response into
 * public fields and forwards them to the application through setStargateV2Info. apply uses
 * doOnEvent, which passes a null response on error, so applyService runs only for a success and
 * the Single is passed on unchanged. applyService fills every field, logs the result of toString,
 * then makes the forwarding call. Any exception, such as one from a null service object, is logged
 * as a warning and not rethrown.
 */
package app.info.transform;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class ApServiceInfoTransformer implements SingleTransformer<APServiceInfoResponse, APServiceInfoResponse> {

    /**
     * Only applyService writes these fields. An early return, or an exception partway through,
     * leaves some or all of them holding the previous response's values.
     */
    public boolean isSpeedTestWanLocatedOnAp;
    public Boolean wanTestEnabled;
    public String wanTestPort;

    public Boolean lanTestEnabled;
    public boolean isUdpLanTestType;
    public boolean lanLocatedOnAp;
    public String lanTestPort;

    public boolean gdClientLocatedOnAp;

    @Override
    public SingleSource<APServiceInfoResponse> apply(Single<APServiceInfoResponse> single) {
        return single.doOnEvent((response, throwable) -> {
            if (response != null) {
                applyService(response.getServiceInfo());
            }
        });
    }

    @Override
    public String toString() {
        // The labels differ from the field names, e.g. gdClientLocatedOnAp prints as
        // isStargateV2FinalVersion, so search the logs by label.
        return "APServiceInfoListener{" +
                "isSpeedTestWanLocatedOnAp=" + isSpeedTestWanLocatedOnAp +
                ", isSpeedTestWanTestEnabled=" + wanTestEnabled +
                ", speedTestWanTestPort='" + wanTestPort + '\'' +
                ", isSpeedTestLanTestEnabled=" + lanTestEnabled +
                ", isSpeedTestIsUdpLanTestType=" + isUdpLanTestType +
                ", isSpeedTestLanLocatedOnAp=" + lanLocatedOnAp +
                ", speedTestLanTestPort='" + lanTestPort + '\'' +
                ", isStargateV2FinalVersion=" + gdClientLocatedOnAp +
                '}';
    }

    public final void applyService(APServiceInfoResponse.APService apService) {
        try {
            InternetBoxApplication app = AppAccessor.getApp();
            // With no application, nothing is assigned, logged or forwarded.
            if (app == null) {
                return;
            }
            wanTestEnabled = apService.getWanTestEnabled();
            isSpeedTestWanLocatedOnAp = apService.isSpeedTestWanLocatedOnAP();
            wanTestPort = apService.getWanTestPort();
            lanTestEnabled = apService.getLanTestEnabled();
            isUdpLanTestType = apService.isUDPLanTestType();
            lanLocatedOnAp = apService.isSpeedTestLanLocatedOnAP();
            lanTestPort = apService.getLanTestPort();
            gdClientLocatedOnAp = apService.isGDClientLocatedOnAP();
            Log.d(this, this.toString());
            // This argument order differs from the field order above. Keep it matched to the
            // parameter list of setStargateV2Info.
            app.setStargateV2Info(
                    gdClientLocatedOnAp,
                    isSpeedTestWanLocatedOnAp,
                    lanLocatedOnAp,
                    isUdpLanTestType,
                    lanTestEnabled,
                    wanTestEnabled,
                    lanTestPort,
                    wanTestPort
            );
        } catch (Exception e) {
            Log.w(this, e);
        }
    }

}
