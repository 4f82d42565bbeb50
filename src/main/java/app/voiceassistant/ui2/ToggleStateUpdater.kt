/*
 * Reducer used after a connect error: skillSwitchEnabled becomes true for a non-silent run and
 * false for a silent one.
 */
package app.voiceassistant.ui2

class ToggleStateUpdater(private val state: ConnectErrorHandler) : (VoiceAssistantSwitchState) -> VoiceAssistantSwitchState {

    override fun invoke(current: VoiceAssistantSwitchState): VoiceAssistantSwitchState {
        return current.copy(skillSwitchEnabled = state.silent.not())
    }
}
