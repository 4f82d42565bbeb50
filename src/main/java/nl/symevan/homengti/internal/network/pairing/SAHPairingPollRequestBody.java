/*
 * Gson body for one pairing poll. It calls the eventmanager service's get_events method on the
 * given channel id and leaves the event list unset.
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SAHPairingPollRequestBody {
    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingPollRequestBody(String channelId) {
        service = "eventmanager";
        method = "get_events";
        parameters = new Parameters();
        // events stays null here, and Gson skips null fields by default, so only the channel id is
        // sent.
        parameters.channelId = channelId;
    }
}
