/*
 * Receives the finished diagnostic info, fiber or copper, and logs it. It then passes the info to
 * the activity's list view and dismisses the current dialog once the content is set.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.weldenor.commonutilityandroid.log.Log
import app.ui.DialogFactory
import io.reactivex.functions.Consumer

class DiagnosticResultConsumer(private val activity: DiagnosticInformationActivity):
        Consumer<DiagnosticInformationActivity.DiagnosticInfo> {

    override fun accept(t: DiagnosticInformationActivity.DiagnosticInfo) {

        Log.d(activity, "<ENCODED>QHcIICEDw5ymjIcxyXjNaaM8Ad4/dIRsqI1qgV+9j39je+0mdl3P+GZbbYLzBQ3o</ENCODED>" + t
                + "<ENCODED>/NdWqA0u7OIWr6cnbhrc0E9zJbBLcCMrrCFM65jn/g8=</ENCODED>")

        val listView = activity.listView
        listView.setContent(t)
        DialogFactory.dismissCurrentDialog()

    }

}
