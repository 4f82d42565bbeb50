/*
 * Describes an app-launch analytics event. Only the LAN device id comes from the caller; device
 * name, platform, path and action are filled in at construction.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import app.ui.MobileUtils;
import lombok.Data;

@Data
public class CRMAnalyticsRequest {
    @SerializedName("lanDeviceId")
    public int lanDeviceId;
    /**
     * Evaluated for each new instance, when the object is built.
     */
    @SerializedName("deviceName")
    public String deviceName = MobileUtils.getDeviceDescription();
    @SerializedName("platform")
    public String platform = "android";
    @SerializedName("path")
    public String path = "/";
    @SerializedName("action")
    public String action = "AppLaunched";

    public CRMAnalyticsRequest(int lanDeviceId) {
        this.lanDeviceId = lanDeviceId;
    }
}
