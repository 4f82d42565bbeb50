/*
 * Defines what a parental-control schedule screen must offer: progress, error and tab display,
 * per-day checks and visibility, entry updates, a switch and save-button state, with two queries
 * answered as RxJava Single values.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.AllaTiaEntry
import io.reactivex.Single

interface ParentalControlScheduleView {

    enum class TabType {
        GLOBAL, WEEKDAY
    }

    fun showProgress()

    fun hideProgress()

    fun validateTimeForm(timeForm: AllaTiaEntry.TimeForm): Single<Boolean>

    fun selectTab(type: TabType)

    fun updateEntry(entry: AllaTiaEntry, enable: Boolean, day: ScheduleDay)

    /**
     * Day is an integer here, while updateEntry takes a ScheduleDay.
     */
    fun setDayChecked(checked: Boolean, day: Int)

    fun setWeekdaysChecked(checked: BooleanArray)

    fun setDayVisible(visible: Boolean, day: Int)

    fun showErrorMessage(message: String)

    fun setSwitchChecked(checked: Boolean)

    fun setSaveEnabled(enable: Boolean)

    fun isSaveEnabled() : Single<Boolean>

    fun finish()
}
