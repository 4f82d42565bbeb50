/*
 * Click handler that asks the activity's view model to reset the remaining time; the clicked view
 * is not used.
 */
package app.parentalcontrol.schedule

import android.view.View
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity

class ScheduleCancelClickListener(private val activity: ParentalControlScheduleActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.viewModel.resetRemainingTime()
  }
}
