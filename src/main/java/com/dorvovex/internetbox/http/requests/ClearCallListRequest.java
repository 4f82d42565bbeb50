/*
 * Wraps a single call id as parameters.callId in the serialized body; Lombok generates the
 * getters, equality and toString, so two requests are equal when their nested callIds match.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ClearCallListRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public ClearCallListRequest(String callId) {
        parameters = new Parameters(callId);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    private class Parameters {
        @SerializedName("callId")
        private String callId;

    }
}
