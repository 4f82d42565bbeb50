/*
 * Click handler that has the activity's view model emit its allowed-time event; the view argument
 * is unused and may be null.
 */
package app.parentalcontrol.schedule

import android.view.View
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity

class ScheduleSaveClickListener(private val activity: ParentalControlScheduleActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.viewModel.emitAllowedTimeEvent()
  }
}
