/*
 * Request body carrying one fixed parameter, flag "cgnat"; nothing is passed in, so every instance
 * serializes identically.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class BehindNATRequest {
    @SerializedName("parameters")
    private Parameters parameters = new Parameters();

    private class Parameters {
        @SerializedName("flag")
        private String flag = "cgnat";
    }
}
