/*
 * Gson model that maps the reply's "data" object directly onto a RemainingTimeEntry and returns it
 * from its getter; the value is null when "data" is absent.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.RemainingTimeEntry;

public class ParentalControlRemainingTimeResponse {
    @SerializedName("data")
    public RemainingTimeEntry remainingTimeEntry;

    public RemainingTimeEntry getRemainingTimeEntry() {
        return remainingTimeEntry;
    }
}
