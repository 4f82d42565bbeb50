/*
 * Reducer that unchecks the skill switch in a copied state and keeps advancedSwitchEnabled
 * unchanged.
 */
package app.voiceassistant.ui2

object UncheckSkillSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
