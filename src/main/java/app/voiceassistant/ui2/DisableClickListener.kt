/*
 * Dialog button that closes the dialog, tracks the Spotify action as false, then sends
 * SetConnectedAction(false) to the view model.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class DisableClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.dismissDialog()

        activity.analytics.trackSpotifyAction(false)

        activity.viewModel.handleAction(ViewAction.SetConnectedAction(false))
    }

}
