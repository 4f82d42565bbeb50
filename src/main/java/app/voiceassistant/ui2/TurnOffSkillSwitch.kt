/*
 * Reducer that copies the state with skillSwitchEnabled false; the advanced flag is not touched.
 */
package app.voiceassistant.ui2

object TurnOffSkillSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
