/*
 * Secondary toggle listener that sends each checked change to the view model as SetVisibleAction,
 * with no analytics tracking, unlike the main switch.
 */
package app.voiceassistant.ui2

import android.widget.CompoundButton
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class SecondarySwitchListener(private val activity: VoiceAssistantActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {

        activity.viewModel.handleAction(ViewAction.SetVisibleAction(checked))
    }

}
