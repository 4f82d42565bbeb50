/*
 * Reducer that copies the state with skillSwitchEnabled true and keeps advancedSwitchEnabled as it
 * was.
 */
package app.voiceassistant.ui2

object EnableSkillSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = true)
}
