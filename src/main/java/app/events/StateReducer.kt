/*
 * Folds each SpeedTestEvent into the running InternetTestResult for scan. Each measurement event
 * sets its one field on a copy, and any other event leaves the result unchanged.
 */
package app.events

import io.reactivex.functions.BiFunction
import speedtest.SpeedTestEvent

object StateReducer : BiFunction<Pair<SpeedTestEvent, SpeedTestUseCase.InternetTestResult>, SpeedTestEvent, Pair<SpeedTestEvent, SpeedTestUseCase.InternetTestResult>> {

	override fun apply(it: Pair<SpeedTestEvent, SpeedTestUseCase.InternetTestResult>,
					   state: SpeedTestEvent): Pair<SpeedTestEvent, SpeedTestUseCase.InternetTestResult> {
		val acc = it.second
		val newAcc = when (state) {
			is SpeedTestEvent.ResponseTimeMeasured -> acc.copy(ping = state.value)
			is SpeedTestEvent.DownloadSpeedMeasured -> acc.copy(internetDownloadSpeed = state.value)
			is SpeedTestEvent.UploadSpeedMeasured -> acc.copy(internetUploadSpeed = state.value)
			is SpeedTestEvent.ThroughputMeasured -> acc.copy(wlanDownloadSpeed = state.value)
			is SpeedTestEvent.LatencyMeasured -> acc.copy(wlanUploadSpeed = state.value)
			else -> acc
		}
		// The pair holds the incoming event, not the previous one, so concatMap sees the latest
		// event.
		return Pair(state, newAcc)
	}

}
