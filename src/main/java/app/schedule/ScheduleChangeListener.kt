/*
 * Reports a schedule change to the paged scheduler view by reading the current selection from its
 * ScheduleView child; swipe and touch notifications are not acted on.
 */
package app.schedule

import android.view.View
import app.actions.ResourceIds
import com.dorvovex.internetbox.views.BaseScheduleView
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.ScheduleView

class ScheduleChangeListener(val view: PagedSchedulerView) : BaseScheduleView.OnScheduleChangedListener {
    override fun onScheduleChanged(scheduleView: View) {
        // The view found by id must be a ScheduleView, or the cast throws before the callback is
        // invoked.
        view.onScheduleChangedListener
                .invoke((view.findViewById<View>(ResourceIds.schedule_scheduler) as ScheduleView)
                        .selectedSchedule)
    }

    override fun setSwipeable(swipeable: Boolean) {

    }

    override fun onTouchStarted() {

    }
}
