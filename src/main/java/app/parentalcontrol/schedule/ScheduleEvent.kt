/*
 * A closed set of events for the schedule screen; because it is sealed, a when over it can be
 * exhaustive. The objects carry no data, and the classes carry the value that changed.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.AllaTiaEntry

sealed class ScheduleEvent {

  class EnabledChanged(val isChecked: Boolean) : ScheduleEvent()

  class TimeFormChanged(val timeForm: AllaTiaEntry.TimeForm) : ScheduleEvent()

  class TabTypeChanged(val tabType: ParentalControlScheduleState.TabType) : ScheduleEvent()

  object DismissEvent : ScheduleEvent()

  object BackEvent : ScheduleEvent()

  /**
   * As a data class, two of these events compare equal when their entry, weekly flag and day are
   * equal.
   */
  data class OpenDailySurfingTimeLimitScreen(
      val allaTiaEntry: AllaTiaEntry,
      val isWeekly: Boolean,
      val scheduleDay: ScheduleDay
  ) : ScheduleEvent()

  object CloseEvent : ScheduleEvent()

}
