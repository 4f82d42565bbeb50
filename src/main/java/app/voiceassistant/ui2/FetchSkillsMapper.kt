/*
 * Maps each incoming Long to a new repository.observeSkills() stream and ignores the Long value,
 * so every upstream emission starts another call to observeSkills().
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse
import io.reactivex.Observable
import io.reactivex.functions.Function
import voiceassistant.VoiceAssistantManager

internal class FetchSkillsMapper constructor(private val repository: VoiceAssistantManager) : Function<Long, Observable<VoiceAssistantSkillsResponse>> {
    override fun apply(it: Long): Observable<VoiceAssistantSkillsResponse> {
        return repository.observeSkills()
    }
}
