/*
 * Gson body that opens a pairing event session. It calls eventmanager get_events with the default
 * channel id "0" and subscribes to the SAHPairing service's pairingReady and pairingDone events.
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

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
        // These two event names are the object reasons that SAHPairingResponseImpl matches when it
        // interprets the responses.
        parameters.events = new ArrayList<>();
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingReady"));
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingDone"));
    }
}
