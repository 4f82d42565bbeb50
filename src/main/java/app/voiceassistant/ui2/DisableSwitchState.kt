/*
 * Reducer that copies the state with advancedSwitchEnabled false; skillSwitchEnabled keeps its
 * value.
 */
package app.voiceassistant.ui2

object DisableSwitchState : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(advancedSwitchEnabled = false)
}
