/*
 * Reducer that turns the skill switch off in a copy of the state; the advanced flag is untouched.
 */
package app.voiceassistant.ui2

object DisableSkillSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
