/*
 * Gson model whose "status" array is read as a history. Each of the three is-methods tests whether
 * the text of the array's last element equals Disabled, Enabled or Processing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NPPasswordRecoveryStatusResponse {
    @SerializedName("status")
    public ArrayList<Object> status;

    public Boolean isPasswordRecoveryDisabled() {
        return checkPasswordRecoveryStatus("Disabled");
    }

    public Boolean isPasswordRecoveryEnabled() {
        return checkPasswordRecoveryStatus("Enabled");
    }

    public Boolean isPasswordRecoveryProcessing() {
        return checkPasswordRecoveryStatus("Processing");
    }

    /**
     * Compares the toString of the final element only, so ["Enabled", "Disabled"] counts as
     * disabled. A null or empty list yields false for every state.
     */
    private Boolean checkPasswordRecoveryStatus(String statusValue) {
        if (this.status != null && this.status.size() > 0) {
            return this.status.get(this.status.size() - 1).toString().equals(statusValue);
        }

        return false;
    }
}
