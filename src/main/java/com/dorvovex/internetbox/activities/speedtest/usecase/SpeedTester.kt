/*
 * Runs one speed test through InternetSpeedTester and folds its events into a running
 * InternetTestResult. createTester chooses the WAN endpoint and an optional LAN endpoint from app
 * and device state. startNewTest subscribes to the handler's event stream, starts the test on
 * subscription, and accumulates each measurement with scan. It emits TestCompleted once the result
 * is complete. The tester and handler are created lazily and shared by every call on one instance,
 * so the endpoints and settings are fixed at first use, and wanOnly is fixed at construction.
 */
package com.dorvovex.internetbox.activities.speedtest.usecase

import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.CriticalSpeedTestError
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.InternetDownloadSpeed
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.InternetUploadSpeed
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.Ping
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.SpeedTestException
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.TestCompleted
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.TestStart
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.WlanDownloadSpeed
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents.WlanUploadSpeed
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.nas.PairNASController
import com.dorvovex.internetbox.httpclient.BaseHttpFactory
import com.dorvovex.internetbox.injection.singleton.ApplicationHolder
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver
import com.dorvovex.speedtestlibrary.InternetSpeedTester
import speedtest.event.TestMode
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.log.SimpleLogAppenderImpl
import io.reactivex.Observable
import java.net.URISyntaxException

