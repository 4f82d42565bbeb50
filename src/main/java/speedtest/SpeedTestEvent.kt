package speedtest

/**
 * What a speed test run reports: the toggle state it starts with, each measured value (internet
 * results from the first server, Wi-Fi results from the second), errors, a request to close, and
 * the loading state once both results are in.
 */
sealed class SpeedTestEvent {
    class ToggleStateChanged(val connected: Boolean, val remoteMode: Boolean) : SpeedTestEvent()

    class ResponseTimeMeasured(val value: Double) : SpeedTestEvent()
    class DownloadSpeedMeasured(val value: Double) : SpeedTestEvent()
    class UploadSpeedMeasured(val value: Double) : SpeedTestEvent()
    class ThroughputMeasured(val value: Double) : SpeedTestEvent()
    class LatencyMeasured(val value: Double) : SpeedTestEvent()

    class ErrorOccurred(val error: String) : SpeedTestEvent()
    class ExceptionOccurred(val exception: Throwable) : SpeedTestEvent()

    object CloseRequested : SpeedTestEvent()

    /** Ends a run; retry tells whether the Wi-Fi results suggest testing again. */
    class LoadingChanged(val retry: Boolean) : SpeedTestEvent()
}
