/*
 * Lists what a speed test can report: a start naming the parts included, a ping, internet and WLAN
 * download and upload speeds, errors as a string, a Throwable or a bare critical object, and
 * completion.
 */
package com.dorvovex.internetbox.activities.speedtest

sealed class SpeedTestEvents {
    class TestStart(val includeInternet: Boolean, val includeWlan: Boolean): SpeedTestEvents()
    class Ping(val ping: Double): SpeedTestEvents()

    class InternetDownloadSpeed(val internetDownloadSpeed: Double): SpeedTestEvents()
    class InternetUploadSpeed(val internetUploadSpeed: Double): SpeedTestEvents()

    class WlanDownloadSpeed(val wlanDownloadSpeed: Double): SpeedTestEvents()
    class WlanUploadSpeed(val wlanUploadSpeed: Double): SpeedTestEvents()

    class SpeedTestErrorString(val error: String) : SpeedTestEvents()
    class SpeedTestException(val exception: Throwable) : SpeedTestEvents()

    object CriticalSpeedTestError: SpeedTestEvents()

    class TestCompleted(val completed: Boolean): SpeedTestEvents()
    
}
