/*
 * Wraps an identifier under "parameters" as "id" for a time-limit reset. Both levels are final, so
 * the body cannot change once built.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class ResetTimeLimitRequest {
    @SerializedName("parameters")
    private final Parameters parameters;

    public ResetTimeLimitRequest(String id) {
        this.parameters = new Parameters(id);
    }

    private class Parameters {
        @SerializedName("id")
        private final String id;

        private Parameters(String id) {
            this.id = id;
        }
    }
}
