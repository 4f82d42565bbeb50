/*
 * Reloads the contact list through the listener's ContactsManager and applies the result on the
 * main thread, converting phone numbers first when Stargate mode is on. A null result is treated
 * as failure: the current dialog is dismissed and selection mode is switched off.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;

import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.model.Contact;

import app.contacts.ContactsManager;
import app.ui.DialogFactory;
import app.ui.callback.ContactsScreen;

import java.util.List;

public class ContactsLoadingAdapter extends BasicContactsAdapter {

    public ContactsLoadingAdapter(ContactsScreen listener) {
        super(listener);
    }

    @Override
    public void onContactsReloaded() {
        // Runs before the fetch starts, so earlier Stargate requests are cancelled before the list
        // is replaced.
        clearPendingRequests();
        listener.getContactsManager().fetchAllContacts(new ContactsManager.ContactsCallback() {
            @Override
            public void onContacts(List<Contact> contacts) {
                // Bei aktivem Stargate die Telefonnummern der Kontakte umrechnen
                if(contacts != null && listener.isStargateEnabled())
                    for(Contact currentContact : contacts) {
                        currentContact.convertPhoneNumbersToStargate();
                    }

                // The number conversion above runs on the callback's thread; only the adapter and
                // listener updates are posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (contacts != null) {
                        resetItems(contacts);
                        listener.onContactsLoaded();

                        if(listener.isStargateEnabled())
                            listener.updateStargate();
                    } else {
                        DialogFactory.dismissCurrentDialog();
                        onSelectionModeChanged(false);
                    }
                });
            }
        });
    }

    public final void clearPendingRequests() {
        if(listener.isStargateEnabled())
            listener.cancelPendingRequests();
    }

}
