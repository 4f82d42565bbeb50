/*
 * Watches a fade time NumberPicker and, once scrolling settles, builds an analytics action. The
 * action names fade in or fade out depending on which fade time the speaker view's adapter holds.
 */
package app.action.ui

import android.widget.NumberPicker
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction

/**
 * Reports the selected fade time to analytics once the picker stops scrolling.
 */
class FadeTimeScrollListener(private val speakerView: SpeakerActionsView): NumberPicker.OnScrollListener {
    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        // Only the idle state reports, so one scroll gesture produces at most one event.
        if(scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE){

            var analyticsId: Int? = null

            speakerView.dataAdapter.fadeInTime?.let {
                analyticsId = when(it){
                    else -> R.string.analytics_Bulb_FadeInTimeSelected
                }
            }

            // Runs after the fade-in check, so when both times are set the fade-out id replaces
            // the fade-in one.
            speakerView.dataAdapter.fadeOutTime?.let {
                analyticsId = when(it){
                    else -> R.string.analytics_Bulb_FadeOutTimeSelected
                }
            }

            // When neither fade time is set, nothing is reported.
            analyticsId?.let {
                AnalyticsAction.build(it)
            }
        }
    }
}
