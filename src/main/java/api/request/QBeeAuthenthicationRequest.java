/*
 * Gson login body with username, password and a rememberMe flag. Lombok's all-args constructor
 * takes them in field order, and Lombok skips the getters already written by hand.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class QBeeAuthenthicationRequest {

    @SerializedName("username")
    private String username;

    public String getUsername() {
        return this.username;
    }

    @SerializedName("password")
    private String password;

    public String getPassword() {
        return this.password;
    }

    @SerializedName("rememberMe")
    private boolean rememberMe;

    public boolean isRememberMe() {
        return this.rememberMe;
    }
}
