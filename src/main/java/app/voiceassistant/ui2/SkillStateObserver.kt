/*
 * Copies each VoiceAssistantSwitchState onto the skill row and the advanced settings row. The
 * skill row is always made clickable, while the advanced row is clickable and checked only while
 * the skill switch is on, so advanced enabled with skill off shows unchecked.
 */
package app.voiceassistant.ui2

import androidx.lifecycle.Observer
import app.actions.ResourceIds
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class SkillStateObserver(private val activity: VoiceAssistantActivity): Observer<VoiceAssistantSwitchState> {
    override fun onChanged(it: VoiceAssistantSwitchState?) {
        val skillSwitch = activity.findViewById<SimpleRowItemView>(ResourceIds.skillSwitch)
        // The state must be non-null; a null value throws here.
        skillSwitch.setSwitchChecked(it!!.skillSwitchEnabled, false)
        activity.findViewById<SimpleRowItemView>(ResourceIds.skillSwitch).isClickable = true
        activity.findViewById<SimpleRowItemView>(ResourceIds.advancedSettingsSwitch).isClickable = it.skillSwitchEnabled
        activity.findViewById<SimpleRowItemView>(ResourceIds.advancedSettingsSwitch).setSwitchChecked(it.skillSwitchEnabled.and(it.advancedSwitchEnabled), false)
    }
}
