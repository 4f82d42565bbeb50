/*
 * Declares a sealed set of events so a `when` over them can be exhaustive; object cases carry no
 * data, while class cases carry what a receiver needs, such as a loading flag, a time form or a
 * target tab.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.AllaTiaEntry

sealed class ParentalControlScheduleEvent {
    class LoadingDialog(val loading: Boolean): ParentalControlScheduleEvent()
    class ShowResetWarningDialog(val timeForm: AllaTiaEntry.TimeForm): ParentalControlScheduleEvent()
    class ShowTabChangeWarningDialog(val tabType: ParentalControlScheduleState.TabType): ParentalControlScheduleEvent()
    object SaveDataError: ParentalControlScheduleEvent()
    object InternetBoxNotFound: ParentalControlScheduleEvent()

    /**
     * Only this case is a data class, so two instances with equal fields compare equal; the other
     * class cases compare by reference.
     */
    data class OpenDailySurfingTimeLimitScreen(val allaTiaEntry: AllaTiaEntry,
                                               val isWeekly: Boolean,
                                               val scheduleDay: ScheduleDay): ParentalControlScheduleEvent()

    object Finish: ParentalControlScheduleEvent()
}
