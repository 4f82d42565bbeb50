/*
 * Function object that accepts a schedule BooleanArray and discards it.
 */
package app.schedule

object ScheduleSelectionConsumer : (BooleanArray) -> Unit {

    override fun invoke(schedule: BooleanArray) = consumeSchedule(schedule)

    fun consumeSchedule(schedule: BooleanArray) {
        // no-op
    }
}
