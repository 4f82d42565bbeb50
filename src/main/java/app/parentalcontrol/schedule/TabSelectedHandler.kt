package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import com.dorvovex.internetbox.views.PagedSchedulerView

/**
 * Passes a tab click of the paged scheduler on to the view model, which asks for confirmation
 * before a switch to GLOBAL overwrites differing days.
 */
class TabSelectedHandler(private val activity: ParentalControlScheduleActivity) : (PagedSchedulerView.TabType) -> Unit {
  override fun invoke(tabType: PagedSchedulerView.TabType) {
    activity.viewModel.switchTab(activity.toScheduleMode(tabType))
  }
}
