/*
 * Function object that accepts a ScheduleDay and discards it.
 */
package app.schedule

import com.dorvovex.internetbox.model.ScheduleDay

object ScheduleDayConsumer : (ScheduleDay) -> Unit {

    override fun invoke(day: ScheduleDay) = consumeDay(day)

    fun consumeDay(day: ScheduleDay) {
        // no-op
    }
}
