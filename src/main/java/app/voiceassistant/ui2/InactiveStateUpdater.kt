/*
 * Reducer with inverted input: skillSwitchEnabled becomes the opposite of the given flag, so
 * passing true turns the switch off.
 */
package app.voiceassistant.ui2

class InactiveStateUpdater(private val disabled: Boolean) : (VoiceAssistantSwitchState) -> VoiceAssistantSwitchState {

    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState {
        return state.copy(skillSwitchEnabled = disabled.not())
    }

}
