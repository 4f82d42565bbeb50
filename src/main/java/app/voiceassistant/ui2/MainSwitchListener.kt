/*
 * Main toggle listener: each checked change goes to the view model as SetEnabledAction before
 * analytics tracks it; Android also fires this on programmatic setChecked calls.
 */
package app.voiceassistant.ui2

import android.widget.CompoundButton
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class MainSwitchListener(private val activity: VoiceAssistantActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {

        activity.viewModel.handleAction(ViewAction.SetEnabledAction(checked))

        activity.analytics.trackActivateToggle(checked)
    }

}
