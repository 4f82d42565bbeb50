/*
 * Reducer that copies the switch state with skillSwitchEnabled set to the given flag; other fields
 * stay unchanged.
 */
package app.voiceassistant.ui2

class ActiveStateUpdater(private val enabled: Boolean) : (VoiceAssistantSwitchState) -> VoiceAssistantSwitchState {

    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState {
        return state.copy(skillSwitchEnabled = enabled)
    }

}
