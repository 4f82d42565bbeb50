/*
 * Lets takeUntil end the speed-test stream after the first LoadingChanged event, which still
 * passes downstream.
 */
package app.events

import io.reactivex.functions.Predicate
import speedtest.SpeedTestEvent

object CompletionPredicate : Predicate<SpeedTestEvent> {

	override fun test(state: SpeedTestEvent): Boolean = state is SpeedTestEvent.LoadingChanged

}
