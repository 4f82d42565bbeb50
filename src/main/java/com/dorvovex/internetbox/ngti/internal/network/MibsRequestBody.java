/*
 * Builds the lan:getMIBs request body: a fixed JSON parameter string, parsed by Gson into a Map
 * and serialized under the parameters key.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MibsRequestBody {
    @SerializedName("parameters")
    private final Map parameters;

    public MibsRequestBody() {
        String strParameters = "{\"flag\":\"\",\"traverse\":\"down\",\"mibs\":\"wlanradio || wlanvap || penable\"}";
        parameters = new Gson().fromJson(strParameters, Map.class);
    }
}
