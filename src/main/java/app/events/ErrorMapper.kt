/*
 * Turns a stream error into one final event: a URISyntaxException becomes CloseRequested, and any
 * other Throwable is wrapped in ExceptionOccurred.
 */
package app.events

import io.reactivex.functions.Function
import speedtest.SpeedTestEvent
import java.net.URISyntaxException

object ErrorMapper : Function<Throwable, SpeedTestEvent> {

	override fun apply(error: Throwable): SpeedTestEvent = when (error) {
		is URISyntaxException -> SpeedTestEvent.CloseRequested
		else -> SpeedTestEvent.ExceptionOccurred(error)
	}

}
