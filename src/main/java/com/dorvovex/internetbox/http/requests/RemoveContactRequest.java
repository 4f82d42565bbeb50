/*
 * Builds a body that nests a contact's unique ID under "parameters" as "uniqueID", giving JSON of
 * the form {"parameters":{"uniqueID":id}}.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RemoveContactRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public RemoveContactRequest(String contactUniqueId) {
        this.parameters = new Parameters(contactUniqueId);
    }

    /**
     * The Lombok all-args constructor takes the single unique ID and is called by the outer
     * constructor.
     */
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    class Parameters {

        @SerializedName("uniqueID")
        private String uniqueId;
    }
}