@Suppress("MemberVisibilityCanBePrivate")
class SpeedTester(
    private val applicationHolder: ApplicationHolder,
    private val nasController: PairNASController
) {
    companion object {
        /**
         * Passed to configureBroadcom for LAN tests.
         */
        private val testMethod = InternetSpeedTester.MeasurementMode.SEND
    }

    /**
     * The tester is built on first access, so calling cancel on a fresh instance creates a tester
     * only to stop it.
     */
    private val testerLazy: Lazy<InternetSpeedTester> = lazy { createTester() }
    private val speedCheckHandlerLazy: Lazy<SpeedCheckHandler> = lazy { SpeedCheckHandler() }
    private val tester by testerLazy
    private val speedCheckHandler by speedCheckHandlerLazy

    /**
     * True only when deviceInfo exists and has the LAN test disabled; missing deviceInfo means the
     * LAN test runs.
     */
    private val wanOnly = applicationHolder.deviceInfo?.let { !it.isSpeedTestLanTestEnabled } ?: false

    data class InternetTestResult(
        val wanOnly: Boolean,
        val ping: Double = 0.0,
        val internetDownloadSpeed: Double = 0.0,
        val internetUploadSpeed: Double = 0.0,
        val wlanDownloadSpeed: Double = 0.0,
        val wlanUploadSpeed: Double = 0.0
    ) {
        /**
         * A 0.0 speed counts as not yet measured, and both directions are needed. For example,
         * download 80.0 with upload 0.0 gives false.
         */
        val hasInternetResult = internetDownloadSpeed != 0.0 && internetUploadSpeed != 0.0
        val hasWlanResult = wlanDownloadSpeed != 0.0 && wlanUploadSpeed != 0.0
        /**
         * Wan-only tests need just the internet pair; other tests also need both WLAN speeds.
         */
        val complete = if (wanOnly) hasInternetResult else hasInternetResult && hasWlanResult
    }

    /**
     * Unlike the getters below, this reads deviceInfo rather than storedDeviceInfo, and every
     * access re-reads it.
     */
    private val isUdpTestType: Boolean
        get() = applicationHolder.deviceInfo
            ?.isSpeedTestIsUdpLanTestType
            ?: false

    private val isLanLocatedOnAp: Boolean
        get() = applicationHolder.storedDeviceInfo
            ?.isSpeedTestLanLocatedOnAp
            ?: false

    private val isWanLocatedOnAp: Boolean
        get() = applicationHolder.storedDeviceInfo
            ?.isSpeedTestWanLocatedOnAp
            ?: false

    /**
     * The literal defaults apply only when no stored device info exists.
     */
    private val lanTestPort: String
        get() = applicationHolder.storedDeviceInfo
            ?.speedTestLanTestPort
            ?: "7000"

    private val wanTestPort: String
        get() = applicationHolder.storedDeviceInfo
            ?.speedTestWanTestPort
            ?: "57337"

    private fun createTester(): InternetSpeedTester {
        val isInitialized = applicationHolder.isInitialized
        val wanHost: String
        val wanPort: String
        // LAN test endpoint as "host:port", only set when the LAN test runs
        var lanHost: String? = null
        // When initialized, the target is the local address on the port from nasController, and
        // lanHost stays null even if the LAN test is enabled.
        if (isInitialized) {
            wanPort = nasController.getPort().toString()
            wanHost = "127.0.0.1"
        } else {
            val apUrl = BaseHttpFactory.getBaseHost()
            // The gateway IP is preferred; a null or empty value falls back to the active host.
            val activeUrl = NetworkChangeReceiver.getGatewayIp().let {
                if (it.isNullOrEmpty()) BaseHttpFactory.getActiveHost() else it
            }
            wanHost = if (isWanLocatedOnAp) apUrl else activeUrl
            wanPort = wanTestPort
            if (!wanOnly) {
                val lanPort = lanTestPort
                // The LAN endpoint is joined into "host:port" here, while the WAN host and port
                // stay separate until resultUrl.
                lanHost = (if (this.isLanLocatedOnAp) apUrl else activeUrl) + ":" + lanPort
            }
        }

        val resultUrl = String.format("http://%s:%s", wanHost, wanPort)
        Log.d(
            this,
            "<ENCODED>k+Sp3FSBDCXdYXsxmMjpGa8/HMYVIR8gxeUXGFtqovk=</ENCODED>",
            resultUrl,
            "<ENCODED>j3O66F+z2NzWp4q22r6YsrDEBVxVcv591YRtXAzWyLI=</ENCODED>",
            lanHost,
            AppDataManager.getAppDataManager().deviceInfo?.serialNumber
        )

        val internetTester = InternetSpeedTester(
            speedCheckHandler,
            resultUrl,
            lanHost,
            isInitialized
        )
        // Durations, intervals, test type and Broadcom settings are set only when the LAN test
        // runs; wan-only testers keep the library defaults.
        if (!wanOnly) {
            internetTester.setDownloadTestDuration(5000)
            internetTester.setUploadTestDuration(5000)
            internetTester.setDownloadInterval(100)
            internetTester.setUploadInterval(100)
            internetTester.applyTestType(
                if (isUdpTestType)
                    InternetSpeedTester.TestType.BCM else InternetSpeedTester.TestType.WELDENOR
            )
            // startNewTest sends the WLAN speeds itself through sendSpeedResult once the
            // accumulated result is complete.
            internetTester.setSendLanResult(false)
            internetTester.configureBroadcom(
                5000,
                5000,
                5,
                1460,
                false,
                0,
                testMethod,
                "rxrate"
            )
            internetTester.setMaxSpeed(1000000)
            // The logging callback is set on the class, not on this tester, and only when the
            // application holder is ready.
            if (applicationHolder.isReady) {
                InternetSpeedTester.setLoggingCallback(SimpleLogAppenderImpl(), applicationHolder.logLevel)
            }
        }
        return internetTester
    }

    fun startNewTest(): Observable<SpeedTestEvents> {
        return speedCheckHandler.eventsObservable
            .doOnSubscribe {
                tester.startTest(
                    if (wanOnly) {
                        TestMode.remote
                    } else {
                        TestMode.regular
                    }
                )
            }
            .onErrorReturn { e -> if (e is URISyntaxException) CriticalSpeedTestError else SpeedTestException(e) }
            .scan(
                Pair<SpeedTestEvents, InternetTestResult>(
                    TestStart(applicationHolder.isConnected, wanOnly), InternetTestResult(wanOnly)
                )
            ) {
                // scan first emits the seed, TestStart with an all-zero result. Each measurement
                // event then replaces its field in a copy, and other events pass the previous
                // result through unchanged.
                last, newEvent ->
                val newLast = when (newEvent) {
                    is Ping    -> last.second.copy(ping = newEvent.ping)
                    is InternetDownloadSpeed -> last.second.copy(internetDownloadSpeed = newEvent.internetDownloadSpeed)
                    is InternetUploadSpeed   -> last.second.copy(internetUploadSpeed = newEvent.internetUploadSpeed)
                    is WlanDownloadSpeed    -> last.second.copy(wlanDownloadSpeed = newEvent.wlanDownloadSpeed)
                    is WlanUploadSpeed    -> last.second.copy(wlanUploadSpeed = newEvent.wlanUploadSpeed)
                    else -> last.second
                }
                Pair(newEvent, newLast)
            }
            .concatMap { (lastEvent, lastResults) ->
                if (!lastResults.complete) Observable.just(lastEvent)
                else {
                    // WLAN speeds are sent back through the tester only for LAN tests, once, at
                    // the moment the result first becomes complete.
                    if(!lastResults.wanOnly) {
                        tester.apply {
                            sendSpeedResult(
                                lastResults.wlanDownloadSpeed,
                                lastResults.wlanUploadSpeed,
                                if (isUdpTestType) InternetSpeedTester.TestType.BCM else InternetSpeedTester.TestType.WELDENOR
                            )
                        }
                    }
                    // The triggering event is emitted before TestCompleted, so its measurement
                    // still reaches subscribers.
                    Observable.fromArray(lastEvent, TestCompleted(shouldRetry(lastResults)))
                }
            }
            .takeUntil { event: SpeedTestEvents ->
                event is TestCompleted
            }
    }

    /**
     * Stops the tester but does not complete the observable returned by startNewTest.
     */
    fun cancel() {
        tester.stopTest()
    }

    /**
     * Here && binds tighter than ||. Example: internet download 200 with WLAN download 150 is
     * lossy because 150 < 180. Internet download 400 with WLAN download 40 fails to saturate. Both
     * require a connection.
     */
    private fun shouldRetry(result: InternetTestResult): Boolean {
        val uLosesPackets = result.internetDownloadSpeed < 300 && result.wlanDownloadSpeed < (result.internetDownloadSpeed * 0.9) ||
                result.internetUploadSpeed < 300 && result.wlanUploadSpeed < (result.internetUploadSpeed * 0.9)
        val uDoesNotSaturateLink =
            result.internetDownloadSpeed > 300 && result.wlanDownloadSpeed < 50 ||
                    result.internetUploadSpeed > 300 && result.wlanUploadSpeed < 50
        return applicationHolder.isConnected && (uLosesPackets || uDoesNotSaturateLink)
    }
}
