/*
 * Used by SwitchFailureHandler: returns a copy with skillSwitchEnabled false and
 * advancedSwitchEnabled unchanged.
 */
package app.voiceassistant.ui2

object ClearSwitchStateOnFailure : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = false)
}
