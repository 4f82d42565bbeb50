/*
 * Builds the eventmanager get_events request that polls for pairing events on one channel; it
 * reuses the pairing Parameters holder and overwrites only its channel id.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

/**
 * {"service":"eventmanager","method":"get_events","parameters":
 * {"channelid":"0"}}
 */
public class SAHPairingPollRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * @param channelId is returned by the pairing start request.
     **/
    public SAHPairingPollRequestBody(String channelId) {
        service = "eventmanager";
        method = "get_events";
        parameters = new Parameters();
        // The id arrives as a string; PairingInteractor converts its stored int with
        // Integer.toString.
        parameters.channelId = channelId;
    }
}
