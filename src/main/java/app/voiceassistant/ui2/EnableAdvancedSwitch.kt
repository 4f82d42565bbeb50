/*
 * Reducer that copies the state with advancedSwitchEnabled true and keeps skillSwitchEnabled as it
 * was.
 */
package app.voiceassistant.ui2

object EnableAdvancedSwitch : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(advancedSwitchEnabled = true)
}
