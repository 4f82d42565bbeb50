/*
 * Reducer that mirrors a skill's isActivated flag into skillSwitchEnabled of a copied state, so an
 * activated skill checks the switch; the advanced flag is unchanged.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse

internal class SkillActivatedState constructor(private val skill: VoiceAssistantSkillsResponse.VoiceAssistantSkill) : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = skill.isActivated)
}
