/*
 * Builds the body for editing a contact: the contact's id is copied into parameters.uniqueID
 * beside the full Contact, so the record to change is named separately from the new data.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Contact;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class EditContactRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public EditContactRequest(Contact contact) {
        this.parameters = new Parameters(contact);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    class Parameters {
        @SerializedName("uniqueID")
        private String uniqueId;
        @SerializedName("contact")
        private Contact contact;

        public Parameters(Contact contact) {
            // A null contact throws NullPointerException here.
            this.uniqueId = contact.getId();
            this.contact = contact;
        }

    }
}
