/*
 * Wraps a Contact under parameters.contact, so the serialized body nests the contact inside a
 * parameters object; the constructor builds that holder at once.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Contact;
import lombok.Data;

@Data
public class AddContactRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public AddContactRequest(Contact contact) {
        parameters = new Parameters(contact);
    }

    @Data
    class Parameters {

        @SerializedName("contact")
        public Contact contact;

        public Parameters(Contact contact) {
            this.contact = contact;
        }
    }
}
