/*
 * Reads the assistant type from the launching intent's VOICE_ASSISTANT_TYPE extra; with no extras
 * the null cannot be cast to the non-null type and throws.
 */
package app.voiceassistant.ui2

import app.voiceassistant.ui.VoiceAssistantType
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity

class AssistantTypeProvider(val activity: VoiceAssistantActivity) : Function0<VoiceAssistantType> {

    override fun invoke() = activity.intent.extras?.getSerializable("VOICE_ASSISTANT_TYPE") as VoiceAssistantType
}
