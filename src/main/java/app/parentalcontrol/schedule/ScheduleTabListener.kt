package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import d.b.a.m

class ScheduleTabListener(private val activity: ParentalControlScheduleActivity, private val tabType: ParentalControlScheduleState.TabType) : m.b_2() {
  /**
   * b keeps the tab type; d switches to it, passing true.
   */
  override fun b(dialog: m) {
    activity.viewModelOf().setTabType(tabType)
  }

  override fun d(dialog: m) {
    activity.viewModelOf().switchTab(tabType, true)
  }
}
