/*
 * Function object that accepts a scheduler tab type and does nothing with it.
 */
package app.schedule

import com.dorvovex.internetbox.views.PagedSchedulerView

object TabSelectionConsumer : (PagedSchedulerView.TabType) -> Unit {

    override fun invoke(tab: PagedSchedulerView.TabType) = consumeTab(tab)

    fun consumeTab(tab: PagedSchedulerView.TabType) {
        // no-op
    }
}
