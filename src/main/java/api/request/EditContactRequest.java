/*
 * Sends a contact together with its id, copied out under "uniqueID" beside the full contact
 * object.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Contact;

import lombok.Data;

@Data
public class EditContactRequest {
    @SerializedName("parameters")
    public Parameters parameters;

    public EditContactRequest(Contact contact) {
        this.parameters = new Parameters(contact);
    }

    @Data
    class Parameters {
        @SerializedName("uniqueID")
        public String uniqueId;
        @SerializedName("contact")
        public Contact contact;

        /**
         * The contact must be non-null because getId is called on it. The id is read once, so a
         * later change to the contact's id does not update uniqueId.
         */
        public Parameters(Contact contact) {
            this.uniqueId = contact.getId();
            this.contact = contact;
        }
    }
}
