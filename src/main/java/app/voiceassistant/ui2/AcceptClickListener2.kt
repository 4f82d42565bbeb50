/*
 * Handles a click by dismissing the activity's dialog, tracking the activation as accepted, and
 * sending an Accepted CompletedAction to the view model.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class AcceptClickListener2(private val activity: VoiceAssistantActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissDialog()
        activity.analytics.trackActivateAction(true)
        activity.viewModel.handleAction(ViewAction.CompletedAction(ViewAction.ResultCode.Accepted))
    }
}
