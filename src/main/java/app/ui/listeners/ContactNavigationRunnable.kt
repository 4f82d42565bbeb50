/*
 * Runs on the UI thread after a contact lookup. A null contact finishes the activity; otherwise
 * the contact is shown and the current dialog is dismissed.
 */
package app.ui.listeners

import com.dorvovex.internetbox.model.Contact
import app.ui.DialogFactory

class ContactNavigationRunnable(
        private val caller: MobileContactCallback,
        private val contact: Contact?): Runnable {

    override fun run() {

        // No contact found: close the screen.
        if (contact == null) {

            caller.activity.finish()
        } else {

            caller.activity.showContact(contact)
            DialogFactory.dismissCurrentDialog()
        }
    }

}
