/*
 * Sets skillSwitchEnabled to true in a copied state, giving the same result as EnableSkillSwitch;
 * the advanced flag is unchanged.
 */
package app.voiceassistant.ui2

object EnableSwitchState : Function1<VoiceAssistantSwitchState, VoiceAssistantSwitchState> {
    override fun invoke(state: VoiceAssistantSwitchState): VoiceAssistantSwitchState =
            state.copy(skillSwitchEnabled = true)
}
