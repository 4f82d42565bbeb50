/*
 * Cancel button handler, mirroring the accept one: closes the dialog, tracks the escape action as
 * false, then sends FinishedAction with ResultCode.Canceled.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class CancelClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.dismissDialog()

        activity.analytics.trackEscapeAction(false)

        activity.viewModel.handleAction(
            ViewAction.FinishedAction(
                ViewAction.ResultCode.Canceled
            )
        )
    }

}
