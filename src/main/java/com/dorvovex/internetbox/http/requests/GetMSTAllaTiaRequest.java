/*
 * Wraps a single id as parameters.id; Lombok supplies getters, equality and toString on both the
 * request and its nested Parameters.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GetMSTAllaTiaRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public GetMSTAllaTiaRequest(String id) {
        // The id is stored as given, with no prefix and no check.
        this.parameters = new Parameters(id);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    class Parameters {
        @SerializedName("id")
        private String id;

        public Parameters(String id) {
            this.id = id;
        }
    }
}
