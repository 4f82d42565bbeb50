/*
 * Supplies Koin definition parameters: the DEVICE_INFO string extra from the activity's intent,
 * null when there are no extras or no such key, followed by the activity's assistantType.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class DeviceInfoProvider(private val activity: VoiceAssistantActivity): () -> DefinitionParameters  {
    override fun invoke(): DefinitionParameters {
        val userId = activity.intent.extras?.getString("DEVICE_INFO")
        val deviceId = activity.assistantType
        return parametersOf(userId, deviceId)
    }
}
