/*
 * Holds an immutable snapshot of schedule view state with a default for every field, so a bare
 * constructor call gives a hidden GLOBAL tab with an empty schedule. A data class would compare
 * the array by reference, so equals and hashCode are written by hand to treat the BooleanArray by
 * content.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import java.util.Arrays

data class ParentalControlScheduleState(
    val title: String = "",
    val visibleState: Boolean = false,
    val tabType: TabType = TabType.GLOBAL,
    val scheduleForDay: BooleanArray = BooleanArray(0),
    val showRemainingTimeLeft: Boolean = false,
    val remainingTimeLeft: Int = 0,
    val surfingTimeLimitEnabled: Boolean = false,
    val surfingTimeLimitInMinutes: Int = 0
) {
    // Compares the schedule array by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParentalControlScheduleState

        if (title != other.title) return false
        if (visibleState != other.visibleState) return false
        if (tabType != other.tabType) return false
        // Two states whose arrays both hold [true, false] are equal even when they are different
        // array objects.
        if (!Arrays.equals(scheduleForDay, other.scheduleForDay)) return false
        if (showRemainingTimeLeft != other.showRemainingTimeLeft) return false
        if (remainingTimeLeft != other.remainingTimeLeft) return false
        if (surfingTimeLimitEnabled != other.surfingTimeLimitEnabled) return false
        return surfingTimeLimitInMinutes == other.surfingTimeLimitInMinutes
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + visibleState.hashCode()
        result = 31 * result + tabType.hashCode()
        // Arrays.hashCode keeps hashing consistent with the content-based equals above; a new
        // field must be added to both methods.
        result = 31 * result + Arrays.hashCode(scheduleForDay)
        result = 31 * result + showRemainingTimeLeft.hashCode()
        result = 31 * result + remainingTimeLeft
        result = 31 * result + surfingTimeLimitEnabled.hashCode()
        result = 31 * result + surfingTimeLimitInMinutes
        return result
    }

    enum class TabType {
        GLOBAL,
        WEEKDAY
    }
}
