/*
 * Rx completion step run after a connect request; unless silent, it starts a follow-up call chosen
 * by the device key, and that call's handlers later mark the model idle. Spotify deletes stored
 * tokens and router applies enabled=false; both subscriptions are kept in model.disposables.
 */
package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Action
import voiceassistant.VoiceAssistantManager

class ConnectAssistantAction(

    val model: VoiceAssistantViewModel,

    val silent: Boolean,

    private val repository: VoiceAssistantManager

) : Action {

    override fun run() {

        if (silent.not()) {

            when (model.deviceType.key) {

                "spotify" -> {

                    val disposable = repository.deleteSpotifyTokens().subscribe(
                        SpotifyCompleteAction(this),
                        SpotifyErrorHandler(this)
                    )

                    model.disposables.add(disposable)
                }

                "router" -> {

                    val disposable = repository.applyEnabled(false).subscribe(
                        RouterCompleteAction(this),
                        RouterErrorHandler(this)
                    )

                    model.disposables.add(disposable)
                }

                else -> {
                    // Keys other than spotify and router have no follow-up call, so the model goes
                    // idle at once; a silent run leaves idle untouched.
                    model.idle = true
                }

            }

        }

        Log.d(model, "<ENCODED>+zuja5g1DCJLEKG48/9394Lc3EaS30eeC1Lnc1TTbb+jzDw4vTlaUfRoK3YdaBoi</ENCODED>${model.deviceType.key}<ENCODED>HcpMNVo6aBATcEflvf1tFD8qjQgjMprqnzXzxYcv3gQ=</ENCODED>$silent")
    }

}
