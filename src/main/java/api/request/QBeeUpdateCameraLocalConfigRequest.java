/*
 * Gson body that drives the camera siren: true sends "start" and false sends "stop".
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class QBeeUpdateCameraLocalConfigRequest {

    @SerializedName("siren")
    private String siren;

    public String getSiren() {
        return this.siren;
    }

    public QBeeUpdateCameraLocalConfigRequest(boolean enable) {
        this.siren = (enable ? "start" : "stop");
    }
}
