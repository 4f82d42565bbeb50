/*
 * Router follow-up failure: marks the model idle without logging or changing state.
 */
package app.voiceassistant.ui2

import io.reactivex.functions.Consumer

class RouterErrorHandler(private val task: ConnectAssistantAction) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {

        task.model.idle = true
    }

}
