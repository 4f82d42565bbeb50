/*
 * Filter that passes a skill only while the presenter is idle and the skill's name equals the
 * presenter's deviceType key; any other skill is dropped.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse
import io.reactivex.functions.Predicate

internal class SkillNameMatchPredicate constructor(private val presenter: VoiceAssistantViewModel) : Predicate<VoiceAssistantSkillsResponse.VoiceAssistantSkill> {
    override fun test(it: VoiceAssistantSkillsResponse.VoiceAssistantSkill): Boolean {
        return presenter.idle && it.name == presenter.deviceType.key
    }
}
