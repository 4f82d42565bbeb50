/*
 * Accept button handler: closes the dialog, tracks the escape action as true, then sends the view
 * model a FinishedAction carrying ResultCode.Accepted.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class AcceptClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.dismissDialog()

        activity.analytics.trackEscapeAction(true)

        activity.viewModel.handleAction(
            ViewAction.FinishedAction(
                ViewAction.ResultCode.Accepted
            )
        )
    }

}
