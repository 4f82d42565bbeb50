/*
 * Confirm button of the invalid-credentials warning; sends DismissAction to the view model through
 * the owning observer's activity.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class DialogConfirmListener(val owner: AssistantEventObserver) : View.OnClickListener {

    override fun onClick(v: View) {

        owner.activity.viewModel.handleAction(ViewAction.DismissAction)
    }

}
