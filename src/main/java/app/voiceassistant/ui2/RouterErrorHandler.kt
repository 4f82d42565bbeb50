package app.voiceassistant.ui2

import io.reactivex.functions.Consumer

/**
 * On failure it only returns to idle; the switch state stays as it is.
 */
class RouterErrorHandler<T>(private val task: ConnectAssistantAction) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {

        VoiceAssistantViewModel.setIdle(task.model, true)
    }

}
