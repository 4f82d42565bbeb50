/*
 * Reducer that copies the advanced skill response's active flag into advancedSwitchEnabled,
 * leaving skillSwitchEnabled and other fields as they were.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse

class SkillResponseUpdater(private val response: GetAdvancedInternetBoxSkillResponse) : (VoiceAssistantSwitchState) -> VoiceAssistantSwitchState {

    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState {
        return state.copy(advancedSwitchEnabled = response.active)
    }

}
