/*
 * Spotify token deletion succeeded: only marks the connecting model idle.
 */
package app.voiceassistant.ui2

import io.reactivex.functions.Action

class SpotifyCompleteAction(private val task: ConnectAssistantAction) : Action {

    override fun run() {

        task.model.idle = true
    }

}
