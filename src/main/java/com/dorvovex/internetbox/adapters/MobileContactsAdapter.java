/*
 * Loads the phone's own contacts through the container's contacts manager and shows them on the
 * main thread. The manager's callback converts each contact's numbers when the container already
 * has contacts, then posts showContacts to the main looper. showContacts either reports a load
 * error for a null list or installs the contacts and resets the container's selection.
 */
package com.dorvovex.internetbox.adapters;

import android.os.Handler;
import android.os.Looper;

import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.utils.DialogUtils;

import java.util.List;

public class MobileContactsAdapter extends BasicContactsAdapter {

    public MobileContactsAdapter(BasicContactsContainer container) {
        super(container);
    }

    @Override
    public void loadContacts() {
        showLoading();
        container.getContactsManager().getMobileContacts(this::onContactsReceived);
    }

    private void onContactsReceived(List<Contact> contacts) {
        if (contacts != null) {
            if (container.hasContacts()) {
                for (Contact contact : contacts) {
                    contact.convertPhoneNumbersToStargate();
                }
            }
        }
        // Posting to the main looper keeps the UI work in showContacts on the main thread,
        // whatever thread the manager calls back on.
        new Handler(Looper.getMainLooper()).post(() -> showContacts(contacts));
    }

    private void showContacts(List<Contact> contacts) {
        // A null list means the load failed, so the open dialog is dismissed before the error is
        // shown with false.
        if (contacts == null) {
            DialogUtils.dismissCurrentDialog();
            showLoadError(false);
        } else {
            setContacts(contacts);
            container.deleteSelectedContacts();
            if (container.hasContacts()) {
                container.clearSelection();
            }
        }
    }

    private void showLoading() {
        if (container.hasContacts()) {
            container.refreshContacts();
        }
    }
}
