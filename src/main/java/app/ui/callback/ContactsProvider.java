/*
 * Implemented by whatever exposes a ContactsManager, such as contacts screens.
 */
package app.ui.callback;

import app.contacts.ContactsManager;

public interface ContactsProvider {

    ContactsManager getContactsManager();

}
