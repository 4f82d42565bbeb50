/*
 * Puts one contact id under parameters.uniqueID; the Java field is uniqueId, but it is serialized
 * with the capital-ID key.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GetContactRequest {
    @SerializedName("parameters")
    private Parameters parameters;

    /**
     * The id passes through unchanged; under Gson's default settings a null id drops the key from
     * the output.
     */
    public GetContactRequest(String uniqueId) {
        this.parameters = new Parameters(uniqueId);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    class Parameters {
        @SerializedName("uniqueID")
        private String uniqueId;

        public Parameters(String uniqueId) {
            this.uniqueId = uniqueId;
        }

    }
}
