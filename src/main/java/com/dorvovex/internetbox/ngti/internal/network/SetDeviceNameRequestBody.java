/*
 * Gson body for a "set" call on service "Devices.Device." followed by the device id, so id "abc"
 * gives "Devices.Device.abc". The name sits two levels down, as
 * {"parameters":{"parameters":{"Name":name}}}, because Parameters wraps NestedParameters under a
 * second "parameters" key.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetDeviceNameRequestBody {

    @SerializedName("method")
    private final String method;

    @SerializedName("service")
    private String service;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetDeviceNameRequestBody(String deviceId, String deviceName) {
        method = "set";
        service = "Devices.Device." + deviceId;
        parameters = new Parameters(deviceName);
    }

    static class Parameters {

        @SerializedName("parameters")
        NestedParameters parameters;

        Parameters(String deviceName) {
            parameters = new NestedParameters(deviceName);
        }

        static class NestedParameters {

            @SerializedName("Name")
            private final String name;

            NestedParameters(String deviceName) {
                this.name = deviceName;
            }

        }

    }
}
