/*
 * Gson request that sets a device's name, serialized as
 * {"method":"set","service":"Devices.Device.<deviceKey>","parameters":{"parameters":{"Name":customName}}}.
 * The constructor builds the service path from the device key, and the two nested classes produce
 * the double "parameters" wrapping around the name.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Requests to set custom name for a Device
 */
public class SetDeviceNameRequest {
    @SerializedName("method")
    public final String method = "set";
    @SerializedName("service")
    public String service;
    @SerializedName("parameters")
    public final DeviceNameParams parameters;

    public SetDeviceNameRequest(String deviceKey, String customName) {
        // Plain string concatenation, so a key "abc" gives "Devices.Device.abc", and a null key
        // becomes the text "null".
        service = "Devices.Device." + deviceKey;
        this.parameters = new DeviceNameParams(customName);
    }

    /**
     * This wrapper exists only to add the inner "parameters" level around the Name value.
     */
    static class DeviceNameParams {
        public DeviceNameParams(String customName) {
            this.parameters = new DeviceNameValue(customName);
        }

        @SerializedName("parameters")
        public DeviceNameValue parameters;

        static class DeviceNameValue {

            public DeviceNameValue(String name) {
                this.name = name;
            }

            @SerializedName("Name")
            public final String name;
        }
    }

}
