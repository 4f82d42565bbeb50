/*
 * Handles a click by dismissing the dialog, tracking the activation as not accepted, and sending a
 * Canceled CompletedAction, which the view model answers with UncheckSkillSwitch.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class CancelClickListener2(private val activity: VoiceAssistantActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissDialog()
        activity.analytics.trackActivateAction(false)
        activity.viewModel.handleAction(ViewAction.CompletedAction(ViewAction.ResultCode.Canceled))
    }
}
