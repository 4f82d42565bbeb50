/*
 * Stateless reducer that copies the switch state with advancedSwitchEnabled forced to false.
 */
package app.voiceassistant.ui2

object ClearStatesUpdater : (VoiceAssistantSwitchState) -> VoiceAssistantSwitchState {

    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState {
        return state.copy(advancedSwitchEnabled = false)
    }

}
