/*
 * RxJava completion action that writes a fixed debug log line and then finishes the given activity
 * with RESULT_OK.
 */
package app.voice.spotify.auth

import android.app.Activity
import com.dorvovex.internetbox.activities.voice.assistant.spotify.SpotifyAuthActivity
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Action

internal class SpotifyAuthSuccessAction constructor(private val activity: SpotifyAuthActivity) : Action {
    override fun run() {
        Log.d(activity, "<ENCODED>ezLkZ+c0klW22+w5kcrDJPgLtpKi4uz3W7N5yUGoOCvE3C1vB4bQxeKyxUMUshT5</ENCODED>")
        // Set before finish() so the launching screen receives the OK result.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
