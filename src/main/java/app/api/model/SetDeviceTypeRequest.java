/*
 * Gson request that sets a device's type, serialized as
 * {"method":"set","service":"Devices.Device.<deviceKey>","parameters":{"parameters":{"DeviceType":deviceType}}}.
 * The constructor builds the service path from the device key, and the two nested classes produce
 * the double "parameters" wrapping around the type.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Requests to set the type of a Device
 */
public class SetDeviceTypeRequest {
    @SerializedName("method")
    public final String method = "set";
    @SerializedName("service")
    public String service;
    @SerializedName("parameters")
    public final DeviceTypeParams parameters;

    public SetDeviceTypeRequest(String deviceKey, String deviceType) {
        // Plain string concatenation, so a key "abc" gives "Devices.Device.abc", and a null key
        // becomes the text "null".
        service = "Devices.Device." + deviceKey;
        this.parameters = new DeviceTypeParams(deviceType);
    }

    /**
     * This wrapper exists only to add the inner "parameters" level around the DeviceType value.
     */
    static class DeviceTypeParams {
        public DeviceTypeParams(String deviceType) {
            this.parameters = new DeviceTypeValue(deviceType);
        }

        @SerializedName("parameters")
        public DeviceTypeValue parameters;

        static class DeviceTypeValue {

            public DeviceTypeValue(String deviceType) {
                this.deviceType = deviceType;
            }

            @SerializedName("DeviceType")
            public final String deviceType;
        }
    }

}
