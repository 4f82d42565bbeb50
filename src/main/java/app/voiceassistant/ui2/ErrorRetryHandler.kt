/*
 * Error consumer that logs the failure together with the requested enabled value, sets the
 * advanced switch back and marks the presenter idle again.
 */
package app.voiceassistant.ui2

import app.ui.update
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

internal class ErrorRetryHandler constructor(private val presenter: VoiceAssistantViewModel, val enabled: Boolean) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(presenter, "<ENCODED>jcmAPbaCJb2HOs+TAe+c603i+jAB3+ViBJYj/5I85xbEi16/6M+oE8MvHO8MvVIvKL5NEOVm9oB7PKX9Wb3PKyM5B03e3D24XKn7TCku7b0=</ENCODED>$enabled", e)
        // The advanced switch is set to the opposite of the requested value: enabled = true gives
        // false, and enabled = false gives true.
        presenter.stateSource.update(InvertAdvancedSwitch(this))
        presenter.idle = true
    }
}
