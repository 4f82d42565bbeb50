/*
 * Wraps a Handset under "parameters" as "line", so Gson serializes the whole Handset object as the
 * nested value.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Handset;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SetHandsetRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public SetHandsetRequest(Handset handset) {
        this.parameters = new Parameters(handset);
    }

    /**
     * Parameters is a public non-static inner class, so code outside needs an enclosing
     * SetHandsetRequest instance to create one.
     */
    @AllArgsConstructor
    public class Parameters {

        @SerializedName("line")
        private Handset line;
    }
}
