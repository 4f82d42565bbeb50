/*
 * Runs one speed test and turns its messages into a stream of events paired with a running result.
 * The tester and its SpeedMessageHandler are created lazily, and observeSpeedTest starts the test
 * when the handler's event stream is subscribed. StateReducer folds each event into an
 * InternetTestResult. Once that result is complete, WLAN speeds may be reported back to the
 * tester, and a LoadingChanged event carrying the retry advice ends the stream. remoteMode is
 * fixed at construction and decides the target hosts, the tester settings and the TestMode.
 */
package app.events

import com.dorvovex.internetbox.receivers.NetworkChangeReceiver
import com.dorvovex.speedtestlibrary.InternetSpeedTester
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.log.SimpleLogAppenderImpl
import app.api.InternetBoxConfig
import app.data.AppDataManager
import app.nas.session.HomeNasController
import app.state.AppStatus
import io.reactivex.Observable
import speedtest.SpeedTestEvent
import speedtest.event.TestMode

class SpeedTestUseCase(private val applicationHolder: AppStatus,
					   private val nasController: HomeNasController) {

	companion object {
		val sendMode = InternetSpeedTester.MeasurementMode.SEND
	}

	/**
	 * Both lazies are created on first use; createTester calls getHandler, so the tester and
	 * observeEvents share one handler.
	 */
	private val testerLazy = lazy { createTester() }
	private val handlerLazy = lazy { SpeedMessageHandler() }

	/**
	 * Read once at construction; createTester uses this same reading when the tester is first
	 * used.
	 */
	private val remoteMode = applicationHolder.hasNetworkAccess

	private fun getTester() = testerLazy.value
	private fun getHandler() = handlerLazy.value

	/**
	 * These flags read as false when the device info is null.
	 */
	private fun isUdpLanTestType() = applicationHolder.connectedDeviceInfo?.isSpeedTestIsUdpLanTestType == true

	private fun isLanLocatedOnAp() = applicationHolder.storedDeviceInfo?.isSpeedTestLanLocatedOnAp == true

	private fun isWanLocatedOnAp() = applicationHolder.storedDeviceInfo?.isSpeedTestWanLocatedOnAp == true

	private fun createTester(): InternetSpeedTester {
		val hasNetworkAccess = remoteMode
		val defaultHostName = "127.0.0.1"
		val wanHost: String
		val wanPort: String
		val targetLanUrl: String?
		if (hasNetworkAccess) { // remote mode: the test goes through the HomeNAS device port
			wanHost = defaultHostName
			wanPort = nasController.devicePort.toString()
			targetLanUrl = null
		} else { // regular mode: the test goes to the AP or the gateway
			val apHostName = InternetBoxConfig.getEffectiveNasHost()
			// A null or empty gateway IP falls back to the current host.
			val nodeHostName = NetworkChangeReceiver.getGatewayIp().takeIf { it.isNullOrEmpty().not() }
					?: InternetBoxConfig.getCurrentHost()
			// determine on which device is wan host
			wanHost = if (isWanLocatedOnAp()) apHostName else nodeHostName
			wanPort = getWanPort()
			targetLanUrl = if (remoteMode) null else {
				val lanPort = getLanPort()
				val targetHost = if (isLanLocatedOnAp()) apHostName else nodeHostName
				"$targetHost:$lanPort"
			}
		}
		val wanUrl = "http://$wanHost:$wanPort"
		Log.d(this, "<ENCODED>rzHAp/3A6mmfK3LqPpOPHlWkNmBufffiJrxZoynR/M8=</ENCODED>",
				wanUrl,
				"<ENCODED>tj2ntn5TKU9fNkzNygcGaRb6aZ5C2g4Gm0vd5tY1j8s=</ENCODED>",
				targetLanUrl,
				AppDataManager.getInstance().deviceInfo)
		val tester = InternetSpeedTester(getHandler(), wanUrl, targetLanUrl, hasNetworkAccess)
		// Durations, intervals, test type and logging are set only in regular mode; no settings
		// are applied in remote mode.
		if (!remoteMode) {
			tester.setDownloadTestDuration(5000)
			tester.setUploadTestDuration(5000)
			tester.setDownloadInterval(100)
			tester.setUploadInterval(100)
			tester.applyTestType(if (isUdpLanTestType()) InternetSpeedTester.TestType.BCM else InternetSpeedTester.TestType.WELDENOR)
			tester.setSendLanResult(false)
			tester.configureBroadcom(5000, 5000, 5, 1460, false, 0, sendMode, "rxrate")
			tester.setMaxSpeed(1_000_000)
			if (applicationHolder.enabled) InternetSpeedTester.setLoggingCallback(SimpleLogAppenderImpl(), applicationHolder.logTag)
		}
		return tester
	}

	/**
	 * The ports are strings, and the literals apply when the stored device info or its port is
	 * null.
	 */
	private fun getLanPort() = applicationHolder.storedDeviceInfo?.speedTestLanTestPort ?: "7000"

	private fun getWanPort() = applicationHolder.storedDeviceInfo?.speedTestWanTestPort ?: "57337"

	/**
	 * Example: internet download 200 with WLAN download 170 gives 170 < 180, so a retry is
	 * advised. Internet 500 with WLAN 40 also advises one. At exactly 300, neither rule applies.
	 * When not connected, the result is always false.
	 */
	private fun needsRetry(testResult: InternetTestResult) : Boolean {
		// A retry is suggested when the Wi-Fi speed stays below 90% of an internet speed under 300,
		// or below 50 while the internet speed is above 300 (download and upload alike).
		val minDownloadSpeedThreshold = 300.0
		val slowWifiDownload = testResult.internetDownloadSpeed < minDownloadSpeedThreshold &&
				testResult.wlanDownloadSpeed < testResult.internetDownloadSpeed * 0.9
		val slowWifiUpload = testResult.internetUploadSpeed < minDownloadSpeedThreshold &&
				testResult.wlanUploadSpeed < testResult.internetUploadSpeed * 0.9

		val ultraFastInternetButSlowWifiDl = testResult.internetDownloadSpeed > minDownloadSpeedThreshold &&
				testResult.wlanDownloadSpeed < 50
		val ultraFastInternetButSlowWifiUl = testResult.internetUploadSpeed > minDownloadSpeedThreshold &&
				testResult.wlanUploadSpeed < 50

		return if (!applicationHolder.isConnected) false else (slowWifiDownload || slowWifiUpload) || (ultraFastInternetButSlowWifiDl || ultraFastInternetButSlowWifiUl)
	}

	fun stop() {
		// Forces the lazy tester, so it is created if stop is called before any test.
		getTester().stopTest()
	}

	fun observeSpeedTest(): Observable<SpeedTestEvent> {
		return getHandler().observeEvents()
				.doOnSubscribe {
					getTester().startTest(if (remoteMode) TestMode.remote else TestMode.regular)
				}
				.onErrorReturn(ErrorMapper)
				.scan(Pair(SpeedTestEvent.ToggleStateChanged(applicationHolder.isConnected, remoteMode), InternetTestResult(remoteMode)), StateReducer)
				.concatMap {
					val (event, state) = it
					// The LoadingChanged emitted in this branch makes takeUntil end the stream, so
					// the branch runs at most once per subscription.
					if (state.complete) {
						if (!state.wanOnly) {
							// WLAN speeds go back to the tester only when a LAN test was part of
							// the run.
							getTester().sendSpeedResult(state.wlanDownloadSpeed, state.wlanUploadSpeed, if (isUdpLanTestType()) InternetSpeedTester.TestType.BCM else InternetSpeedTester.TestType.WELDENOR)
						}
						// The triggering event comes before LoadingChanged, whose flag is the
						// advice from needsRetry.
						Observable.fromArray(event, SpeedTestEvent.LoadingChanged(needsRetry(state)))
					} else {
						Observable.just(event)
					}
				}
				.takeUntil(CompletionPredicate)
	}

	/**
	 * wanOnly is true in remote mode, where only internet speeds are needed. A value of 0.0 means
	 * not yet measured, so a real zero reading never counts as complete.
	 */
	data class InternetTestResult(val wanOnly: Boolean,
								  val ping: Double = 0.0,
								  val internetDownloadSpeed: Double = 0.0,
								  val internetUploadSpeed: Double = 0.0,
								  val wlanDownloadSpeed: Double = 0.0,
								  val wlanUploadSpeed: Double = 0.0) {

		val internetComplete = internetDownloadSpeed != 0.0 &&
				internetUploadSpeed != 0.0

		val wlanComplete = wlanDownloadSpeed != 0.0 &&
				wlanUploadSpeed != 0.0

		/**
		 * For example, with wanOnly false, download 80 and upload 20 are not complete while the
		 * WLAN download is still 0.
		 */
		val complete = when {
			wanOnly -> internetComplete
			else -> internetComplete && wlanComplete
		}

	}
}
