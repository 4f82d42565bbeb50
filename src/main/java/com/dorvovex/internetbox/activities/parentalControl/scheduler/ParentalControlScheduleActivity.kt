/*
 * Runs the parental control schedule screen, which requires admin authorization and allows
 * rotation. User input from the switch, the paged scheduler and two buttons goes to listener
 * objects that are given this activity. Whatever the view model publishes comes back through two
 * LiveData observers. The view model is created lazily, and onCreate first touches it when it
 * observes its streams. Public methods here map between the two tab enums, open the warning
 * dialogs and start the time limit screen, whose result comes back through onActivityResult and
 * makes the view model reload surf time.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.parentalcontrol.schedule.DaySelectedHandler
import app.parentalcontrol.schedule.DeviceInfoProvider
import app.parentalcontrol.schedule.ParentalControlScheduleState
import app.parentalcontrol.schedule.ParentalControlScheduleViewModel
import app.parentalcontrol.schedule.ScheduleCancelClickListener
import app.parentalcontrol.schedule.ScheduleEvent
import app.parentalcontrol.schedule.ScheduleEventObserver
import app.parentalcontrol.schedule.ScheduleResetClickListener
import app.parentalcontrol.schedule.ScheduleSaveClickListener
import app.parentalcontrol.schedule.ScheduleSelectedHandler
import app.parentalcontrol.schedule.ScheduleStateObserver
import app.parentalcontrol.schedule.ScheduleSwitchListener
import app.parentalcontrol.schedule.ScheduleTabListener
import app.parentalcontrol.schedule.ScheduleViewModelProvider
import app.parentalcontrol.schedule.TabSelectedHandler
import com.dorvovex.internetbox.dialog.WarningDialog
import app.ui.DialogFactory
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseSettingsActivity
import com.dorvovex.internetbox.activities.parentalControl.timelimit.ParentalControlTimeLimitActivity
import com.dorvovex.internetbox.model.AuthorizationType
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.AllaTiaEntry
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import kotlinx.android.synthetic.main.activity_parental_control_schedule.*
import util.RandomCredentials as TimeFormatter

class ParentalControlScheduleActivity : BaseSettingsActivity() {

    /**
     * Built on first access by the provider, which is given this activity, no second argument and
     * a DeviceInfoProvider. The observe calls in onCreate are the first access, so it exists
     * before any user input reaches a listener.
     */
    val viewModel: ParentalControlScheduleViewModel by lazy(ScheduleViewModelProvider(this, null, DeviceInfoProvider(this)))
    /**
     * Despite its name, this receives ParentalControlScheduleState values from viewModel.state,
     * while stateObserver receives ScheduleEvent values from eventsLiveData.
     */
    val modeObserver: Observer<ParentalControlScheduleState> = ScheduleStateObserver(this)
    val stateObserver: Observer<ScheduleEvent> = ScheduleEventObserver(this)

    init {
        // Set in the initializer, so the admin requirement is already in place when the base class
        // runs onCreate.
        authorizationType = AuthorizationType.ADMIN
    }

    override fun isRotationAllowed(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matched on request code alone, with resultCode ignored, so surf time is reloaded even
        // when the time limit screen is left without a result. Any other request code goes to the
        // base class.
        if (requestCode == timeLimitRequestCode) {
            viewModel.refreshAllaTia()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The base back handling is not called, so pressing back does not finish the activity
        // here; only observeSaving is invoked.
        viewModel.observeSaving()
    }

    /**
     * The lint check is suppressed because super.onCreate is not called directly; setup runs
     * through initActivity with this screen's layout.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_parental_control_schedule)

        parental_control_switch.setOnCheckedChangedListener(ScheduleSwitchListener(this))

        paged_scheduler.apply {
            onTabClickedListener = TabSelectedHandler(this@ParentalControlScheduleActivity)
            onDayClickedListener = DaySelectedHandler(this@ParentalControlScheduleActivity)
            onScheduleChangedListener = ScheduleSelectedHandler(this@ParentalControlScheduleActivity)
        }
        reset_time_limit_btn.setOnClickListener(ScheduleSaveClickListener(this))

        daily_surf_time_limit.setOnClickListener(ScheduleResetClickListener(this))

        // Observers are attached only after every listener is wired and are bound to this
        // activity's lifecycle, so LiveData stops delivering once it is destroyed.
        viewModel.state.observe(this, modeObserver)
        viewModel.eventsLiveData.observe(this, stateObserver)
    }

    override fun onResume() {
        super.onResume()
        AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_DeviceControl))
        TrackingHelper.trackNavigation()
    }

    /**
     * Only WEEKDAY maps to WEEKDAY and any other tab type becomes GLOBAL; toTabMode below applies
     * the same rule in the other direction.
     */
    fun toScheduleMode(tabType: PagedSchedulerView.TabType) =
        if (tabType == PagedSchedulerView.TabType.WEEKDAY)
            ParentalControlScheduleState.TabType.WEEKDAY
        else
            ParentalControlScheduleState.TabType.GLOBAL

    fun toTabMode(mode: ParentalControlScheduleState.TabType) =
        if (mode == ParentalControlScheduleState.TabType.WEEKDAY)
            PagedSchedulerView.TabType.WEEKDAY
        else
            PagedSchedulerView.TabType.GLOBAL

    fun showAllaTiaResetDialog(defaultAllaTia: AllaTiaEntry.TimeForm) {
        val questionResId: Int = R.string.AllaTiaResetQuestion
        // The default limit arrives in minutes, is widened to Long and is formatted by
        // getTimeToHours before it fills the placeholder in the question resource.
        val question = String.format(
            getString(
                questionResId
            ), TimeFormatter.getTimeToHours(defaultAllaTia.timeInMinutes.toLong())
        )

        // Reset and Cancel are the button labels, and the only listener passed is a
        // ScheduleCancelClickListener bound to this activity.
        DialogFactory.createWarningDialog(
            R.string.AllaTiaReset,
            app.dialogs.WarningDialogContent.WarningType.NONE,
            question,
            R.string.Reset,
            R.string.Cancel,
            ScheduleCancelClickListener(this)
        )
    }

    fun openTimeLimit(allaTia: AllaTiaEntry, isWeekly: Boolean, scheduleDay: ScheduleDay) {
        val deviceControlStringWrapper = AppHolder.getString(R.string.analytics_DeviceControl)
        val allaTiaWrapper = AppHolder.getString(R.string.analytics_AllaTiaLimit)
        TrackingHelper.trackActionAtLevel(deviceControlStringWrapper, allaTiaWrapper)

        val i = Intent(this, ParentalControlTimeLimitActivity::class.java)

        val bundle = Bundle()
        // The three extras are serializable and stored under plain string keys, so the time limit
        // screen must read the same keys.
        bundle.putSerializable("SURF_TIME", allaTia)
        bundle.putSerializable("IS_WEEKLY", isWeekly)
        bundle.putSerializable("DAY", scheduleDay)
        i.putExtras(bundle)

        // The result comes back to onActivityResult under timeLimitRequestCode and triggers
        // refreshAllaTia.
        startActivityForResult(i, timeLimitRequestCode)
    }

    fun showIdenticalWarning(mode: ParentalControlScheduleState.TabType) {
        // The positive-button listener is given the tab type passed in, so it knows which mode the
        // warning was raised for; the dialog is built first and then shown.
        DialogFactory.showBuiltDialog(
            DialogFactory.showPositiveDialog(
                null,
                R.string.parental_schedule_identical_warn,
                ScheduleTabListener(
                    this,
                    mode
                ),
                R.string.OK,
                R.string.Cancel
            )
        )
    }

    companion object {
        // Request code for the time limit screen; its result triggers a surf time refresh
        var timeLimitRequestCode = 2
    }
}
