package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class DisableClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    /**
     * Counterpart of EnableClickListener: after closing the dialog, it tracks false and sends
     * SetConnectedAction(false).
     */
    override fun onClick(v: View) {

        activity.dismissDialog()

        VoiceAssistantActivity.getAnalytics(activity).trackSpotifyAction(false)

        VoiceAssistantActivity.getViewModel(activity).handleAction(ViewAction.SetConnectedAction(false))
    }

}
