/*
 * Click listener that stops the internet tests on its activity; the clicked view is ignored.
 */
package app.ui.listeners

import android.view.View
import com.dorvovex.internetbox.activities.InternetTestsActivity

class InternetTestsStopClickListener(
        private val activity: InternetTestsActivity):
    View.OnClickListener {

    override fun onClick(v: View?) {

        activity.stopTests()
    }

}
