/*
 * Maps server skill entries to UI skills: getType finds the type whose key exactly equals the
 * entry name, and toSkill returns null for unknown names, passing isActivated on as isOn.
 */
package app.voiceassistant.ui

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse

fun VoiceAssistantSkillsResponse.VoiceAssistantSkill.getType(): VoiceAssistantType? {
    val skillName = this.name

    VoiceAssistantType.values().forEach {
        if (skillName == it.key) {
            return it
        }
    }

    return null
}

fun VoiceAssistantSkillsResponse.VoiceAssistantSkill.toSkill(): VoiceAssistantSkill? {
    return this.getType()?.let {
        VoiceAssistantSkill(it, this.isActivated)
    }
}
