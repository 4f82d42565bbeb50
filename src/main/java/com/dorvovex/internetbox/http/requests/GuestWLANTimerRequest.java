/*
 * Sets a timeout on the interface named "guest": the caller passes the timeout as a string, and
 * the interface name is fixed in Parameters.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class GuestWLANTimerRequest {

    @SerializedName("parameters")
    Parameters parameters;

    public GuestWLANTimerRequest(String timeout) {
        this.parameters = new Parameters(timeout);
    }

    private class Parameters {

        @SerializedName("InterfaceName")
        String interfaceName = "guest";
        @SerializedName("Timeout")
        String timeout;

        public Parameters(String timeout) {
            this.timeout = timeout;
        }
    }

}
