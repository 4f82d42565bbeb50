/*
 * Shows a rule-editor screen where an optional duration is picked as hours and minutes on a
 * 24-hour TimePicker behind a switch. The hour and minute fields cache the picker value:
 * readDurationPicker pulls it from the picker, lifts 0:00 to 0:01 and writes it back, while
 * setOptionEnabled fills them from a seconds value for a later writeDurationPicker. The switch and
 * picker are live only when enabled is true, a flag set by setInverted and applied by
 * showBrightnessTrigger. getEndHour turns the picker into seconds, and most other RuleEditorView
 * calls are handed to RuleEditorBindings with this activity.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.EmptyScreenInfo;
import app.rules.editor.RuleEditorBindings;
import app.rules.editor.RuleEditorView;

import java.util.List;

public class TimeDurationActivity extends BaseAutomationActivity implements RuleEditorView {

    /**
     * Cached picker hours and minutes as boxed values; both stay null until readDurationPicker or
     * setOptionEnabled sets them, and writeDurationPicker unboxes them, so they must be non-null
     * before it runs.
     */
    public Integer hour;
    public Integer minute;
    /**
     * Whether the duration option may be used at all; it gates the switch listener, the picker's
     * visibility and getEndHour, and is set only through setInverted.
     */
    public boolean enabled;

    /**
     * Attached to the switch only while enabled is true; on each toggle it passes getEndHour
     * (seconds, or null once the switch is off) to the current editor's config through setIconId,
     * then shows or hides the picker.
     */
    public CompoundButton.OnCheckedChangeListener durationSwitchListener = (buttonView, isChecked) -> {
        EditorHolder.getCurrentEditor().getConfig().setIconId(getEndHour());
        // show/hide duration
        updateDurationVisibility();
    };

    /**
     * Every change the user makes on the picker is re-read, so the cached fields follow it and the
     * 0:00 floor is applied.
     */
    public TimePicker.OnTimeChangedListener timeChangedListener = (view, hourOfDay, minute) -> readDurationPicker();
    public SimpleRowItemView durationSwitch;
    public TimePicker durationTimePicker;
    public TextView footer;
    public View divider;

    public TimeDurationActivity() {
        layoutResId = R.layout.activity_time_duration;
        screenType = EditorScreen.TIME_DURATION;
    }

    @SuppressWarnings("deprecation")
    public final void readDurationPicker() {
        // getCurrentHour and getCurrentMinute are the getters available before API 23 (M), where
        // getHour and getMinute were added; writeDurationPicker and getEndHour use the same split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            minute = durationTimePicker.getCurrentMinute();
            hour = durationTimePicker.getCurrentHour();
        } else {
            minute = durationTimePicker.getMinute();
            hour = durationTimePicker.getHour();
        }
        // set the picker to the minimum of one minute, i.e that 0m will be translated to 1m
        if (hour == 0 && minute == 0) {
            minute = 1;
        }
        // Writing back moves the picker itself from 0:00 to 0:01, so the display matches the
        // cached value.
        writeDurationPicker();
    }

    public final void updateDurationVisibility() {
        // The picker, the divider and the switch's padded bottom line all use the same test, so
        // they show only when the switch is on and enabled is true.
        durationTimePicker.setVisibility(durationSwitch.isSwitchChecked() && enabled ? View.VISIBLE : View.GONE);
        divider.setVisibility(durationSwitch.isSwitchChecked() && enabled ? View.VISIBLE : View.GONE);
        durationSwitch.setBottomLineLeftPadded(durationSwitch.isSwitchChecked() && enabled);
    }

    @SuppressWarnings("deprecation")
    public final void writeDurationPicker() {
        // The listener is detached during the write so that setting hour and minute does not fire
        // timeChangedListener and re-enter readDurationPicker, which would call back into this
        // method; it is reattached afterwards.
        durationTimePicker.setOnTimeChangedListener(null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            durationTimePicker.setCurrentHour(hour);
            durationTimePicker.setCurrentMinute(minute);
        } else {
            durationTimePicker.setHour(hour);
            durationTimePicker.setMinute(minute);
        }
        durationTimePicker.setOnTimeChangedListener(timeChangedListener);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // durationTimePicker must be non-null right after super.onCreate. The 24-hour view lets
        // the hour spinner cover 0 to 23 as duration hours rather than AM/PM, and the first
        // readDurationPicker then seeds hour and minute from the picker's starting value.
        durationTimePicker.setIs24HourView(true);
        readDurationPicker();

        setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
    }

    // duration in seconds, or null when the duration is off
    @Override
    public Integer getEndHour() {
        // Reads the picker directly, not the cached fields. Example: a picker at 1:30 gives 30 *
        // 60 + 1 * 3600 = 5400 seconds.
        if (durationSwitch.isSwitchChecked() && enabled) {
            int stopMinute;
            int stopHour;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                stopMinute = durationTimePicker.getCurrentMinute();
                stopHour = durationTimePicker.getCurrentHour();
            } else {
                stopMinute = durationTimePicker.getMinute();
                stopHour = durationTimePicker.getHour();
            }
            return stopMinute * 60 + stopHour * 60 * 60;
        } else
            return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Long getDuration() {
        // Like most RuleEditorView methods in this class, this hands the activity to the matching
        // static RuleEditorBindings method and returns its result unchanged.
        return RuleEditorBindings.getDuration(this);
    }

    @Override
    public void setDeviceProperty(String propertyName, String propertyValue) {
        RuleEditorBindings.setDeviceProperty(this, propertyName, propertyValue);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDevicePropertyFlag(String propertyName, String propertyValue, boolean includeDash) {
        RuleEditorBindings.setDevicePropertyFlag(this, propertyName, propertyValue, includeDash);
    }

    @Override
    public void showBrightnessTrigger() {
        // setup the switch to be enabled/disabled
        durationSwitch.setEnabled(enabled);
        durationSwitch.setClickable(enabled);
        // Without enabled no listener is attached, so toggling the switch can neither change
        // visibility nor push a value to the editor config.
        durationSwitch.setOnCheckedChangedListener(enabled ? durationSwitchListener : null);
        footer.setText(enabled ? R.string.DurationExplanation : R.string.DurationUnavailableExplanation);
        updateDurationVisibility();
        // The picker is written last so that hour and minute, possibly filled by setOptionEnabled,
        // appear on it; both must be non-null by this point.
        writeDurationPicker();
    }

    @SuppressWarnings({"deprecation", "unused"})
    @Override
    public void setTimeRange(TimeRange timeRange) {
        RuleEditorBindings.setTimeRange(this, timeRange);
    }

    @Override
    public void setInverted(boolean inverted) {
        // The inverted value becomes enabled, but only the switch's clickability and footer text
        // change here; picker visibility and the switch listener follow only when
        // showBrightnessTrigger runs next.
        durationSwitch.setClickable(inverted);
        footer.setText(inverted ? R.string.DurationExplanation : R.string.DurationUnavailableExplanation);
        enabled = inverted;
    }

    @Override
    public void setSensorName(String name) {
        RuleEditorBindings.setSensorName(this, name);
    }

    @Override
    public void setOptionLabel(Integer optionLabelRefId, String labelValue) {
        RuleEditorBindings.setOptionLabel(this, optionLabelRefId, labelValue);
    }

    @Override
    public void setOptionEnabled(Integer labelResId, boolean enabled) {
        // The switch state follows the enabled argument, which shadows the field of the same name;
        // the field itself is not changed here.
        durationSwitch.setSwitchChecked(enabled, false);
        // split the duration in seconds into hours and minutes
        if (labelResId != null) {
            // labelResId holds seconds and integer division already truncates. Example: 5400 gives
            // hour 5400 / 3600 = 1 and minute (5400 / 60) % 60 = 90 % 60 = 30. A null argument
            // leaves the cached values as they were, and the picker is updated only by a later
            // writeDurationPicker.
            hour = (int) Math.floor(labelResId / 3600);
            minute = (int) (Math.floor(labelResId / 60) % 60);
        }
    }

    @Override
    public boolean isTestRunning() {
        return RuleEditorBindings.isTestRunning(this);
    }

    @Override
    public void setHour(Integer hour) {
        // This is the RuleEditorView setHour, delegated like the others; it touches neither
        // durationTimePicker nor the hour field.
        RuleEditorBindings.setHour(this, hour);
    }

    @Override
    public boolean isChanged() {
        return RuleEditorBindings.isChanged(this);
    }

    @Override
    public String getSelectedDevice() {
        return RuleEditorBindings.getSelectedDevice(this);
    }

    @Override
    public String getSelectedAction() {
        return RuleEditorBindings.getSelectedAction(this);
    }

    @Override
    public void setChartEntries(List<ChartEntry> data) {
        RuleEditorBindings.setChartEntries(this, data);
    }

    @Override
    public void setTitle2(String title) {
        RuleEditorBindings.setTitle2(this, title);
    }

    @Override
    public void setSubtitle(String subTitle) {
        RuleEditorBindings.setSubtitle(this, subTitle);
    }

    @Override
    public void setLabelAndValue(String label, String value) {
        RuleEditorBindings.setLabelAndValue(this, label, value);
    }

    @Override
    public void setDeviceId(String sensorName) {
        RuleEditorBindings.setDeviceId(this, sensorName);
    }

    @Override
    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        RuleEditorBindings.setDeviceTypes(this, deviceTypes);
    }

    @Override
    public void setDuration(Long duration) {
        // setDuration and getDuration both go through RuleEditorBindings and never read or write
        // hour, minute or the picker.
        RuleEditorBindings.setDuration(this, duration);
    }

    @Override
    public String getRuleTitle() {
        return RuleEditorBindings.getRuleTitle(this);
    }

    @Override
    public void setChosenDays(ChosenDays chosenDays) {
        RuleEditorBindings.setChosenDays(this, chosenDays);
    }

    @Override
    public TimeRange getTimeRange() {
        return RuleEditorBindings.getTimeRange(this);
    }

    @Override
    public void setRuleMode(EmptyScreenInfo mode) {
        RuleEditorBindings.setRuleMode(this, mode);
    }

    @Override
    public void setCondition(Condition condition) {
        RuleEditorBindings.setCondition(this, condition);
    }

    @Override
    public Integer getStartHour() {
        return RuleEditorBindings.getStartHour(this);
    }

    @Override
    public void setActive(boolean active) {
        RuleEditorBindings.setActive(this, active);
    }

    @Override
    public void showDevices() {
        RuleEditorBindings.showDevices(this);
    }

    @Override
    public void showHoursRange() {
        RuleEditorBindings.showHoursRange(this);
    }

    @Override
    public void showSensorSettings() {
        RuleEditorBindings.showSensorSettings(this);
    }

    @Override
    public void showTestActions() {
        RuleEditorBindings.showTestActions(this);
    }

    @Override
    public void setDeviceActions(ActionDevicesListView.ActionDevicesMode actionDevicesMode) {
        RuleEditorBindings.setDeviceActions(this, actionDevicesMode);
    }

    @Override
    public void setRepeat(boolean allRepeat) {
        RuleEditorBindings.setRepeat(this, allRepeat);
    }

    @Override
    public List<ICommand> getCommands() {
        // The command list comes entirely from RuleEditorBindings; this screen adds no commands of
        // its own.
        return RuleEditorBindings.getCommands(this);
    }

    @Override
    public void setDescription(String description) {
        RuleEditorBindings.setDescription(this, description);
    }
}
