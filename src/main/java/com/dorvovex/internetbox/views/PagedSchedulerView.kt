/*
 * Hosts a parental-control schedule editor with two tabs (GLOBAL and WEEKDAY), a day picker and a
 * schedule grid inflated from one layout. Taps on tabs and days are logged as analytics actions
 * and then passed to the public listener properties. The tab listener is detached while the
 * checked tab is set from code or restored from saved state, so those changes neither log nor
 * notify. The checked tab id is saved and restored through a Bundle that wraps the superclass
 * state.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.actions.ResourceIds
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import info.hoang8f.android.segmented.SegmentedGroup

/**
 * Each TabType links a label string to the radio button id that selects it in the segmented
 * toggle.
 */
class PagedSchedulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    enum class TabType(val labelRes: Int, val radioId: Int) {
        GLOBAL(R.string.ParentalControlGlobal, R.id.radio_global),
        WEEKDAY(R.string.ParentalControlWeekday, R.id.radio_weekday)
    }

    /**
     * Defaults to a no-op, so the view works before any caller assigns a listener.
     */
    var onTabClickedListener: ((TabType) -> Unit) = {}

    var onDayClickedListener: ((ScheduleDay) -> Unit) = {}

    var onScheduleChangedListener: ((BooleanArray) -> Unit) = {}

    // Tracks the newly checked tab and passes it on to the tab listener
    private val tabCheckListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        val tabType = tabTypeFromId(checkedId)
        trackTab(tabType)
        onTabClickedListener(tabType)
    }

    /**
     * The day index is used as an ordinal into ScheduleDay, so it must lie within that enum's
     * range. The tap is logged as a WEEKDAY action before the caller is told.
     */
    private val dayListener = WidgetSelectDay.SelectDayListener { _, day ->
        trackTab(TabType.WEEKDAY)
        onDayClickedListener(ScheduleDay.values()[day])
    }

    private val scheduleListener = app.schedule.ScheduleChangeListener(this)

    init {
        // Inflation must come first, because every findViewById call below and in later methods
        // depends on the inflated children.
        View.inflate(context, R.layout.view_paged_scheduler, this)

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.PagedSchedulerView).apply {
                // The indices follow the attribute order in R.styleable.PagedSchedulerView. An unset
                // attribute yields null, which leaves that legend untouched.
                setLegendTopText(getString(1))
                setLegendBottomText(getString(0))
                recycle()
            }
        }

        findViewById<SegmentedGroup>(ResourceIds.toggle_switch).setOnCheckedChangeListener(tabCheckListener)
        findViewById<WidgetSelectDay>(ResourceIds.schedule_days).setSelectDayListener(dayListener)
        findViewById<ScheduleView>(ResourceIds.schedule_scheduler).setOnScheduleChangedListener(scheduleListener)
    }

    private fun setLegendBottomText(text: String?) {
        val tvBottomText = findViewById<TextView>(ResourceIds.legend_bottom_text)
        setTextIfPresent(tvBottomText, text)
    }

    private fun setLegendTopText(text: String?) {
        val tvTopText = findViewById<TextView>(ResourceIds.legend_top_text)
        setTextIfPresent(tvTopText, text)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Detaching the listener stops the restored check from logging a tab action or calling
        // onTabClickedListener.
        findViewById<SegmentedGroup>(ResourceIds.toggle_switch).setOnCheckedChangeListener(null)
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("superstate"))
            // The id is the saved checkedRadioButtonId, which is -1 when no button was checked.
            // Passing -1 to check clears the selection.
            findViewById<SegmentedGroup>(ResourceIds.toggle_switch).check(state.getInt("lastTabId"))
        }
        findViewById<SegmentedGroup>(ResourceIds.toggle_switch).setOnCheckedChangeListener(tabCheckListener)
    }

    /**
     * Builds the action name "<Week>" for GLOBAL, or "<Day>/<weekday>" from the day picker's
     * current selection. The tracking base path is locked while the action is sent and unlocked
     * afterwards.
     */
    fun trackTab(tab: TabType) {
        AppImmersionTrackingHelper.lockBasePath(AppImmersionTrackingHelper.getPath())
        val name = StringBuilder()
        if (tab == TabType.GLOBAL)
            name.append(context.getString(R.string.analytics_Week))
        else {
            name.append(context.getString(R.string.analytics_Day))
            name.append('/')
            name.append(context.getString(getDayNameRes(findViewById<WidgetSelectDay>(ResourceIds.schedule_days).selectedDay)))
        }
        TrackingHelper.trackAction(name.toString())
        AppImmersionTrackingHelper.unlockBasePath()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The keys "lastTabId" and "superstate" must match the ones that onRestoreInstanceState
        // reads.
        val lastTabId = findViewById<SegmentedGroup>(ResourceIds.toggle_switch).checkedRadioButtonId
        bundle.putInt("lastTabId", lastTabId)
        bundle.putParcelable("superstate", super.onSaveInstanceState())
        return bundle
    }

    fun setScheduleState(scheduleState: BooleanArray) {
        findViewById<ScheduleView>(ResourceIds.schedule_scheduler).setSchedule(scheduleState)
    }

    /**
     * A null text leaves both the view's visibility and its text unchanged, so a legend given no
     * attribute keeps its layout defaults.
     */
    fun setTextIfPresent(view: TextView, text: String?) {
        text?.let {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    /**
     * Checks the tab's radio button without logging or calling the listener, then shows the day
     * picker only for WEEKDAY and removes it from the layout for GLOBAL.
     */
    fun setTabType(tabType: TabType) {
        with(findViewById<SegmentedGroup>(ResourceIds.toggle_switch)) {
            this.setOnCheckedChangeListener(null)
            check(tabType.radioId)
            this.setOnCheckedChangeListener(tabCheckListener)
        }
        val isWeekday = tabType == TabType.WEEKDAY
        findViewById<View>(ResourceIds.schedule_days).visibility = if (isWeekday) View.VISIBLE else View.GONE
    }

    /**
     * Any id that matches no tab, such as -1 when nothing is checked, falls back to GLOBAL.
     */
    fun tabTypeFromId(id: Int): TabType {
        TabType.values().forEach {
            if (id == it.radioId) return it
        }
        return TabType.GLOBAL
    }

    /**
     * Maps day indices 0 to 6 to Monday through Sunday. Any other value, such as 7 or -1, gives
     * the Monday string.
     */
    fun getDayNameRes(day: Int): Int {
        return when (day) {
            0 -> R.string.analytics_Mon
            1 -> R.string.analytics_Tue
            2 -> R.string.analytics_Wed
            3 -> R.string.analytics_Thu
            4 -> R.string.analytics_Fri
            5 -> R.string.analytics_Sat
            6 -> R.string.analytics_Sun
            else -> R.string.analytics_Mon
        }
    }

    companion object
}
