package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity

// Hands an edited day schedule (one flag per time slot) to the view model, which saves it.
class ScheduleSelectedHandler(private val activity: ParentalControlScheduleActivity) : (BooleanArray) -> Unit {
  override fun invoke(schedule: BooleanArray) {
    activity.viewModel.setSchedule(schedule)
  }
}
