/*
 * Final wizard step where the user names the automation and picks its icon before saving.
 * populateContent builds the rows from config: name field, icon slider, optional time, repeat and
 * sensor rows, and a summary row for existing automations. In holiday mode with no devices, it
 * shows the empty view instead. Done validates the name, saves by mode (holiday app with its
 * devices, IFTTT rule, or scheduler), and returns to the main navigation screen with the screens
 * above it cleared. The repeat, time frame and sensor screens report back under request codes 123,
 * 321 and 456, and each handler refreshes its matching row.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SelectTimeFrameActivity;
import com.dorvovex.internetbox.activities.SensorRuleTriggeringDeviceDetailsActivity;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.Calendar;

public class RuleCustomizeNameAndIconActivity extends SceneRuleSettingsActivity {

    /**
     * Shown in place of the list when holiday mode has no devices.
     */
    @BindView(R.id.activity_scene_rule_settings_empty_view)
    protected View emptyView;

    /**
     * Trigger time for scheduler rules. initData sets it to the current hour, and the time picker
     * or the repeat screen later replaces it.
     */
    protected Calendar startTime;
    /**
     * Time window for sensor rules, copied from config after the time frame screen returns.
     */
    protected TimeRange timeRange;
    /**
     * Created only when the time and repeat section is built; setStartTime, setTimeRange and
     * refreshRepeatItem write into them.
     */
    private RVHomeWizardSelect timeItem, repeatItem;
    private RVHomeWizardSelect sensorItem;
    /**
     * Exists only for existing automations with a non-empty summary; refreshSummary skips updates
     * while it is null.
     */
    private RVHomeWizardLabelValue infoItem;

    protected void setupTracking() {
        // Holiday mode picks one of two screen ids depending on whether any devices belong to the
        // app. A new automation in any other mode also sets tracking level 3.
        if (config.isHolidayMode()) {
            trackingScreen = IBAppHolder.getHAEngineController().countRedisAppDevices() > 0 ?
                    2131888171 : R.string.tracking_tracking_tracking_screen_holiday_mode;
        } else if (config.isNew()) {
            trackingLevel = 3;
            trackingScreen = R.string.tracking_tracking_tracking_screen_new;
        }
    }

    protected String getInitialIconName() {
        return config.getAutomationInterface().getIcon();
    }

    @Override
    protected void initData() {
        setupTracking();
        // Calendar.getInstance gives the current moment, and zeroing the minute moves it to the
        // start of the hour. For example, 14:37 becomes 14:00.
        startTime = Calendar.getInstance();
        startTime.set(Calendar.MINUTE, 0);
        // Holiday mode starts with the palm tree icon selected; other modes start with no
        // selection.
        selectedIcon = config.isHolidayMode() ? RulesUtils.getIconResForName("palmtree") : null;
    }

    @Override
    protected String getScreenName() {
        // A screen id of 0 means no tracking screen, so null is returned.
        return trackingScreen == 0 ? null : getString(trackingScreen);
    }

    @Override
    protected void refreshSummary() {
        // The summary row, shown for existing automations, follows the config being edited.
        if (infoItem != null) {
            infoItem.setSubtitle(AutomationUtils.buildSummary(config));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isRightActionEnabled() {
        // Done is disabled only in holiday mode when no device belongs to the app.
        return !(config.isHolidayMode() && IBAppHolder.getHAEngineController().countRedisAppDevices() == 0);
    }

    @Override
    public boolean isRightActionGrey() {
        return !validateName(false);
    }

    @Override
    public void onRightActionClicked() {
        // An invalid name makes Done do nothing; the same check drives isRightActionGrey.
        if (validateName(false)) {

            switch (config.getMode()) {
                case HOLIDAY_MODE:
                    TrackingHelper.trackAction(getString(R.string.tracking_holiday_mode_action));

                    // The name and icon are written into the app, then its device list is updated
                    // from the selected ids, and only then is the app saved.
                    RedisApp holidayScene = (RedisApp) config.getAutomationInterface();
                    holidayScene.setName(nameField.getValue());
                    holidayScene.setIcon(RulesUtils.getIconNameForRes(selectedIcon));

                    IBAppHolder.getHAEngineController().updateRedisAppDevices((RedisApp) config.getAutomationInterface(), config.getSelectedDevicesIds());
                    IBAppHolder.getHAEngineController().saveRedisApp((RedisApp) config.getAutomationInterface());

                    NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
                    break;
                case IFTTT:
                    TrackingHelper.trackAction(getString(R.string.tracking_ifttt_action));
                    saveIftttRule();
                    NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
                    break;
                case SCHEDULER:
                    TrackingHelper.trackAction(getString(R.string.tracking_ifttt_action));
                    // When shouldSaveScheduler is true, the name, icon and active flag are set
                    // before saveScheduler. Otherwise only updateScheduler runs and those fields
                    // are not touched.
                    if (shouldSaveScheduler()) {
                        saveSchedulerRule();
                    } else {
                        config.updateScheduler();
                    }
                    NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
                    break;
            }

        }
    }

    private void saveIftttRule() {
        Rule rule = (Rule) config.getAutomationInterface();
        rule.setName(nameField.getValue());
        // Saving from this screen always activates the rule.
        rule.setActive(true);
        rule.setIcon(RulesUtils.getIconNameForRes(selectedIcon));
        config.addOrUpdateIftttRule();
    }

    private void saveSchedulerRule() {
        config.getAutomationInterface().setName(nameField.getValue());
        config.getAutomationInterface().setActive(true);
        config.getAutomationInterface().setIcon(RulesUtils.getIconNameForRes(selectedIcon));
        config.saveScheduler();
    }

    /**
     * Returns true here. A subclass returning false makes Done call updateScheduler and lets
     * populateContent add the time and repeat rows.
     */
    public boolean shouldSaveScheduler() {
        return true;
    }

    @Override
    public String getRightActionTitle() {
        return getString(R.string.rule_devices_with_defined_actions_done_button_text);
    }

    @Override
    protected void populateContent() {
        items.clear();

        // The same condition that disables Done swaps the list for the empty view.
        if (config.isHolidayMode() && IBAppHolder.getHAEngineController().countRedisAppDevices() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // The name field is recreated on every populate and starts from getDefaultName.
            nameField = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.items_title_other), getDefaultName(), AppHolder.getString(R.string.items_hint));
            nameField.setOnTextChangeListener(new OnNameChangeListener());
            addItem(new RVRulesWizzardHeader(getString(R.string.rule_wizard_when_header)));
            addItem(nameField);

            addItem(new RVRulesWizzardHeader(getString(R.string.rule_wizard_icon_header)));
            iconSlider = new RVHomeWizardSlider(AppHolder.getString(R.string.items_title_on_icon_select_listener), iconResIds, selectedIcon, new OnIconSelectListener());
            addItem(iconSlider);

            // True when the automation is a scheduler.
            boolean rightMode = config.getMode() == AutomationInterface.Mode.SCHEDULER;
            boolean isSensorRule = config.isSensorRule();

            // Time and repeat rows are added only for scheduler or sensor rules, and only when
            // shouldSaveScheduler returns false.
            if ((rightMode || isSensorRule) && !shouldSaveScheduler()) {
                // Sensor rules show their time window; schedulers show the start time formatted
                // for this context.
                String timeTitle = isSensorRule ? CommandUtils.describeTimeRange(timeRange) : DateUtils.formatTime(startTime.getTime(), this);
                String daysSetSubtitle = config.getChosenDays().prepareRepeatDaysSubtitle();

                timeItem = new RVHomeWizardSelect(AppHolder.getString(R.string.items_title_on_time_select_listener), timeTitle, new OnTimeSelectListener());
                repeatItem = new RVHomeWizardSelect(AppHolder.getString(R.string.items_title_on_repeat_select_listener), daysSetSubtitle, new OnRepeatSelectListener());

                addItem(new RVRulesWizzardHeader(getString(R.string.rule_wizard_repeat_header)));
                addItem(timeItem);
                addItem(repeatItem);

                if (isSensorRule) {
                    // The device is looked up by the config's device id and is expected to exist
                    // for sensor rules.
                    String deviceName = IBAppHolder.getHAEngineController().findDeviceById(config.getDeviceId()).getName();
                    String subtitle = AutomationUtils.describeCondition(config.getAutomationCondition());

                    sensorItem = new RVHomeWizardSelect(deviceName, subtitle, new OnSensorSelectListener());

                    // The sensor row is not clickable when the condition's state or event name is
                    // motiondetected.
                    boolean clicksAreDisabled = "motiondetected".equals(config.getAutomationCondition().getStateOrEventName());
                    sensorItem.setClicksAreDisabled(clicksAreDisabled);
                    // refreshSensorItem writes into sensorItem, so it can only run after the row
                    // is created.
                    refreshSensorItem();
                }

                if (sensorItem != null) {
                    addItem(sensorItem);
                }
            }

            // The summary row appears only for existing automations and only when the summary text
            // is not empty.
            if (!config.isNew()) {
                String summary = AutomationUtils.buildSummary(config);
                if (!TextUtils.isEmpty(summary)) {
                    infoItem = new RVHomeWizardLabelValue(AppHolder.getString(R.string.items_rv_home_wizard_label_value), summary);
                    addItem(HomeEmptySpaceItem.createWithDivider());
                    addItem(infoItem);
                }
            }
        }
    }

    protected void addExtraItems() {
        // Do nothing
    }

    protected String getDefaultName() {
        // Holiday mode starts with a default name; other modes start with an empty name.
        return config.isHolidayMode() ? getString(R.string.rule_customize_name_and_icon_default_name) : "";
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; only RESULT_OK reaches the request-code checks.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 123) {

                // Remember current settings
                ChosenDays chosenDays = config.getChosenDays();

                // Was returned from repeat selection screen
                refreshRepeatItem();

                // Sensor rules keep the days chosen before the refresh
                if (config.isSensorRule()) {
                    config.setChosenDays(chosenDays);
                }

                // The repeat screen can also return a time under selectedTimeKey. A missing key or
                // a null value leaves startTime unchanged.
                Bundle extras = data.getExtras();
                if (extras.containsKey("selectedTimeKey")) {
                    Calendar selectedTime = (Calendar) data.getSerializableExtra("selectedTimeKey");

                    if (selectedTime != null) {
                        // Was returned from time selection screen
                        setStartTime(selectedTime);
                    }
                }

            } else if (requestCode == 321) {

                // Was returned from time frame selection screen
                setTimeRange(config.getTimeRange());

            } else if (requestCode == 456) {

                // Was returned from sensor selection screen
                refreshSensorItem();

            }
        }
    }

    private void refreshSensorItem() {
        // Rereads the condition from config, so the row shows whatever the sensor screen just
        // stored.
        String sensorSubtitle = AutomationUtils.describeCondition(config.getAutomationCondition());
        sensorItem.setSubtitle(sensorSubtitle);
        adapter.notifyDataSetChanged();
    }

    private void refreshRepeatItem() {
        // Requires repeatItem to exist; the options menu is refreshed along with the list.
        String repeatSummary = config.getChosenDays().prepareRepeatDaysSubtitle();
        repeatItem.setSubtitle(repeatSummary);
        adapter.notifyDataSetChanged();
        refreshOptionsMenu();
    }

    /**
     * Shared by the time picker and the repeat screen result. It stores the time, tracks the edit,
     * then updates the time row and the options menu.
     */
    private void setStartTime(Calendar selectedTime) {
        this.startTime = selectedTime;

        trackNameEdit();

        timeItem.setSubtitle(DateUtils.formatTime(startTime.getTime(), this));
        adapter.notifyDataSetChanged();
        refreshOptionsMenu();
    }

    private void setTimeRange(TimeRange timeRange) {
        // The same time row is reused, now showing the time window instead of a start time.
        this.timeRange = timeRange;

        trackNameEdit();

        timeItem.setSubtitle(CommandUtils.describeTimeRange(this.timeRange));
        adapter.notifyDataSetChanged();
        refreshOptionsMenu();
    }

    private void trackNameEdit() {
        // Edits to sensor rules are not tracked.
        if (!config.isSensorRule()) {
            TrackingHelper.trackAction(getString(R.string.tracking_track_name_edit_action));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return to this screen so Done reflects the current config.
        refreshOptionsMenu();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is played after finishing, for every way this screen closes.
        playExitAnimation();
    }

    @Override
    public boolean hasRightAction() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.resume_title;
    }

    private class OnSensorSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Bundle data = new Bundle();
            // The sensor screen is told a result is expected and answers under request code 456.
            data.putBoolean("activityIsExpectingResult", true);
            NavigationUtils.startActivityForResult(SensorRuleTriggeringDeviceDetailsActivity.class, data, 456);
        }
    }

    private class OnRepeatSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TrackingHelper.trackAction(getString(R.string.tracking_track_screen_not_sensor_rule));

            Bundle data = new Bundle();
            // The current start time is passed on, and the time picker on the repeat screen is
            // turned off.
            data.putSerializable("selectedTimeKey", startTime);
            data.putBoolean("canShowTimePicker", false);
            NavigationUtils.startActivityForResult(RuleTriggerTimeActivity.class, data, 123);

            refreshOptionsMenu();
        }
    }

    private class OnTimeSelectListener implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {

        @Override
        public void onClick(View v) {
            // IFTTT sensor rules choose a time window on a separate screen (code 321). Other rules
            // get a time picker seeded from startTime, using the system's 24-hour setting.
            if (AutomationValidationManager.isIftttSensorRule(config.getAutomationInterface())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("activityIsExpectingResult", true);
                NavigationUtils.startActivityForResult(SelectTimeFrameActivity.class, bundle, 321);
            } else {
                int hours = startTime.get(Calendar.HOUR_OF_DAY);
                int minutes = startTime.get(Calendar.MINUTE);
                TimePickerDialog tpd = new TimePickerDialog(
                        AppHolder.getCurrentActivity(),
                        this,
                        hours,
                        minutes,
                        DateFormat.is24HourFormat(AppHolder.getContext()));
                // The dialog is shown with an empty title.
                tpd.setTitle("");
                tpd.show();
            }
        }

        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
            // A fresh calendar keeps today's date and only takes the picked hour and minute; for
            // example, picking 7:30 gives today at 07:30.
            Calendar selectedTime = Calendar.getInstance();
            selectedTime.set(Calendar.HOUR_OF_DAY, hour);
            selectedTime.set(Calendar.MINUTE, minute);

            // call to common logic that initialize the time field value and call the view refresh
            setStartTime(selectedTime);
        }
    }
}
