/*
 * Reducer that sets advancedSwitchEnabled to the negation of the handler's enabled flag; for
 * enabled = true the result is false.
 */
package app.voiceassistant.ui2

internal class InvertAdvancedSwitch constructor(private val errorHandler: ErrorRetryHandler) : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(advancedSwitchEnabled = !errorHandler.enabled)
}
