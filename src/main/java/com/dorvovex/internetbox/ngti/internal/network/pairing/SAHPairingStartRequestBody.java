/*
 * Builds the first pairing request, an eventmanager get_events call listing the SAHPairing events
 * pairingReady and pairingDone. The channel id in its reply is what later poll requests send.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * {"service":"eventmanager","method":"get_events","parameters":{
 * "events":[
 * {"service":"SAHPairing","event":"pairingReady"},
 * {"service":"SAHPairing","event":"pairingDone"}]}}
 */
public class SAHPairingStartRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingStartRequestBody() {
        service = "eventmanager";
        method = "get_events";
        parameters = new Parameters();
        // The events list starts null in Parameters, so it must be created before the two events
        // are added.
        parameters.events = new ArrayList<>();
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingReady"));
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingDone"));
    }

}
