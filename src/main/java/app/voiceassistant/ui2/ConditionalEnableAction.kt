package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Action

internal class ConditionalEnableAction constructor(private val presenter: VoiceAssistantViewModel, private val enabled: Boolean) : Action {
    override fun run() {
        // SetEnabledAction(true) is only sent when enabled is true; the log always runs.
        if (enabled) presenter.handleAction(ViewAction.SetEnabledAction(true))
        Log.d(presenter, "<ENCODED>mTq0LPjVFXNO3cqhp6UYNcj6sNXFOoLiyAa2DSfvQluaB7mfDQuiOLK4gkwquYi7dCbSt8AfzCnLfP9W7qBAOw==</ENCODED>")
    }
}
