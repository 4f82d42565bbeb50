/*
 * Applies one combined result of WLAN schedule, AllaTia entry and remaining time to the screen
 * state. It chooses the global or weekday tab and fills the fields for the selected day.
 */
package app.parentalcontrol.schedule

import app.util.update
import com.dorvovex.internetbox.model.RemainingTimeEntry
import com.dorvovex.internetbox.model.AllaTiaEntry
import com.dorvovex.internetbox.model.WLANScheduleState
import io.reactivex.functions.Consumer

class ScheduleDataConsumer(private val viewModel: ParentalControlScheduleViewModel) : Consumer<Triple<WLANScheduleState, AllaTiaEntry, RemainingTimeEntry>> {
  override fun accept(statusPair: Triple<WLANScheduleState, AllaTiaEntry, RemainingTimeEntry>) {
    val (schedule, allaTiaEntry, remainingTimeEntry) = statusPair

    // This is global only when both the view model's stored WLAN schedule and the entry repeat one
    // schedule on every day; if either one differs on any day, the tab is WEEKDAY.
    val isGlobalModeEnabled = viewModel.wlanSchedule.hasSameScheduleForEachDay()
        && allaTiaEntry.hasSameScheduleForEachDay()

    // Day-specific values use viewModel.selectedDay, while the remaining-time row follows
    // isEnabledForToday no matter which day is selected.
    viewModel.stateHolder.update {
      it.copy(
          isVisibleState = viewModel.wlanSchedule.isSchedulerEnabled(),
          tabType = if (isGlobalModeEnabled) ParentalControlScheduleState.TabType.GLOBAL
                    else ParentalControlScheduleState.TabType.WEEKDAY,
          scheduleForDay = schedule.getScheduleForDay(viewModel.selectedDay),
          isShowRemainingTimeLeft = allaTiaEntry.isEnabledForToday,
          remainingTimeLeft = remainingTimeEntry.getLeft(),
          isSurfingTimeLimitEnabled = allaTiaEntry.hasAllaTiaEnabledPerDay(viewModel.selectedDay),
          surfingTimeLimitInMinutes = allaTiaEntry.getAllowedTimeForDay(viewModel.selectedDay).timeInMinutes
      )
    }
  }
}
