/*
 * Reducer that copies the state with skillSwitchEnabled false; advancedSwitchEnabled is left as it
 * was.
 */
package app.voiceassistant.ui2

object ResetSkillSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
