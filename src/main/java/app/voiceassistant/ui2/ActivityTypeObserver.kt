/*
 * Redraws the screen for a new VoiceAssistantType: it maps the type to a skill and fills the
 * toolbar title, switch label, example phrases, advanced link and advanced note from that skill's
 * resources. The advanced settings switch is visible only for INTERNET_BOX and gone for every
 * other type.
 */
package app.voiceassistant.ui2

import android.view.View
import androidx.lifecycle.Observer
import app.actions.ResourceIds
import app.voiceassistant.ui.VoiceAssistantType
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.custom_views.SmallTextView
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar

class ActivityTypeObserver(private val activity: VoiceAssistantActivity): Observer<VoiceAssistantType> {
    override fun onChanged(type: VoiceAssistantType) {
        val skill = activity.toSkill(type)
        val toolbar = activity.findViewById<DeviceToolbar>(ResourceIds.deviceToolbar)
        toolbar.toolbar.setTitle(skill.titleRes)
        activity.findViewById<SimpleRowItemView>(ResourceIds.skillSwitch).setLabelText(skill.switchLabelRes)
        activity.findViewById<View>(ResourceIds.advancedSettingsSwitch).visibility =
            if (VoiceAssistantSkill.INTERNET_BOX == activity.toSkill(type)) View.VISIBLE else View.GONE
        // The example resource holds phrases separated by '|', and each piece is trimmed, so "Turn
        // on | Turn off" gives two examples, "Turn on" and "Turn off".
        activity.adapter.setExamples(activity.getString(skill.phraseExampleRes).split('|').map { it.trim() })
        with(activity) {
            findViewById<SmallTextView>(ResourceIds.advanceLink).setTextOrHide(skill.advancedLinkRes, UnderlineLinkStyle)
            findViewById<SmallTextView>(ResourceIds.advanceNote).setTextOrHide(skill.advancedNoteRes)
        }
    }
}
