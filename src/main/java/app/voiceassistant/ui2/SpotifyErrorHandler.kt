/*
 * Spotify token deletion failed: logs the throwable against the model, then marks it idle so the
 * flow continues.
 */
package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class SpotifyErrorHandler(private val task: ConnectAssistantAction) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {

        Log.e(task.model, e)

        task.model.idle = true
    }

}
