/*
 * Renders each new schedule state onto the activity's views: the title, the switch, the visible
 * group versus the help text, the scheduler tab and day, and the remaining-time and surf-limit
 * rows. Each call rewrites all of these views from the state alone.
 */
package app.parentalcontrol.schedule

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.actions.ResourceIds
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.custom_views.SmallTextView
import util.RandomCredentials

class ScheduleStateObserver(private val activity: ParentalControlScheduleActivity) : Observer<ParentalControlScheduleState> {
  override fun onChanged(state: ParentalControlScheduleState) = with(activity) {
    title = state.title
    findViewById<SimpleRowItemView>(ResourceIds.parental_control_switch).setSwitchChecked(state.visibleState, false)
    // The group and the help text are toggled in opposite directions, so exactly one of them
    // shows.
    findViewById<LinearLayout>(ResourceIds.visibility_group).isVisible = state.visibleState
    findViewById<SmallTextView>(ResourceIds.help_text).isVisible = !state.visibleState

    findViewById<PagedSchedulerView>(ResourceIds.paged_scheduler).setTabType(toTabMode(state.tabType))
    findViewById<PagedSchedulerView>(ResourceIds.paged_scheduler).setScheduleState(state.scheduleForDay)

    findViewById<LinearLayout>(ResourceIds.time_left_holder).isVisible = state.showRemainingTimeLeft
    // Only a positive value is formatted; zero or a negative value shows the AllaTiaRemainingNone
    // text instead.
    findViewById<SimpleRowItemView>(ResourceIds.remaining_time_limit).setStateText(
        if (state.remainingTimeLeft > 0) RandomCredentials.getTimeToHours(state.remainingTimeLeft.toLong())
        else getString(R.string.AllaTiaRemainingNone))
    // When the limit is disabled, the row shows the off text, whatever surfingTimeLimitInMinutes
    // holds.
    findViewById<SimpleRowItemView>(ResourceIds.daily_surf_time_limit).setStateText(
        if (state.surfingTimeLimitEnabled) RandomCredentials.getTimeToHours(state.surfingTimeLimitInMinutes.toLong())
        else getString(R.string.off))
  }
}
