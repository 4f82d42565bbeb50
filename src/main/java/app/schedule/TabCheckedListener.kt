/*
 * Handles tab radio changes: it maps the checked id to a tab type, notifies the view's tab
 * callback, shows or hides the day selector, then records the tab.
 */
package app.schedule

import android.view.View
import android.widget.RadioGroup
import app.actions.ResourceIds
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay

class TabCheckedListener(val view: PagedSchedulerView) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedTabId: Int) {
        val tabType = view.tabTypeFromId(checkedTabId)
        view.onTabClickedListener.invoke(tabType)
        (view.findViewById<View>(ResourceIds.schedule_days) as WidgetSelectDay)
                .run {
                    // The day selector is shown only for the weekday tab; GONE also removes it
                    // from layout for every other tab.
                    visibility = if (tabType == PagedSchedulerView.TabType.WEEKDAY) View.VISIBLE else View.GONE
                }
        view.trackTab(tabType)

    }
}
