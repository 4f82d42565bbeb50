/*
 * Calls method "Get" on a fixed service name and inherits the empty parameters object from
 * BaseRequest.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class GetServiceInfoRequest extends BaseRequest {
    @SerializedName("service")
    public String service = "com.dorvovex.apsm/apservicesinfo.com.dorvovex.apsm.apservicesinfo";
    @SerializedName("method")
    public String method = "Get";
}
