package app.parentalcontrol.schedule

import androidx.lifecycle.Observer
import app.ui.DialogFactory
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity

/**
 * Turns the view model's one-off events into dialogs and navigation on the activity.
 */
class ScheduleEventObserver(private val activity: ParentalControlScheduleActivity) : Observer<ScheduleEvent> {
  override fun onChanged(event: ScheduleEvent) {
    when (event) {
      // Raised while the view model waits for pending saves before closing.
      is ScheduleEvent.EnabledChanged ->
        if (event.isChecked) DialogFactory.showLoadingDialog() else DialogFactory.dismissCurrentDialog()
      is ScheduleEvent.TimeFormChanged -> activity.showAllaTiaResetDialog(event.timeForm)
      is ScheduleEvent.TabTypeChanged -> activity.showIdenticalWarning(event.tabType)
      is ScheduleEvent.OpenDailySurfingTimeLimitScreen ->
        activity.openTimeLimit(event.allaTiaEntry, event.isWeekly, event.scheduleDay)
      ScheduleEvent.DismissEvent -> DialogFactory.dismissCurrentDialog()
      ScheduleEvent.BackEvent, ScheduleEvent.CloseEvent -> activity.finish()
    }
  }
}
