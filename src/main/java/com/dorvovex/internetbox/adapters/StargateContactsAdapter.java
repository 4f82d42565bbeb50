/*
 * Loads named contacts through VoipDataLoader using the container's contacts manager. The
 * subscription is held in a CompositeDisposable. Success installs the contacts and deletes the
 * container's selected contacts; failure shows the load error with true.
 */
package com.dorvovex.internetbox.adapters;

import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class StargateContactsAdapter extends BasicContactsAdapter {

    private final CompositeDisposable disposables;

    public StargateContactsAdapter(BasicContactsContainer container) {
        super(container);
        disposables = new CompositeDisposable();
    }
    @Override
    public void loadContacts() {
        // The subscription is kept so it can be disposed together with the others in disposables.
        disposables.add(
                VoipDataLoader.getInstance().
                        loadNamedContacts(container.getContactsManager())
                        .subscribe(
                                this::onContactsLoaded,
                                this::onContactsError));
    }

    /**
     * No scheduler is chosen here, so this callback runs wherever the loader's stream emits.
     */
    private void onContactsLoaded(ArrayList<Contact> contacts) throws Exception {
        setContacts(contacts);
        container.deleteSelectedContacts();
    }

    private void onContactsError(Throwable throwable) throws Exception {
        showLoadError(true);
    }
}
