/*
 * Gson model of an OAuth token response, with each field bound to its snake_case JSON key and
 * marked @Expose so it is kept when Gson honors that annotation. expiresIn is a primitive long, so
 * a missing expires_in leaves it 0.
 */
package app.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OAuthToken {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    @SerializedName("scope")
    @Expose
    public String scope;
    @SerializedName("token_type")
    @Expose
    public String tokenType;
    @SerializedName("expires_in")
    @Expose
    public long expiresIn;


    @Override
    public String toString() {
        // Prints every field, with string fields in single quotes.
        return "Token{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", scope='" + scope + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }


}
