package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.http.ContactsManager;

/**
 * A screen that loads contacts through the app's contacts manager.
 */
public interface ContactsManagerClient {
    ContactsManager getContactsManager();
}
