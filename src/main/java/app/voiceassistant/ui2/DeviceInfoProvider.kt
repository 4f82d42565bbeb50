package app.voiceassistant.ui2

import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import i.c.c.g.a_2
import i.c.c.g.b_2

class DeviceInfoProvider(private val activity: VoiceAssistantActivity): () -> a_2  {
    override fun invoke(): a_2 {
        // The extra may be absent. In that case null is passed on as the first argument.
        val userId = activity.intent.extras?.getString("DEVICE_INFO")
        val deviceId = activity.deviceIdOf()
        return b_2.a(userId, deviceId)
    }
}
