/*
 * Builds the WPS enable request body. The constructor parses {"enable": true} into a Map, and Gson
 * serializes that map under "parameters".
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * WPS enable request body.
 */
public class WpsEnableRequestBody {
    @SuppressWarnings({"NullableProblems", "unused"})
    @SerializedName("parameters")
    private final Map parameters;

    public WpsEnableRequestBody() {
        super();
        String json = "{\"enable\": true}";
        Gson gson = new Gson();
        parameters = gson.fromJson(json, Map.class);
    }
}
