package app.action.ui

import android.widget.SeekBar
import app.seekbar.hint.HintTextProvider
import com.weldenor.seekbarhint.SeekBarHint
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Seek bar listener for the volume of speakers.
 */
class VolumeSeekListener(
        private val speakerView: SpeakerActionsView
): HintTextProvider {

    /**
     * Change volume according to progress.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Called for every progress change, including ones not from the user, and each one is
        // written to the adapter.
        speakerView.dataAdapter.setVolume(progress)
    }

    /**
     * No hint text of its own, so the hint shows the volume number itself.
     */
    override fun getHintText(seekBarHint: SeekBarHint, currPos: Int): String? = null

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Only the change and the release matter here.
    }

    /**
     * Report user analytics to configure speaker volume
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Tracked once per touch release, not per step.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Volume))
    }
}
