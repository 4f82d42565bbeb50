/*
 * Handles the scheduler switch. It records an analytics action with an On or Off status, then
 * passes the new checked state to the view model's setSchedulerEnabled.
 */
package app.parentalcontrol.schedule

import android.widget.CompoundButton
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class ScheduleSwitchListener(private val activity: ParentalControlScheduleActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val actionType = AppHolder.getString(R.string.analytics_DeviceControl)
    // Both labels come from string resources; for example, isChecked true sends the analytics_On
    // string.
    val status = AppHolder.getString(if (isChecked) R.string.analytics_On else R.string.analytics_Off)

    TrackingHelper.trackActionAtLevel(actionType, status)
    activity.viewModel.setSchedulerEnabled(isChecked)
  }
}
