package speedtest

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity

/**
 * Hands each event of the run to the screen: the start builds the rows (Wi-Fi rows count only on
 * the box's Wi-Fi and outside remote mode, where the second server is not reached), each measured
 * value fills its row, and the end enables the repeat button.
 */
class SpeedTestResultObserver(private val activity: SpeedTestActivity) : Observer<SpeedTestEvent> {
    override fun onChanged(event: SpeedTestEvent?) {
        when (event) {
            is SpeedTestEvent.ToggleStateChanged -> activity.populateResults(event.connected, event.remoteMode)
            is SpeedTestEvent.ResponseTimeMeasured -> activity.showResult(activity.responseTimeItem, event.value, MS)
            is SpeedTestEvent.DownloadSpeedMeasured -> activity.showResult(activity.internetDownloadSpeedItem, event.value, MBITS)
            is SpeedTestEvent.UploadSpeedMeasured -> activity.showResult(activity.internetUploadSpeedItem, event.value, MBITS)
            is SpeedTestEvent.ThroughputMeasured -> activity.showResult(activity.wlanDownloadSpeedItem, event.value, MBITS)
            is SpeedTestEvent.LatencyMeasured -> activity.showResult(activity.wlanUploadSpeedItem, event.value, MBITS)
            is SpeedTestEvent.ErrorOccurred -> activity.showStartError(event.error)
            is SpeedTestEvent.ExceptionOccurred -> activity.showError(event.exception)
            is SpeedTestEvent.CloseRequested -> activity.finish()
            is SpeedTestEvent.LoadingChanged -> activity.refreshRepeatButton(event.retry)
            null -> {}
        }
    }

    companion object {
        private const val MS = "ms"
        private const val MBITS = "Mbit/s"
    }
}
