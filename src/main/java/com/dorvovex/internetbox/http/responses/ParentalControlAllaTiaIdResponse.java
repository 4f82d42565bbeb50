/*
 * Gson model wrapping a "data" object whose "ids" array supplies an identifier. getId returns the
 * first id, or builds one from a MAC address when there is none.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ParentalControlAllaTiaIdResponse {

    private class IdHolder {
        @SerializedName("ids")
        public String[] ids;

        /**
         * A null or empty array returns null, which makes the outer getId use the MAC fallback.
         */
        public String getId() {
            if (ids != null && ids.length > 0) {
                return ids[0];
            }

            return null;
        }
    }

    @SerializedName("data")
    public IdHolder idHolder;

    /**
     * Example: with no ids, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
     */
    public String getId(String macAddress) {
        String id = idHolder.getId();
        if (id == null) {
            // Fall back to the lower-case MAC address without colons.
            id = macAddress.replace(":", "").toLowerCase();
        }

        return id;
    }
}
