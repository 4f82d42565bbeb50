/*
 * Click handler that has the activity's view model emit its AllaTia event, whatever view was
 * clicked, including a null one.
 */
package app.parentalcontrol.schedule

import android.view.View
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity

class ScheduleResetClickListener(private val activity: ParentalControlScheduleActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.viewModel.emitAllaTiaEvent()
  }
}
