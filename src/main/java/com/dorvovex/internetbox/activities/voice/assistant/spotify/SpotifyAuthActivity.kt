/*
 * Opens the Spotify login screen as soon as the activity is created, asking for an authorization
 * code. When that login result comes back under its own request code, it sends the code to the
 * rule store to fetch a skill token. The token is then mapped into a completable step, and the
 * outcome goes to the success action or the error consumer. The subscription is kept as a dispose
 * lambda, so onDestroy can cancel a request that is still pending.
 */
package com.dorvovex.internetbox.activities.voice.assistant.spotify

import android.content.Intent
import android.os.Bundle
import com.spotify.sdk.android.authentication.AuthenticationClient
import com.spotify.sdk.android.authentication.AuthenticationResponse
import com.dorvovex.internetbox.activities.BaseActivity
import app.api.SpotifyApi
import app.voice.spotify.auth.SpotifyAuthErrorConsumer
import app.voice.spotify.auth.SpotifyAuthSuccessAction
import app.voice.spotify.auth.TokenCompletableMapper
import app.ui.AppAccessor
import com.weldenor.commonutilityandroid.log.Log

class SpotifyAuthActivity : BaseActivity() {

    private var disposeTokenRequest: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Type.CODE makes the response carry an authorization code rather than a token, and the
        // result returns through onActivityResult tagged with REQUEST_CODE.
        AuthenticationClient.openLoginActivity(this, REQUEST_CODE, SpotifyApi.getInstance().createAuthRequest(AuthenticationResponse.Type.CODE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val authResponse = AuthenticationClient.getResponse(resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val sRes = authResponse.code

            Log.d(this, "<ENCODED>MuyYTvqoXyedeBNRqlMMAz+zw68ULg4r7PB/lYsbbfg=</ENCODED>" + "<ENCODED>FgLqB2kFD0XzwzL3CIlXJxaZQbpRufShar1BHxzkxbA=</ENCODED>")

            val voiceAssistantManager = AppAccessor.getRuleStore()
            // The fetched token feeds a second completable step, so the success action runs only
            // after both steps complete, and any failure in either goes to the error consumer.
            val tokenRequest = voiceAssistantManager.fetchSkillToken(sRes)
                    .flatMapCompletable(TokenCompletableMapper(voiceAssistantManager))
                    .subscribe(SpotifyAuthSuccessAction(this), SpotifyAuthErrorConsumer(this))
            disposeTokenRequest = { tokenRequest.dispose() }

        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy keeps the success and error callbacks, which hold this
        // activity, from running after it is destroyed; nulling the field makes a repeated call a
        // no-op.
        disposeTokenRequest?.invoke()
        disposeTokenRequest = null
        super.onDestroy()
    }

    companion object {
        /**
         * Must match the code passed to openLoginActivity, or onActivityResult ignores the login
         * result.
         */
        private const val REQUEST_CODE = 17
    }
}
