/*
 * Reducer returning a copy of the state with skillSwitchEnabled false; advancedSwitchEnabled is
 * kept.
 */
package app.voiceassistant.ui2

object ClearSwitchState : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
