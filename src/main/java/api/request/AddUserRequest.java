/*
 * Builds the Gson body for adding a user. The constructor wraps the caller's four values in a
 * nested object serialized under "parameters". That object also carries fixed defaults that enable
 * the account and set its user type to "limited".
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class AddUserRequest {
    @SerializedName("parameters")
    public Parameters parameters;

    /**
     * Arguments go into Parameters unchecked, so a null name, password or group list reaches the
     * body as-is; Gson omits null fields by default.
     */
    public AddUserRequest(String name, String password, String friendlyName, List<String> groups) {
        this.parameters = new Parameters(name, password, friendlyName, groups);
    }

    @Data
    private class Parameters {
        @SerializedName("name")
        public String name;
        @SerializedName("password")
        public String password;
        @SerializedName("enable")
        public boolean enable = true;
        @SerializedName("groups")
        public List<String> groups;
        @SerializedName("usertype")
        public String usertype = "limited";
        @SerializedName("friendlyname")
        public String friendlyName;

        public Parameters(String name, String password, String friendlyName, List<String> groups) {
            this.name = name;
            this.password = password;
            this.friendlyName = friendlyName;
            this.groups = groups;
        }
    }
}
