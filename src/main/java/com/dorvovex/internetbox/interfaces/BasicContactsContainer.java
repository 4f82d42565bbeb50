/*
 * Contract for a contacts screen that adds loading, refresh and multi-select bulk actions on top
 * of ContactsManagerClient.
 */
package com.dorvovex.internetbox.interfaces;

public interface BasicContactsContainer extends ContactsManagerClient {
    void setContactsLoading(boolean show);
    boolean hasContacts();
    void refreshContacts();
    boolean isSelectionMode();
    void clearSelection();
    void selectAllContacts();
    void deleteSelectedContacts();
}
