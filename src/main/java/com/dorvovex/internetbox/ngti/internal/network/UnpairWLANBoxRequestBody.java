package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

/**
 * Unpair WLAN box request body.
 * Serialized form:
 * {
 * "method": "unpair",
 * "service": "Devices.Device.&lt;deviceId&gt;.SSW",
 * "parameters": {}
 * }
 */
public class UnpairWLANBoxRequestBody {
    @SerializedName("method")
    private final String method;
    @SerializedName("service")
    private String service;
    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Unpairs WLAN Box with deviceId.
     * @param deviceId Device id
     */
    public UnpairWLANBoxRequestBody(String deviceId) {
        super();
        method = "unpair";
        // deviceId is concatenated as is. For example, "abc" gives "Devices.Device.abc.SSW".
        service = "Devices.Device." + deviceId + ".SSW";
        parameters = new Parameters();
    }

    /**
     * Has no fields, so Gson serializes it as the empty object {}.
     */
    static class Parameters {}
}
