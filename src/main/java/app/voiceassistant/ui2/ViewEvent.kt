/*
 * One-shot commands from the view model to the activity; five carry the VoiceAssistantType they
 * concern, while HideDialog and Dismiss carry nothing.
 */
package app.voiceassistant.ui2

import app.voiceassistant.ui.VoiceAssistantType

sealed class ViewEvent {
    class ShowPermission(val type: VoiceAssistantType): ViewEvent()
    class ShowSpotifyLink(val type: VoiceAssistantType): ViewEvent()
    class ShowError(val type: VoiceAssistantType): ViewEvent()
    class ShowAdvanced(val type: VoiceAssistantType): ViewEvent()
    class ShowSetup(val type: VoiceAssistantType): ViewEvent()

    object HideDialog: ViewEvent()
    object Dismiss: ViewEvent()
}
