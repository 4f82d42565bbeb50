/*
 * Holds one immutable snapshot of the schedule screen, which the view model replaces through
 * copy() rather than changing in place. Equality and hashing are written by hand because a data
 * class would compare the BooleanArray by reference, so two snapshots with equal slots would
 * otherwise count as different.
 */
package app.parentalcontrol.schedule

data class ParentalControlScheduleState(
    val title: String = "",
    val visibleState: Boolean = false,
    val tabType: TabType = TabType.GLOBAL,
    val scheduleForDay: BooleanArray = booleanArrayOf(),
    val showRemainingTimeLeft: Boolean = false,
    val remainingTimeLeft: Int = 0,
    val surfingTimeLimitEnabled: Boolean = false,
    val surfingTimeLimitInMinutes: Int = 0
) {

    /**
     * GLOBAL applies an edited schedule to every day, while WEEKDAY applies it only to the
     * selected day, as setSchedule in the view model chooses.
     */
    enum class TabType {
        GLOBAL, WEEKDAY
    }

    // The schedule array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParentalControlScheduleState

        if (title != other.title) return false
        if (visibleState != other.visibleState) return false
        if (tabType != other.tabType) return false
        if (!scheduleForDay.contentEquals(other.scheduleForDay)) return false
        if (showRemainingTimeLeft != other.showRemainingTimeLeft) return false
        if (remainingTimeLeft != other.remainingTimeLeft) return false
        if (surfingTimeLimitEnabled != other.surfingTimeLimitEnabled) return false
        if (surfingTimeLimitInMinutes != other.surfingTimeLimitInMinutes) return false

        return true
    }

    /**
     * Mixes the fields in the same order that equals checks them and uses contentHashCode for the
     * array, so snapshots that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + visibleState.hashCode()
        result = 31 * result + tabType.hashCode()
        result = 31 * result + scheduleForDay.contentHashCode()
        result = 31 * result + showRemainingTimeLeft.hashCode()
        result = 31 * result + remainingTimeLeft
        result = 31 * result + surfingTimeLimitEnabled.hashCode()
        result = 31 * result + surfingTimeLimitInMinutes
        return result
    }

}
