/*
 * Completion action that logs a debug message with the enabled value and then sets the presenter
 * idle; it changes no switch state.
 */
package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Action

internal class LogAndEnableAction constructor(private val presenter: VoiceAssistantViewModel, private val enabled: Boolean) : Action {
    override fun run() {
        Log.d(presenter, "<ENCODED>ndjWtGGGcVOFPoE5ZPTQe5M5JEwBp8SNkAdYNIfWviE7HwQqGV3zJeqqrH5/EXdsSE9DyO2OpwbPXX2frZAvGg==</ENCODED>$enabled")
        presenter.idle = true
    }
}
