package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import com.dorvovex.internetbox.model.ScheduleDay

// Selects the clicked day in the view model, which then shows that day's schedule and surf time.
class DaySelectedHandler(private val activity: ParentalControlScheduleActivity) : (ScheduleDay) -> Unit {
  override fun invoke(day: ScheduleDay) {
    activity.viewModel.setSelectedDay(day)
  }
}
