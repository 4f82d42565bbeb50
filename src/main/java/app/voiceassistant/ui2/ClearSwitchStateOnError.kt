/*
 * Used by SwitchErrorHandler: copies the state with skillSwitchEnabled false and leaves the
 * advanced flag unchanged.
 */
package app.voiceassistant.ui2

object ClearSwitchStateOnError : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
