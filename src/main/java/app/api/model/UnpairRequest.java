/*
 * Body for the ws unpair call on one device's SSW service.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UnpairRequest {

    @SerializedName("method")
    public final String method;
    @SerializedName("service")
    public String service;
    @SerializedName("parameters")
    public final EmptyParameters parameters;

    /**
     * MAC aa:bb gives the service Devices.Device.aa:bb.SSW; parameters serializes as an empty
     * object.
     */
    public UnpairRequest(String macAddress) {
        this.method = "unpair";
        this.service = "Devices.Device." + macAddress + ".SSW";
        parameters = new EmptyParameters();
    }

    static class EmptyParameters {
        public EmptyParameters() {
        }
    }
}
