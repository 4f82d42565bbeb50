/*
 * Used as an RxJava error consumer: logs the throwable, then finishes the given activity with a
 * cancelled result.
 */
package app.voice.spotify.auth

import android.app.Activity
import com.dorvovex.internetbox.activities.voice.assistant.spotify.SpotifyAuthActivity
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

internal class SpotifyAuthErrorConsumer constructor(private val activity: SpotifyAuthActivity) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(activity, e)
        // The result is set before finish() so that the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
