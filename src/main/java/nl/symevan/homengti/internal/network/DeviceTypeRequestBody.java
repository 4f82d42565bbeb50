/*
 * Serializes to a set call whose parameters are nested twice: {method, service,
 * parameters:{parameters:{DeviceType}}}.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class DeviceTypeRequestBody {
    @SerializedName("method")
    private final String method;
    @SerializedName("service")
    private String service;
    @SerializedName("parameters")
    private final Parameters parameters;

    public DeviceTypeRequestBody(String macAddress, String type) {
        this.method = "set";
        // The MAC is appended exactly as given, so AA:BB yields the service Devices.Device.AA:BB.
        this.service = "Devices.Device." + macAddress;
        this.parameters = new Parameters(type);
    }

    /**
     * Wrapper level that produces the outer parameters object around the inner DeviceType object.
     */
    static class Parameters {
        @SerializedName("parameters")
        NestedParameters nestedParameters;

        Parameters(String type) {
            this.nestedParameters = new NestedParameters(type);
        }

        static class NestedParameters {
            @SerializedName("DeviceType")
            private final String deviceType;

            NestedParameters(String type) {

                this.deviceType = type;
            }
        }
    }
}
