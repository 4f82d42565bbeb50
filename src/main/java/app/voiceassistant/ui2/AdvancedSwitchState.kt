/*
 * State reducer that copies a VoiceAssistantSwitchState with advancedSwitchEnabled set to the
 * constructor flag and skillSwitchEnabled unchanged.
 */
package app.voiceassistant.ui2

internal class AdvancedSwitchState constructor(private val advancedEnabled: Boolean) : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(advancedSwitchEnabled = advancedEnabled)
}
