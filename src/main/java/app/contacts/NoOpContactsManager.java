/*
 * Contacts manager that reports itself unavailable and answers each local phone-contact request
 * with an empty list or null. It calls the callback directly on the caller's thread instead of
 * using the executor. Box calls such as getAllContacts are inherited unchanged, and building one
 * still runs the parent constructor.
 */
package app.contacts;

import com.dorvovex.internetbox.model.SimpleContact;

import java.util.ArrayList;
import java.util.List;

public class NoOpContactsManager extends ContactsManager {

    public static NoOpContactsManager emptyInstance = new NoOpContactsManager();

    public static NoOpContactsManager getInstance() {
        return emptyInstance;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void fetchAllContacts(ContactsCallback callback) {
        callback.onContacts(new ArrayList<>());
    }

    @Override
    public List<SimpleContact> getSimpleContacts() {
        return new ArrayList<>();
    }

    @Override
    public void fetchContact(String id, ContactCallback callback) {
        callback.onContact(null);
    }

    @Override
    public void fetchSimpleContacts(SimpleContactsCallback callback) {
        callback.onSimpleContacts(new ArrayList<>());
    }

    @Override
    public void fetchPhoto(String photoId, BitmapCallback callback) {
        callback.onPhoto(null);
    }
}
