/*
 * Adds a fixed service name and the Get method beside the empty parameters object inherited from
 * EmptyBodyRequest.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class AppServiceInfoRequest extends EmptyBodyRequest {

    @SerializedName("service")
    private String service = "com.dorvovex.apsm/apservicesinfo.com.dorvovex.apsm.apservicesinfo";

    @SerializedName("method")
    private String method = "Get";

}
