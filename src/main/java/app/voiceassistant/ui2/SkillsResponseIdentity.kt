/*
 * Identity mapping for RxJava chains: returns the same VoiceAssistantSkillsResponse instance it
 * receives, unchanged.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse
import io.reactivex.functions.Function

internal object SkillsResponseIdentity : Function<VoiceAssistantSkillsResponse, VoiceAssistantSkillsResponse> {
    override fun apply(it: VoiceAssistantSkillsResponse): VoiceAssistantSkillsResponse {
        return it
    }
}
