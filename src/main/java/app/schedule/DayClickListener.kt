/*
 * Forwards a day selection to the paged scheduler view's day callback, then records the weekday
 * tab.
 */
package app.schedule

import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay

class DayClickListener(val view: PagedSchedulerView) : WidgetSelectDay.SelectDayListener {
    /**
     * The ordinal indexes ScheduleDay.values(), so an ordinal outside the enum's range throws
     * before any callback runs.
     */
    override fun onDaySelected(position: Int, scheduleDayOrdinal: Int) =
            view.onDayClickedListener
                    .invoke(ScheduleDay.values()[scheduleDayOrdinal])
                    .let {
                        view.trackTab(PagedSchedulerView.TabType.WEEKDAY)
                    }
}
