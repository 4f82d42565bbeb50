/*
 * Error consumer that first clears the skill switch through ClearSwitchStateOnError and then logs
 * the throwable with a fixed message.
 */
package app.voiceassistant.ui2

import app.ui.update
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

internal class SwitchErrorHandler constructor(private val presenter: VoiceAssistantViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.stateSource.update(ClearSwitchStateOnError)
        Log.e(presenter, "<ENCODED>We3PcyPHmd7ENYAJUCcMLyPcxRKwxtSyONA2k+thvq2AfKYKwq0qpEQNuJNqEy9+</ENCODED>", e)
    }
}
