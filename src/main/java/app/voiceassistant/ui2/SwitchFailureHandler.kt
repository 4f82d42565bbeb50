/*
 * Error consumer that clears the skill switch through ClearSwitchStateOnFailure, leaving the
 * advanced switch as it was, and then logs the throwable.
 */
package app.voiceassistant.ui2

import app.ui.update
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

internal class SwitchFailureHandler constructor(private val presenter: VoiceAssistantViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.stateSource.update(ClearSwitchStateOnFailure)
        Log.e(presenter, "<ENCODED>DqPLMI+E0SzMm+nxcUR6U2k3l0PuJSa5NRrnBea2WJUbb2/gxm++Z1SICay/3i7KyFeX00QkEWSsHvC+TBR+0A==</ENCODED>", e)
    }
}
