/*
 * Dialog button callback bound to one tab type; both buttons act on that same type and differ only
 * in which view model method they call.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import com.afollestad.materialdialogs.MaterialDialog

class ScheduleTabListener(private val activity: ParentalControlScheduleActivity, private val tabType: ParentalControlScheduleState.TabType) : MaterialDialog.ButtonCallback() {
  /**
   * Negative keeps the tab type; positive switches to it, passing true.
   */
  override fun onNegative(dialog: MaterialDialog) {
    activity.viewModel.setTabType(tabType)
  }

  override fun onPositive(dialog: MaterialDialog) {
    // switchTab receives true as its second argument; the negative path never calls switchTab.
    activity.viewModel.switchTab(tabType, true)
  }
}
