/*
 * Loads a contact by id through contactsManager without blocking, showing a loading dialog until
 * the callback arrives. On success the contact goes to setContact. On failure the dialog is
 * dismissed and handleError(true) is called.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.phonebook.ContactsManager;

public class StargateContactActivity extends ContactViewActivity {

    @Override
    protected void loadContact(String id) {
        showLoadingDialog();
        // contactsManager and handleError are inherited. Each callback dismisses the dialog before
        // it acts, and the no-argument handleSuccess does nothing for this lookup.
        contactsManager.getContactById(id, new ContactsManager.GetContactListener() {
            @Override
            public void handleFailed(boolean wrongId) {
                dismissProgressDialog();
                // wrongId is not checked, so every failure reports the same error.
                handleError(true);
            }

            @Override
            public void handleSuccess() {

            }

            @Override
            public void handleSuccess(Contact contact) {
                dismissProgressDialog();
                setContact(contact);
            }
        });
    }

    @Override
    protected void setContact(Contact contact) {

    }

}
