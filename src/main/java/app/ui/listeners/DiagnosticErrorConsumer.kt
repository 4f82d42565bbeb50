/*
 * Handles a failed diagnostic load. It dismisses the current dialog, logs the error message, and
 * shows a communication-error warning. ErrorDismissClickListener is attached to that warning and
 * finishes the activity.
 */
package app.ui.listeners

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import app.dialogs.WarningDialogContent
import app.ui.DialogFactory
import io.reactivex.functions.Consumer

class DiagnosticErrorConsumer(val activity: DiagnosticInformationActivity):
        Consumer<Throwable> {

    override fun accept(e: Throwable) {

        DialogFactory.dismissCurrentDialog()
        Log.d(activity, "<ENCODED>8q4JQjLFXD8xniKI+VXuptN+T4pUDgmFvW6qDNJEs9bb4fDEyNrS3tWi2uKfzAS7tBvOvZIeHWWff1Du3PdKRQ==</ENCODED>" + e.message)
        // ErrorDismissClickListener receives this consumer rather than the activity. It reads the
        // public activity field from it to finish the screen when clicked.
        val errorDialog = WarningDialogContent(
                R.string.Error,
                WarningDialogContent.WarningType.WARNING,
                AppHolder.getString(R.string.CommunicationError),
                AppHolder.getString(R.string.OK),
                null,
                0,
                ErrorDismissClickListener(this),
                null

        )
        DialogFactory.showWarningDialog(errorDialog)

    }

}
