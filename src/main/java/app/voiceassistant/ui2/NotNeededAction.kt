/*
 * Completion action that reports a CompletedAction with the NotNeeded result code to the view
 * model and then writes a fixed debug log line.
 */
package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Action

internal class NotNeededAction constructor(private val presenter: VoiceAssistantViewModel) : Action {
    override fun run() {
        presenter.handleAction(ViewAction.CompletedAction(ViewAction.ResultCode.NotNeeded))
        Log.d(presenter, "<ENCODED>7X5zoYvnXZcVeNyq+hc49bahZw5sQeRGM0bAchIYwp+7w0YZ6nI86xFX6JzAuA6S</ENCODED>")
    }
}
