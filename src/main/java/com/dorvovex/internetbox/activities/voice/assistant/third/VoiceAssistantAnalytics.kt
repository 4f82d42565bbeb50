/*
 * Sends analytics for the voice assistant screen of one VoiceAssistantType. It sends state hits
 * when popups appear and action hits for the choice made in them, each built from the Home,
 * Devices and VoiceAssistant path plus a type label. Spotify popups get the Spotify label only for
 * SPOTIFY, and terms and escape popups get the InternetBox label only for INTERNET_BOX. Any other
 * type receives analytics_undefined in those slots. As a lifecycle observer, it sets the immersion
 * level for its type on ON_CREATE and tracks navigation on every ON_RESUME.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvovex.internetbox.R
import app.voiceassistant.ui.VoiceAssistantType
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

class VoiceAssistantAnalytics(private val type: VoiceAssistantType) : LifecycleObserver {

    /**
     * Only used in onCreate, as the level passed to setAtLevel together with the type's label.
     */
    private val level = 3

    // login intent tracking
    fun trackSpotifyPopupShown() {
        TrackingHelper.trackState(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    // Both this label and the popup label below fall back to analytics_undefined
                    // for any type other than SPOTIFY, so the hit is still sent.
                    VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
                    else -> R.string.analytics_undefined
                },
                when (type) {
                    VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_ActivateSpotifyPopup
                    else -> R.string.analytics_undefined
                })
    }

    /**
     * Uses the same path as trackSpotifyPopupShown, with the button added: true records GoToLogin
     * and false records Cancel.
     */
    fun trackSpotifyAction(authorized: Boolean) {
        TrackingHelper.trackAction(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
                    else -> R.string.analytics_undefined
                },
                when (type) {
                    VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_ActivateSpotifyPopup
                    else -> R.string.analytics_undefined
                },
                if (authorized) R.string.analytics_VoiceAssistant_GoToLogin else R.string.analytics_Cancel)
    }

    // terms of use intent tracking
    fun trackActivatePopupShown() {
        TrackingHelper.trackState(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                    else -> R.string.analytics_undefined
                },
                R.string.analytics_VoiceAssistant_ActivateConfirmationPopup)
    }

    /**
     * For INTERNET_BOX, accepted true records Activate under ActivateConfirmationPopup; for other
     * types the product slot is analytics_undefined.
     */
    fun trackActivateAction(accepted: Boolean) {
        TrackingHelper.trackAction(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                    else -> R.string.analytics_undefined
                },
                R.string.analytics_VoiceAssistant_ActivateConfirmationPopup,
                if (accepted) R.string.analytics_Activate else R.string.analytics_DontActivate)
    }

    // escape intent tracking
    fun trackEscapePopupShown() {
        TrackingHelper.trackState(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                    else -> R.string.analytics_undefined
                },
                R.string.analytics_VoiceAssistant_EscapeActivatePopup)
    }

    /**
     * decision true records Yes and false records No, on the same path as trackEscapePopupShown.
     */
    fun trackEscapeAction(decision: Boolean) {
        TrackingHelper.trackAction(
                R.string.analytics_Home,
                R.string.analytics_Devices,
                R.string.analytics_VoiceAssistant,
                when (type) {
                    VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
                    else -> R.string.analytics_undefined
                },
                R.string.analytics_VoiceAssistant_EscapeActivatePopup,
                if (decision) R.string.analytics_Yes else R.string.analytics_No
        )
    }

    // toggle switches activities tracking
    fun trackActivateToggle(active: Boolean) {
        // Unlike the other methods, this goes through AnalyticsAction and carries no screen path
        // or type, only Activate followed by On or Off.
        AnalyticsAction.build(R.string.analytics_Activate)
                .addLevel(if (active) R.string.analytics_On else R.string.analytics_Off)
                .send()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Exhaustive over VoiceAssistantType, so a new type needs a label here before this
        // compiles.
        val res = when (type) {
            VoiceAssistantType.TV -> R.string.analytics_VoiceAssistant_TV
            VoiceAssistantType.INTERNET_BOX -> R.string.analytics_VoiceAssistant_InternetBox
            VoiceAssistantType.LOCAL_CH -> R.string.analytics_VoiceAssistant_Local
            VoiceAssistantType.MY_CLOUD -> R.string.analytics_VoiceAssistant_MyCloud
            VoiceAssistantType.TELEPHONY -> R.string.analytics_VoiceAssistant_Telephony
            VoiceAssistantType.SMART_HOME -> R.string.analytics_VoiceAssistant_SmartHome
            VoiceAssistantType.BLUEWIN -> R.string.analytics_VoiceAssistant_Bluewin
            VoiceAssistantType.SPOTIFY -> R.string.analytics_VoiceAssistant_Spotify
        }
        AppImmersionTrackingHelper.setAtLevel(level, res)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume, including returns from login or terms screens, so each one counts
        // as a navigation.
        TrackingHelper.trackNavigation()
    }
}
