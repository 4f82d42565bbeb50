/*
 * Drives a WLAN on/off schedule editor with a master switch and a two-page pager. The week page
 * has one grid that applies to every day, and the days page has a grid that edits the one day
 * chosen by a day selector. Grid edits, day switches and page changes all write into
 * originalState, while editedState holds the copy taken in enterEditMode, so canSaveChanges turns
 * true once the working state differs from that copy. updateSchedulerUi needs a loaded state: it
 * derives the mode from whether all days match and pushes the state into the views. Confirmation
 * dialogs are told apart by their string tag in onPositive and onNegative.
 */
package com.dorvovex.internetbox.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.views.BaseScheduleView;
import com.dorvovex.internetbox.views.CustomViewPager;
import com.dorvovex.internetbox.views.ScheduleView;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.ConfirmationDialog;
import app.ui.DialogFactory;
import app.ui.MediaUtils;

public abstract class BaseMasterSwitchScheduleActivity extends BaseMasterSwitchActivity implements View.OnClickListener,
        BaseScheduleView.OnScheduleChangedListener, ConfirmationDialog.DialogResultListener, ViewPager.OnPageChangeListener,
        WidgetSelectDay.SelectDayListener {
    /**
     * Page titles in page order; getCount uses this array's length, so the pager has two pages,
     * and TAB_WEEK and TAB_DAYS are indexes into it.
     */
    public static final int[] tabTitles = new int[] {
            R.string.scheduler_week,
            R.string.scheduler_days
    };
    /**
     * Working schedule that edits write into; isMasterSwitchOn and onCheckedChanged accept it
     * being null, while the editing methods expect it to be set.
     */
    public WLANScheduleState originalState;
    /**
     * Copy of originalState taken in enterEditMode; this class never writes to it afterwards, so
     * comparing against it shows whether edits are pending.
     */
    public WLANScheduleState editedState;
    public static int TAB_WEEK = 0;
    public static int TAB_DAYS = 1;
    public ScheduleView weekScheduleView;
    public ScheduleView daysScheduleView;
    public WidgetSelectDay daySelector;
    /**
     * True while the days page is the edit target; it decides whether a grid is stored for one day
     * or for all days.
     */
    public boolean dayMode;
    public TabPagerAdapter pagerAdapter = new TabPagerAdapter();
    public CustomViewPager viewPager;
    public TextView dailyTimeLimitTextDays;
    public TextView dailyTimeLimitTextWeek;
    public RelativeLayout dailySurfLimitWeek;
    public RelativeLayout dailySurfLimitDays;

    /**
     * Builds each page from the same scheduler_tab layout and lets initTab wire the page according
     * to its position.
     */
    public class TabPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return BaseMasterSwitchScheduleActivity.getTabTitles().length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Both pages inflate the same layout, so the same view IDs exist on both, and initTab
            // keeps separate references per position.
            View tabView = BaseMasterSwitchScheduleActivity.this.layoutInflater.inflate(R.layout.scheduler_tab, container, false);
            BaseMasterSwitchScheduleActivity.this.initTab(tabView, position);
            container.addView(tabView);
            // Refreshes the whole UI after each page is built, so a page created later still shows
            // the current state and the limit rows can appear once both pages exist.
            BaseMasterSwitchScheduleActivity.this.updateSchedulerUi();
            return tabView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BaseMasterSwitchScheduleActivity.this.getString(BaseMasterSwitchScheduleActivity.getTabTitles()[position]);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the root view of scheduler_tab to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * daySelector is overwritten per tab, so it keeps the one from the tab inflated last.
     */
    public void initTab(View view, int position) {
        this.daySelector = (WidgetSelectDay) view.findViewById(R.id.schedule_days);
        this.daySelector.setSelectDayListener(this);
        // Week page: the day selector is hidden because this grid stands for all days at once.
        if (position == TAB_WEEK) {
            this.daySelector.setVisibility(View.GONE);
            this.weekScheduleView = (ScheduleView) view.findViewById(R.id.schedule_scheduler);
            this.weekScheduleView.setOnScheduleChangedListener(this);
            this.dailySurfLimitWeek = (RelativeLayout) view.findViewById(R.id.daily_surf_time_limit);
            this.dailySurfLimitWeek.setOnClickListener(this);
            this.dailyTimeLimitTextWeek = (TextView) view.findViewById(R.id.daily_time_limit);
            view.findViewById(R.id.schedule_clear_scheduler).setOnClickListener(this);
        } else {
            // Any position other than TAB_WEEK is set up as the days page.
            this.daySelector.setVisibility(View.VISIBLE);
            this.daysScheduleView = (ScheduleView) view.findViewById(R.id.schedule_scheduler);
            this.daysScheduleView.setOnScheduleChangedListener(this);
            this.dailySurfLimitDays = (RelativeLayout) view.findViewById(R.id.daily_surf_time_limit);
            this.dailySurfLimitDays.setOnClickListener(this);
            this.dailyTimeLimitTextDays = (TextView) view.findViewById(R.id.daily_time_limit);
            view.findViewById(R.id.schedule_clear_scheduler).setOnClickListener(this);
        }
    }

    @Override
    public void promptSave() {
        // Tagged CDT: onPositive maps this tag to onConfirmSave, and onNegative finishes without
        // saving.
        DialogFactory.showConfirmationDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave), getString(R.string.save), getString(R.string.Discard), "CDT", this);
    }

    @Override
    public void onNegative(MaterialDialog handle) {
        String type = (String) handle.getTag();
        if (type.equals("CDT")) {
            finish();
        } else if (type.equals("CMDT")) {
            this.viewPager.setCurrentItem(TAB_DAYS);
        }
    }

    @Override
    public boolean isMasterSwitchOn() {
        // Reports off while no state has been loaded.
        return this.originalState != null && this.originalState.isSchedulerEnabled();
    }

    @Override
    public boolean canSaveChanges() {
        // Stays false until enterEditMode has taken the snapshot; after that it follows
        // WLANScheduleState.equals.
        return this.editedState != null && !this.editedState.equals(this.originalState);
    }

    public abstract void onAccept();

    public abstract void onConfirmSave();

    /**
     * Fills all 48 grid slots with true and applies them to the selected day in day mode or to
     * every day in week mode, updating both the stored state and the visible grid.
     */
    public final void clearAllTimeRanges() {
        boolean[] clearedRanges = new boolean[48];
        for (int i = 0; i < clearedRanges.length; i++) {
            clearedRanges[i] = true;
        }
        if (this.dayMode) {
            this.originalState.setScheduleForDay(getSelectedDay(), clearedRanges);
            this.daysScheduleView.setSchedule(clearedRanges);
        } else {
            this.originalState.setWLANSchedulesForAllDays(clearedRanges);
            this.weekScheduleView.setSchedule(clearedRanges);
        }
        // The menu and limit rows are refreshed here because the change bypasses
        // onScheduleChanged.
        refreshOptionsMenu();
        updateAllaTiaVisibility();
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DeleteAllTimeRanges));
    }

    /**
     * Stores the visible grid into originalState and returns that same object, not a copy; in week
     * mode the week grid overwrites every day.
     */
    public WLANScheduleState collectSchedule() {
        if (this.dayMode) {
            this.originalState.setScheduleForDay(getSelectedDay(), this.daysScheduleView.getSelectedSchedule());
        } else {
            this.originalState.setWLANSchedulesForAllDays(this.weekScheduleView.getSelectedSchedule());
        }
        return this.originalState;
    }

    public ScheduleDay getSelectedDay() {
        // Before any page is inflated this falls back to the first ScheduleDay constant; otherwise
        // the selector's value is used as an ordinal.
        return ScheduleDay.values()[this.daySelector != null ? this.daySelector.getSelectedDay() : 0];
    }

    /**
     * Requires originalState; the snapshot is taken first so canSaveChanges starts out false, and
     * the pager is created only on the first call and reused afterwards.
     */
    public void enterEditMode() {
        this.editedState = this.originalState.copy();
        if (this.viewPager == null) {
            this.viewPager = MediaUtils.setupViewPager(getWindow().getDecorView(), this.pagerAdapter, this, null, true);
        }
        updateSchedulerUi();
        DialogFactory.dismissCurrentDialog();
        // Navigation is tracked here only when the loaded schedule has the scheduler off.
        if (!this.editedState.isSchedulerEnabled()) {
            TrackingHelper.trackNavigation();
        }
    }

    /**
     * Returns the off label unless the limit entry is enabled, enabled for the selected day, and
     * that day has a schedule; otherwise it returns the entry's time string for the day. The entry
     * must not be null, which updateAllaTiaVisibility checks before calling.
     */
    public String getAllaTiaSummary() {
        ScheduleDay day = getSelectedDay();
        boolean isAllaTiaEnabled = this.originalState.getAllaTiaEntry().isEnabled() && this.originalState.getAllaTiaEntry().hasAllaTiaEnabledPerDay(day) && this.originalState.hasScheduleForDay(day);
        String allaTiaSummary = this.originalState.getAllaTiaEntry().getTimeString(day);
        if (!isAllaTiaEnabled) {
            return getString(R.string.off);
        }
        return allaTiaSummary;
    }

    /**
     * Shows the limit rows on both pages with the same summary, or hides both; in week mode Monday
     * stands for all days because the week grid is applied to every day.
     */
    public void updateAllaTiaVisibility() {
        ScheduleDay day;
        if (this.dayMode) {
            day = getSelectedDay();
        } else {
            day = ScheduleDay.MONDAY;
        }
        // Does nothing until both pages have been inflated, because both rows are updated
        // together.
        if (this.dailySurfLimitWeek != null && this.dailySurfLimitDays != null && this.dailyTimeLimitTextDays != null && this.dailyTimeLimitTextWeek != null) {
            // Hidden when there is no limit entry, the scheduler is off, the app reports no
            // support, or the day has no schedule; the null check on the entry also protects
            // getAllaTiaSummary below.
            if (this.originalState.getAllaTiaEntry() == null || !this.originalState.isSchedulerEnabled() || !this.application.isAllaTiaLimitSupported() || !this.originalState.hasScheduleForDay(day)) {
                this.dailySurfLimitDays.setVisibility(View.GONE);
                this.dailySurfLimitWeek.setVisibility(View.GONE);
                return;
            }
            this.dailyTimeLimitTextDays.setText(getAllaTiaSummary());
            this.dailyTimeLimitTextWeek.setText(getAllaTiaSummary());
            this.dailySurfLimitDays.setVisibility(View.VISIBLE);
            this.dailySurfLimitWeek.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No-op here; subclasses may override it to handle a tap on a limit row.
     */
    public void onAllaTiaLimitClicked() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        if (this.originalState != null) {
            this.originalState.setSchedulerEnabled(isChecked);
            updateSchedulerUi();
            refreshOptionsMenu();
        }
    }

    @Override
    public void onPageSelected(int position) {
        boolean z = true;
        if (position == 0) {
            z = false;
        }
        switchDayMode(z);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The accept item is visible only while canSaveChanges is true.
        menu.findItem(R.id.item_accept).setVisible(canSaveChanges());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        // Both pages use these IDs, so this one handler serves the buttons on either page.
        if (v.getId() == R.id.schedule_clear_scheduler) {
            clearAllTimeRanges();
        } else if (v.getId() == R.id.daily_surf_time_limit) {
            onAllaTiaLimitClicked();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MediaUtils.inflateAcceptMenu(getMenuInflater(), getResources(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.item_accept) {
            return super.onOptionsItemSelected(item);
        }
        onAccept();
        return true;
    }

    @Override
    public void onScheduleChanged(View view) {
        if (this.dayMode) {
            this.originalState.setScheduleForDay(getSelectedDay(), this.daysScheduleView.getSelectedSchedule());
        } else {
            this.originalState.setWLANSchedulesForAllDays(this.weekScheduleView.getSelectedSchedule());
        }
        refreshOptionsMenu();
        updateAllaTiaVisibility();
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectTimeRange));
    }

    /**
     * Moves between week and day editing and keeps originalState in step with the grid being left.
     */
    public final void switchDayMode(boolean dayMode) {
        // Same mode as before, for example when the current page is selected again: only the
        // subclass refresh runs, and the early return skips the limit-row update at the end.
        if (this.dayMode == dayMode) {
            onDayModeRefresh();
            return;
        } else if (dayMode) {
            // The week grid is stored into every day before day mode loads the selected day, so
            // the days page starts from what the week page showed.
            this.originalState.setWLANSchedulesForAllDays(this.weekScheduleView.getSelectedSchedule());
            this.dayMode = true;
            refreshScheduleView();
            onDayModeRefresh();
        } else {
            ScheduleDay day = getSelectedDay();
            this.originalState.setScheduleForDay(day, this.daysScheduleView.getSelectedSchedule());
            // Week mode is allowed only when every day is identical; for example, with Monday and
            // Tuesday differing, the warning is shown and dayMode stays true even though the pager
            // already shows the week page.
            if (this.originalState.hasSameScheduleForEachDay()) {
                this.dayMode = false;
                refreshScheduleView();
                onDayModeRefresh();
            } else {
                // Tagged CMDT; touching outside cannot close it, so the user has to choose in
                // onPositive or onNegative.
                DialogFactory.showConfirmationDialog(getString(R.string.title_activity_wlan_scheduler), getString(R.string.wlan_schedule_identical_warn), getString(R.string.proceed), getString(R.string.Cancel), "CMDT", this).setCanceledOnTouchOutside(false);
            }
        }
        updateAllaTiaVisibility();
    }

    /**
     * Loads the grid for the current mode from the state; a grid whose page is not inflated yet is
     * skipped.
     */
    public final void refreshScheduleView() {
        if (this.dayMode) {
            if (this.daysScheduleView != null) {
                this.daysScheduleView.setSchedule(this.originalState.getScheduleForDay(getSelectedDay()));
            }
        } else if (this.weekScheduleView != null) {
            // Monday is read as the week's schedule because in week mode every day holds the same
            // grid.
            this.weekScheduleView.setSchedule(this.originalState.getScheduleForDay(ScheduleDay.MONDAY));
        }
    }

    public void updateSchedulerUi() {
        boolean masterSwitchOn = this.originalState.isSchedulerEnabled();
        this.masterSwitch.setChecked(masterSwitchOn, false);
        // Scheduler off: the pager and tab strip are hidden if the pager exists, and dayMode and
        // the grids are left as they were.
        if (!masterSwitchOn) {
            if (this.viewPager != null) {
                this.viewPager.setVisibility(View.GONE);
                findViewById(R.id.sliding_tabs).setVisibility(View.GONE);
                return;
            }
            return;
        }
        // The mode is derived from the data rather than remembered: if any day differs, the days
        // page is forced.
        this.dayMode = !this.originalState.hasSameScheduleForEachDay();
        refreshScheduleView();
        updateAllaTiaVisibility();
        if (this.viewPager != null) {
            this.viewPager.setVisibility(View.VISIBLE);
            findViewById(R.id.sliding_tabs).setVisibility(View.VISIBLE);
            // Selecting the page that is already shown may not report a page change, so the
            // week-mode refresh is called directly here.
            if (this.viewPager.getCurrentItem() == TAB_WEEK && !this.dayMode) {
                onDayModeRefresh();
            }
            this.viewPager.setCurrentItem(this.dayMode ? TAB_DAYS : TAB_WEEK);
        }
    }

    public abstract void onDayModeRefresh();

    @Override
    public void setSwipeable(boolean swipeable) {
        // Relies on the pager existing, which enterEditMode ensures before any page can be built.
        this.viewPager.setSwipeable(swipeable);
    }

    @Override
    public void onTouchStarted() {
        // A touch on the grid changes nothing yet; edits arrive through onScheduleChanged.
    }

    /**
     * Logs the error, closes the current dialog and shows a notice whose dismissal finishes the
     * screen.
     */
    public void onSaveError(Throwable error) {
        Log.e(this, error);
        DialogFactory.dismissCurrentDialog();
        DialogFactory.showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error), dialog -> finish(), null);
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        String type = (String) handle.getTag();
        // The tag is first mapped to a case number; a null or unknown tag does nothing.
        if (type != null) {
            int i = -1;
            switch (type) {
                case "CDT":
                    i = 1;
                    break;
                case "DDT":
                    i = 3;
                    break;
                case "WDT":
                    i = 4;
                    break;
                case "CMDT":
                    i = 0;
                    break;
                case "CTDDT":
                    i = 2;
                    break;
                default:
                    break;
            }
            switch (i) {
                // Differing-days warning accepted: the selected day's grid is shown on the week
                // page and copied to every day, and then day mode is left.
                case 0:
                    this.dayMode = false;
                    ScheduleDay duplicateDay = getSelectedDay();
                    this.weekScheduleView.setSchedule(this.originalState.getScheduleForDay(duplicateDay));
                    this.originalState.setWLANSchedulesForAllDays(this.originalState.getScheduleForDay(duplicateDay));
                    refreshOptionsMenu();
                    onDayModeRefresh();
                    return;
                // The CDT, CTDDT and DDT tags all lead to the subclass save.
                case 1:
                case 2:
                case 3:
                    onConfirmSave();
                    return;
                // The WDT tag only closes its own dialog.
                case 4:
                    handle.dismiss();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDaySelected(int currentDay, int selectedDay) {
        // Both arguments are ScheduleDay ordinals.
        ScheduleDay prev = ScheduleDay.values()[currentDay];
        ScheduleDay next = ScheduleDay.values()[selectedDay];
        // The day being left is saved before the new day is loaded; in the other order, edits made
        // to the previous day would be lost.
        this.originalState.setScheduleForDay(prev, this.daysScheduleView.getSelectedSchedule());
        boolean[] schedule = this.originalState.getScheduleForDay(next);
        this.daysScheduleView.setSchedule(schedule);
        updateAllaTiaVisibility();
        // Analytics level 3 names the newly selected day.
        AppImmersionTrackingHelper.setAtLevel(3, getDayAnalyticsName(ScheduleDay.values()[selectedDay]));
        TrackingHelper.trackNavigation();
    }

    public String getDayAnalyticsName(ScheduleDay day) {
        // MONDAY, and any value not listed, falls through to the Monday name.
        switch (day) {
            case TUESDAY:
                return AppHolder.getString(R.string.analytics_Tue);
            case WEDNESDAY:
                return AppHolder.getString(R.string.analytics_Wed);
            case THURSDAY:
                return AppHolder.getString(R.string.analytics_Thu);
            case FRIDAY:
                return AppHolder.getString(R.string.analytics_Fri);
            case SATURDAY:
                return AppHolder.getString(R.string.analytics_Sat);
            case SUNDAY:
                return AppHolder.getString(R.string.analytics_Sun);
            default:
                return AppHolder.getString(R.string.analytics_Mon);
        }
    }

    public void onLoadError(Throwable error) {
        Log.e(this, error);
        // Edit mode is entered after a failed load only when a state was loaded before.
        if (this.originalState != null) {
            enterEditMode();
        }
        // The load-failure notice is shown whether or not a state was available.
        showLoadFailed();
    }

    @Override
    public int getMasterSwitchLayout() {
        return R.layout.scheduler_layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Used by the adapter for both the page count and the page titles.
     */
    public static int[] getTabTitles() {
        return tabTitles;
    }
}
