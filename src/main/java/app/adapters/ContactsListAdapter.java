/*
 * Reloads the contacts list whenever the base adapter reports a reload. It fetches named contacts
 * through VoipManager, replaces the items and notifies the screen, keeping each subscription in
 * one composite so they can be disposed together.
 */
package app.adapters;

import com.dorvovex.internetbox.adapters.BasicContactsAdapter;

import app.ui.callback.ContactsScreen;
import app.ui.content.VoipManager;

import io.reactivex.disposables.CompositeDisposable;

public class ContactsListAdapter extends BasicContactsAdapter {

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public ContactsListAdapter(ContactsScreen listener) {
        super(listener);
    }

    @Override
    public void onContactsReloaded() {
        // On error the items stay as they were and onSelectionModeChanged(true) is called instead.
        // Each reload adds another subscription to the composite.
        subscriptions.add(
                VoipManager.getInstance()
                        .fetchNamedContacts(listener.getContactsManager())
                        .subscribe(contacts -> {
                                    resetItems(contacts);
                                    listener.onContactsLoaded();
                                },
                                err -> onSelectionModeChanged(true)
                        )
        );
    }
}
