/*
 * Forwards any click to the view model as ActivateAction, without closing a dialog or tracking
 * analytics.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class ActivateClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.viewModel.handleAction(ViewAction.ActivateAction)
    }

}
