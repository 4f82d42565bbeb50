/*
 * Receives a contact lookup result, possibly null, and posts its handling to the UI thread.
 * ContactNavigationRunnable then finishes the screen or shows the contact.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.MobileContactViewActivity
import com.dorvovex.internetbox.model.Contact
import app.contacts.ContactsManager

class MobileContactCallback(
        val activity: MobileContactViewActivity): ContactsManager.ContactCallback {

    override fun onContact(contact: Contact?) {

        activity.runOnUiThread(ContactNavigationRunnable(this, contact))
    }

}
