/*
 * When clicked, finishes the activity held by the given DiagnosticErrorConsumer.
 */
package app.ui.listeners

import android.view.View

class ErrorDismissClickListener(private val errorConsumer: DiagnosticErrorConsumer):
        View.OnClickListener {

    override fun onClick(v: View?) {

        errorConsumer.activity.finish()

    }

}
