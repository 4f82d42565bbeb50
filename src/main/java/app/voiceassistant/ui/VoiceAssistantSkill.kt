/*
 * Pairs a skill type with an optional on/off state, taking title and icon from the type.
 */
package app.voiceassistant.ui

data class VoiceAssistantSkill(val type: VoiceAssistantType, val isOn: Boolean? = null) {
    val iconRes = type.iconRes
    val titleRes = type.titleRes
}
