/*
 * Builds a "set" call on one device: the device id is appended to the service path, and name and
 * type are nested two levels deep as parameters.parameters.DeviceType and
 * parameters.parameters.Name.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class EditDeviceRequest {

    @SerializedName("method")
    private final String method = "set";
    @SerializedName("service")
    private final String service;
    @SerializedName("parameters")
    private final ParametersObj parameters;

    public EditDeviceRequest(String deviceId, String name, String deviceType) {
        // For deviceId "abc" the service becomes "Devices.Device.abc"; a null id yields
        // "Devices.Device.null".
        this.service = "Devices.Device." + deviceId;
        this.parameters = new ParametersObj(deviceType, name);
    }

    @Data
    @AllArgsConstructor
    private final class InnerParameters {
        @SerializedName("DeviceType")
        private final String deviceType;
        @SerializedName("Name")
        private final String name;
    }

    @Data
    private final class ParametersObj {
        private final InnerParameters parameters;

        ParametersObj(String deviceType, String name) {
            this.parameters = new InnerParameters(deviceType, name);
        }
    }
}
