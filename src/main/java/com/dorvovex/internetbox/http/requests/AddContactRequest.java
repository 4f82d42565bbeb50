/*
 * Builds the body for adding a contact: when Gson serializes the request, the given Contact is
 * nested under parameters.contact.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Contact;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AddContactRequest {
    @SerializedName("parameters")
    private Parameters parameters;

    /**
     * The Contact is kept by reference, so changes made to it before serialization appear in the
     * body.
     */
    public AddContactRequest(Contact contact) {
        this.parameters = new Parameters(contact);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    class Parameters {
        @SerializedName("contact")
        private Contact contact;
    }
}
