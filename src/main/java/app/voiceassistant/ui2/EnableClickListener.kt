/*
 * Counterpart of the disable button: closes the dialog, tracks the Spotify action as true, then
 * sends SetConnectedAction(true) to the view model.
 */
package app.voiceassistant.ui2

import android.view.View
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class EnableClickListener(private val activity: VoiceAssistantActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.dismissDialog()

        activity.analytics.trackSpotifyAction(true)

        activity.viewModel.handleAction(ViewAction.SetConnectedAction(true))
    }

}
