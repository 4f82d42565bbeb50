/*
 * On click, calls the phone number fixed at construction through the given contact view activity.
 * The clicked view itself is ignored.
 */
package app.ui.listeners

import android.view.View
import com.dorvovex.internetbox.activities.StargateContactViewActivity
import com.dorvovex.internetbox.model.Phone

class PhoneClickListener(
        private val phone: Phone,
        private val activity: StargateContactViewActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.callNumber(phone.number)

    }
}
