/*
 * Bridges messages from the speed tester into a PublishSubject of SpeedTestEvent values, which
 * observeEvents exposes. The no-argument Handler binds to the looper of the thread that constructs
 * it, and handleMessage runs there. handleMessage branches on what: -1 carries an Exception, 1 and
 * 2 carry a SpeedResult, and other codes are dropped. A PublishSubject does not replay, so events
 * sent before anyone subscribes are lost.
 */
package app.events

import android.os.Handler
import android.os.Message
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import speedtest.SpeedTestEvent
import speedtest.event.EventType
import speedtest.event.ResultType
import speedtest.message.ErrorResult
import speedtest.message.StatusResult
import speedtest.result.SpeedResult

class SpeedMessageHandler : Handler() {

	private val events = PublishSubject.create<SpeedTestEvent>()

	fun observeEvents(): Observable<SpeedTestEvent> = events

	override fun handleMessage(msgHolder: Message) {
		Log.i(this, msgHolder.obj.toString())
		when (msgHolder.what) {
			-1 -> {
				val ex = msgHolder.obj as Exception
				events.onNext(SpeedTestEvent.ExceptionOccurred(ex))
			}
			1, 2 -> {
				val msg = msgHolder.obj as SpeedResult
				when (msg.resultType) {
					ResultType.error -> {
						events.onNext(SpeedTestEvent.ErrorOccurred((msg as ErrorResult).errorMessage))
					}
					ResultType.status -> {
						if (msg !is StatusResult) return
						// A StatusResult without an eventType is dropped, because the elvis return
						// leaves handleMessage.
						when (msg.eventType ?: return) {
							EventType.ping -> events.onNext(SpeedTestEvent.ResponseTimeMeasured(msg.pingValue))
							// The value of what picks the event: 1 gives the internet download and
							// upload events, and 2 gives ThroughputMeasured and LatencyMeasured,
							// which StateReducer stores as the WLAN download and upload speeds.
							EventType.downloadDone -> if (msgHolder.what == 1)
								events.onNext(SpeedTestEvent.DownloadSpeedMeasured(msg.max))
							else events.onNext(SpeedTestEvent.ThroughputMeasured(msg.max))
							EventType.uploadDone -> if (msgHolder.what == 1)
								events.onNext(SpeedTestEvent.UploadSpeedMeasured(msg.max))
							else events.onNext(SpeedTestEvent.LatencyMeasured(msg.max))
							else -> {
							}
						}
					}
					else -> {
					}
				}
			}
		}
	}

}
