/*
 * Edits one time-limit entry with a switch that turns the limit on or off and a 24-hour TimePicker
 * for hours and minutes. Every user change to either control goes straight to an AllaTiaPresenter
 * through saveTimeLimit. onCreate passes the entry, a weekly flag and a day from the Intent extras
 * to the presenter, and onResume asks it to load the entry. The presenter answers through the
 * AllaTiaView callbacks. showTimeForm sets the picker while a flag is raised, so the picker's
 * change listener does not send the loaded time back as a save.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallTextView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.allatia.AllaTiaPresenter;
import app.allatia.AllaTiaView;
import app.ui.DialogFactory;
public class ParentalControlTimeLimitActivity extends BaseSettingsActivity implements AllaTiaView {
    public SimpleRowItemView toggleSwitch;
    public TimePicker timePicker;
    public SmallTextView helpTextView;

    public AllaTiaPresenter presenter;

    /**
     * This flag is true only while showTimeForm is writing to the picker; the time listener
     * returns early whenever it is set.
     */
    private boolean showingTimeForm;

    public ParentalControlTimeLimitActivity() {
        authorizationType = AuthorizationType.ADMIN;
    }

    @Override
    public void onSaveError() {
        DialogFactory.showNoticeDialog(getString(R.string.wlan_schedule_set_error),
                getString(R.string.error),
                dialogHandle -> finish(), null);
    }

    /**
     * Reads the switch and the picker together, so each save carries the full state. For example,
     * switch on with the picker at 1:30 sends enabled=true with TimeForm(1, 30). API 23 (M) and
     * later use getHour/getMinute; older versions use the deprecated getters.
     */
    public final void saveTimeLimit() {
        boolean enabled = toggleSwitch.isSwitchChecked();
        int hour;
        int minutes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timePicker.getHour();
            minutes = timePicker.getMinute();
        } else {
            //noinspection deprecation
            hour = timePicker.getCurrentHour();
            //noinspection deprecation
            minutes = timePicker.getCurrentMinute();
        }
        presenter.applyTimeForm(enabled, new AllaTiaEntry.TimeForm(hour, minutes));
    }

    @Override
    public void setEnabled(boolean isVisible) {
        timePicker.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        // The Save action is tracked on every finish, including the one from the save-error
        // dialog.
        TrackingHelper.trackActionAtLevel(
                AppHolder.getString(R.string.analytics_AllaTiaLimit),
                AppHolder.getString(R.string.analytics_Save));
        super.finish();
    }

    @Override
    public void setDayEnabled(boolean isEnabled) {
        toggleSwitch.setSwitchChecked(isEnabled, false);
    }

    @Override
    public void onLoadError() {
        showLoadFailed();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super.onBackPressed; it only asks the presenter to waitForIdle.
        presenter.waitForIdle();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_parental_new_time_limit);
        AppImmersionTrackingHelper.setAtLevel(3, AppHolder.getString(R.string.analytics_AllaTiaLimit));
        presenter = new AllaTiaPresenter();
        presenter.setView(this);
        timePicker.setIs24HourView(true);
        // With no extras, bind is never called. If IS_WEEKLY is absent it defaults to true, and a
        // missing entry or day is passed on as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AllaTiaEntry entry = (AllaTiaEntry) extras.getSerializable("SURF_TIME");
            boolean isWeekly = extras.getBoolean("IS_WEEKLY", true);
            ScheduleDay day = (ScheduleDay) extras.getSerializable("DAY");
            presenter.bind(entry, isWeekly, day);
        }
        toggleSwitch.setOnCheckedChangedListener((compoundButton, isChecked) -> {
            // Tracking depends on isAnalyticsReady, but the save runs on every switch change.
            if (toggleSwitch.isAnalyticsReady()) {
                TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_AllaTiaLimit),
                        isChecked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off));
            }
            saveTimeLimit();
        });
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (showingTimeForm) {
                return;
            }
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectTimeRange));
            saveTimeLimit();
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entry is reloaded on every resume, after the base resume has run.
        presenter.loadEntry();
    }

    @Override
    public void showTimeForm(AllaTiaEntry.TimeForm timeForm) {
        showingTimeForm = true;
        // The finally block clears the flag even if a setter throws, so later user edits are not
        // ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(timeForm.hour);
                timePicker.setMinute(timeForm.minutes);
            } else {
                //noinspection deprecation
                timePicker.setCurrentHour(timeForm.hour);
                //noinspection deprecation
                timePicker.setCurrentMinute(timeForm.minutes);
            }
        } finally {
            showingTimeForm = false;
        }
    }

    @Override
    public void showSchedule(boolean isWeekly, ScheduleDay day) {
        String helpText;
        // Weekly entries use one fixed description. Daily entries fill the day name into a format
        // string.
        if (isWeekly) {
            helpText = getString(R.string.AllaTiaLimitDescription);
        } else {
            String dailyAllaTiaLimitDescription = getString(R.string.DailyAllaTiaLimitDescription);
            int dayStringId = R.string.Monday;

            // Monday is the default, so MONDAY, and any value not listed, keeps it. day must not
            // be null when isWeekly is false, because switching on a null enum throws
            // NullPointerException.
            switch (day) {
                case TUESDAY:
                    dayStringId = R.string.Tuesday;
                    break;
                case WEDNESDAY:
                    dayStringId = R.string.Wednesday;
                    break;
                case THURSDAY:
                    dayStringId = R.string.Thursday;
                    break;
                case FRIDAY:
                    dayStringId = R.string.Friday;
                    break;
                case SATURDAY:
                    dayStringId = R.string.Saturday;
                    break;
                case SUNDAY:
                    dayStringId = R.string.Sunday;
                    break;
            }
            // The localized day name, for example the Friday string for FRIDAY, is the only format
            // argument.
            helpText = String.format(dailyAllaTiaLimitDescription, getString(dayStringId));
        }
        helpTextView.setText(helpText);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows the loading dialog; false dismisses the current dialog.
        if (isLoading) {
            DialogFactory.showLoadingDialog();
        } else {
            DialogFactory.dismissCurrentDialog();
        }
    }
}
