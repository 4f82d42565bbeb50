/*
 * Gson body for creating an account with username, password, email and language, filled through
 * Lombok's builder; any field not set on the builder stays null.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QBeeRegisterRequest {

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

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return this.email;
    }

    @SerializedName("language")
    private String language;

    public String getLanguage() {
        return this.language;
    }
}
