package app.voiceassistant.ui2

import app.ui.update
import app.voiceassistant.ui.VoiceAssistantType
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse

internal class SkillSelectedHandler constructor(private val presenter: VoiceAssistantViewModel) : Function1<VoiceAssistantSkillsResponse.VoiceAssistantSkill, Unit> {
    override fun invoke(skill: VoiceAssistantSkillsResponse.VoiceAssistantSkill) {
        // The switch state is always updated; observeVoiceAssistant() then checkDeviceConnection() run only for the
        // INTERNET_BOX type.
        presenter.stateSource.update(SkillActivatedState(skill))
        if (presenter.deviceType.key == VoiceAssistantType.INTERNET_BOX.key) {
            presenter.observeVoiceAssistant()
            presenter.checkDeviceConnection()
        }
    }
}
