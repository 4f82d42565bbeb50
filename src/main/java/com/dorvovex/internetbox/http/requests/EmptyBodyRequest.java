/*
 * Serializes as a parameters field holding an empty object; subclasses add their own fields beside
 * it.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class EmptyBodyRequest {

    @SerializedName("parameters")
    protected Parameters parameters = new Parameters();

    protected class Parameters {
    }
}
