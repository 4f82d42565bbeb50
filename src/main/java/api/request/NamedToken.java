/*
 * Pairs a name with an OAuthToken, serialized under the keys name and token; neither argument is
 * checked.
 */
package api.request;

import app.contacts.OAuthToken;
import com.google.gson.annotations.SerializedName;

public class NamedToken {
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private OAuthToken token;


    public NamedToken(String name, OAuthToken token) {
        this.name = name;
        this.token = token;
    }
}
