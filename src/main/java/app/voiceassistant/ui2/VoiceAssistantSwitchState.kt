/*
 * Immutable pair of switch flags; each reducer makes a new state with copy() and leaves the old
 * one unchanged.
 */
package app.voiceassistant.ui2

data class VoiceAssistantSwitchState constructor(val skillSwitchEnabled: Boolean, val advancedSwitchEnabled: Boolean)
