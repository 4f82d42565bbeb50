/*
 * Maps an OAuthToken to the Completable returned by updateSpotifyTokens, for use where RxJava
 * expects a Function to a CompletableSource, so the chain completes when that update does.
 */
package app.voice.spotify.auth

import app.contacts.OAuthToken
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import voiceassistant.VoiceAssistantManager

internal class TokenCompletableMapper constructor(private val authRepository: VoiceAssistantManager) : Function<OAuthToken, CompletableSource> {
    override fun apply(token: OAuthToken): Completable {
        return authRepository.updateSpotifyTokens(token)
    }
}
