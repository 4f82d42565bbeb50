/*
 * Dials a given number on the mobile contact screen, always passing null as callNumber's second
 * argument.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.MobileContactViewActivity

class DialNumberFunction(private val activity: MobileContactViewActivity): (String) -> Unit {

    override fun invoke(number: String) {
        activity.callNumber(number, null)
    }

}
