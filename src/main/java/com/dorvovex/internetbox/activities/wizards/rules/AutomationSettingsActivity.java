/*
 * Shows the settings step of the rule editor as a vertical list of wizard rows: name, icon,
 * schedule time and days, action, device, rule type and a delete button. The RuleEditorView
 * setters each build or replace one row object and do nothing else. refreshItems then appends the
 * rows that exist, in a fixed order, and notifies the adapter. Row clicks call back into the
 * editor held by EditorHolder, while timeSetListener and the icon picker result write into the
 * TimeRange and the editor's rule icon. The constructor sets screenType and the layout so that the
 * onCreate of BaseAutomationActivity can use them.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.home.recycler.adapters.HomeWizardAdapter;
import app.automation.listeners.AutomationIconListener;
import app.automation.listeners.AutomationNameTextListener;
import app.automation.listeners.AutomationDismissListener;
import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.EmptyScreenInfo;
import app.rules.editor.GigasetAlarmRuleEditor;
import app.rules.editor.RuleEditorBindings;
import app.rules.editor.RuleEditorView;
import app.ui.DialogFactory;
import app.ui.CommandUtils;
import app.ui.RulesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AutomationSettingsActivity extends BaseAutomationActivity implements RuleEditorView {
    /**
     * Each row stays null until its setter runs, and refreshItems leaves out null rows; the name
     * and icon rows need both their header and their editor.
     */
    public RVRulesWizzardHeader nameHeader;
    public RVRulesWizzardHeader iconHeader;
    public RVHomeWizardLabelWithFloatingEdit nameEdit;
    public RVHomeWizardSlider iconSlider;
    public RVHomeWizardSelect timeSelect;
    public RVHomeWizardSelect daysSelect;
    public RVHomeWizardSelect actionSelect;
    public RVHomeWizardSelect deviceSelect;
    public RVHomeButton deleteButton;
    public RVHomeWizardLabelValue ruleTypeValue;
    public LinearLayoutManager layoutManager;
    public AbstractRecyclerAdapter adapter;
    public TimeRange timeRange;
    /**
     * The rows in display order; the list only grows through addItem and is emptied by
     * showSensorSettings.
     */
    public ArrayList<AbstractRecyclerItem> items = new ArrayList();
    /**
     * Values in the iteration order of RulesUtils.getHomeIcons(); the picker result in
     * onActivityResult is a position in this list.
     */
    public ArrayList<Integer> iconValues = new ArrayList(RulesUtils.getHomeIcons().values());
    /**
     * Written by setOptionLabel and by the icon picker result in onActivityResult.
     */
    public Integer selectedIcon;
    public boolean dirty;
    public View emptyView;
    public RecyclerView recyclerView;
    /**
     * Both levels go to AppImmersionTrackingHelper.setAtLevel in onResume, and nothing is tracked
     * there while pendingTrackingLevel is 0.
     */
    public int trackingLevel = 2;
    public int pendingTrackingLevel;
    /**
     * Each row listener calls EditorHolder.getCurrentEditor() when clicked, so it acts on the
     * editor current at that moment, not on one captured when the activity was built.
     */
    public View.OnClickListener timeClickListener = (v) -> {
        EditorHolder.getCurrentEditor().onRuleClosed();
    };
    public View.OnClickListener daysClickListener = (v) -> {
        EditorHolder.getCurrentEditor().openDaysScreen();
    };

    public VHListItemIcon.IconSelectionListener iconClickListener = new AutomationIconListener(this);
    public RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener nameChangeListener = new AutomationNameTextListener(this);
    /**
     * Keeps the date, seconds and milliseconds of the stored time and replaces only the hour and
     * minute. The hour is HOUR_OF_DAY, so it is 0–23.
     * Picking 14:05 on a stored 08:30:00 gives 14:05:00 on the same day. setTimeRange() must have
     * run first, or timeRange is null.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener = (view, hour, minute) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeRange.getTimeWhenAsLong());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        timeRange.setTimeWhenAsLong(calendar.getTimeInMillis());
        timeSelect.setSubtitle(CommandUtils.describeTimeRange(timeRange));
        adapter.notifyDataSetChanged();
    };
    /**
     * Asks for confirmation first; the Delete choice is handled by AutomationDismissListener.
     */
    public View.OnClickListener deleteClickListener = (View) -> {
        BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(null, R.string.Are_you_sure, new AutomationDismissListener(this), R.string.Delete, R.string.Cancel));
    };

    public View.OnClickListener deviceClickListener = (v) -> {
        EditorHolder.getCurrentEditor().openNextScreen();
    };

    public View.OnClickListener actionClickListener = (v) -> {
        EditorHolder.getCurrentEditor().openTimeDurationScreen();
    };

    /**
     * Set before onCreate, because BaseAutomationActivity.onCreate inflates layoutResId and
     * switches the editor to screenType; an automationScreenType intent extra can still replace
     * SETTINGS there.
     */
    public AutomationSettingsActivity() {
        screenType = EditorScreen.SETTINGS;
        layoutResId = R.layout.activity_settings_scene_rule;
    }

    @Override
    public void setupContent() {
        // Fills emptyView and recyclerView through the generated binding; both are null until this
        // runs.
        ButterKnife.bind(this);
        this.layoutManager = new LinearLayoutManager(this);
        this.adapter = new HomeWizardAdapter(this.items);
        this.recyclerView.setLayoutManager(this.layoutManager);
        int space = (int) this.getResources().getDimension(R.dimen.item_row_vertical_space);
        // Only an existing rule gets the sticky footer decoration, spaced by
        // item_row_vertical_space; the list for a new rule has none.
        if (!EditorHolder.getCurrentEditor().isNewRule()) {
            this.recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(space));
        }

        this.recyclerView.setAdapter(this.adapter);
        // Shows the rows that the setters have built up to this point.
        this.refreshItems();
    }

    /**
     * Order is name, icon, schedule, action, device, rule type, delete. Because addItem skips rows
     * already in the list, a later call keeps existing rows where they are and appends newly built
     * rows at the end.
     */
    public final void refreshItems() {
        if (this.nameEdit != null && this.nameHeader != null) {
            this.addItem(this.nameHeader);
            this.addItem(this.nameEdit);
        }

        if (this.iconSlider != null && this.iconHeader != null) {
            this.addItem(this.iconHeader);
            this.addItem(this.iconSlider);
        }

        // One header covers the schedule when either the time row or the days row exists.
        if (this.timeSelect != null || this.daysSelect != null) {
            this.addItem(new RVRulesWizzardHeader(this.getString(R.string.TimeBasedRuleScheduleTitle)));
        }

        if (this.timeSelect != null) {
            this.addItem(this.timeSelect);
        }

        if (this.daysSelect != null) {
            this.addItem(this.daysSelect);
        }

        if (this.actionSelect != null) {
            // Only under a GigasetAlarmRuleEditor does a divider set the action row apart from the
            // rows above it.
            if (EditorHolder.getCurrentEditor() instanceof GigasetAlarmRuleEditor) {
                this.addItem(HomeEmptySpaceItem.createWithDivider());
            }

            this.addItem(this.actionSelect);
        }

        if (this.deviceSelect != null) {
            this.addItem(this.deviceSelect);
        }

        // This row exists only after setDeviceId has received a non-empty text.
        if (this.ruleTypeValue != null) {
            this.addItem(HomeEmptySpaceItem.createWithDivider());
            this.addItem(this.ruleTypeValue);
        }

        if (this.deleteButton != null) {
            this.addItem(this.deleteButton);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void playEnterAnimation() {
        if (!EditorHolder.getCurrentEditor().isNewRule()) {
            overrideEnterAnimation(false);
        } else {
            overrideEnterAnimation(true);
        }
    }

    @Override
    public void playExitAnimation() {
        if (!EditorHolder.getCurrentEditor().isNewRule()) {
            overrideExitAnimation(false);
        } else {
            overrideExitAnimation(true);
        }
    }

    @Override
    public void finish() {
        // The exit animation is picked right after super.finish(), using the same new-or-existing
        // choice as the enter animation.
        super.finish();
        this.playExitAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Integer iconIndex;
        // Result of the icon picker
        if (requestCode == 714 && data != null) {
            String res = data.getStringExtra("ICON");
            if (res != null) {
                iconIndex = Integer.parseInt(res);
            } else {
                iconIndex = null;
            }

            if (iconIndex != null) {
                this.selectedIcon = this.iconValues.get(iconIndex);
                // The editor stores the icon by name, which RulesUtils.getIconName gives for the
                // value.
                EditorHolder.getCurrentEditor().setRuleIcon(RulesUtils.getIconName(this.selectedIcon));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard and clears focus, which the name field may hold. The base class
        // then hands back navigation to the editor.
        ActivityUtils.hideKeyboardAndClearCurrentFocus();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // The base onResume has already reopened the SETTINGS screen in the editor and set the
        // title.
        super.onResume();
        if (this.pendingTrackingLevel != 0) {
            AppImmersionTrackingHelper.setAtLevel(this.trackingLevel, this.pendingTrackingLevel);
            TrackingHelper.trackNavigation();
        }

    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        playEnterAnimation();
    }

    @Override
    public void showBrightnessTrigger() {
        // Serves as the redraw: updates the title from the editor and appends any rows built since
        // the last refresh.
        this.setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
        this.refreshItems();
    }

    @Override
    public void showSensorSettings() {
        // The adapter is not notified here, so the screen changes only at the next notify, such as
        // the one at the end of refreshItems.
        this.items.clear();
    }

    @Override
    public void showTestActions() {
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.Empty_name));
    }

    @Override
    public void setDeviceId(String description) {
        // A null or empty description keeps the previous rule type row, or leaves it absent.
        if (!TextUtils.isEmpty(description)) {
            this.ruleTypeValue = new RVHomeWizardLabelValue(AppHolder.getString(R.string.RuleType), description);
        }

    }

    @Override
    public void setTimeRange(TimeRange timeRange) {
        // Stored so that timeSetListener edits this same TimeRange; the row subtitle is the range
        // as described by CommandUtils.
        this.timeRange = timeRange;
        this.timeSelect = new RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleTimeTitle), CommandUtils.describeTimeRange(this.timeRange), this.timeClickListener);
    }

    @Override
    public void setChosenDays(ChosenDays days) {
        // days must not be null, because its subtitle is read at once.
        this.daysSelect = new RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleDaysTitle), days.prepareRepeatDaysSubtitle(), this.daysClickListener);
    }

    @Override
    public void setOptionLabel(Integer icon, String label) {
        this.selectedIcon = icon;
        this.iconHeader = new RVRulesWizzardHeader(label);
        // The slider gets the whole iconValues list, with icon as its starting value.
        this.iconSlider = new RVHomeWizardSlider(AppHolder.getString(R.string.IconName), this.iconValues, icon, this.iconClickListener);
    }

    @Override
    public void setDeviceProperty(String deviceLabel, String deviceName) {
        // The second argument titles the header and the first fills the name field in advance;
        // text changes go to nameChangeListener.
        this.nameHeader = new RVRulesWizzardHeader(deviceName);
        this.nameEdit = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.Name), deviceLabel, AppHolder.getString(R.string.EnterName));
        this.nameEdit.setOnTextChangeListener(this.nameChangeListener);
    }

    @Override
    public void setLabelAndValue(String label, String value) {
        this.actionSelect = new RVHomeWizardSelect(label, value, this.actionClickListener);
    }

    @Override
    public void setDevicePropertyFlag(String label, String value, boolean disabled) {
        this.deviceSelect = new RVHomeWizardSelect(label, value, this.deviceClickListener);
        // With disabled true the row is still added but ignores clicks.
        this.deviceSelect.setClicksAreDisabled(disabled);
    }

    @Override
    public void setSensorName(String sensorName) {
        // The delete button shows the given text and uses the red button style.
        this.deleteButton = new RVHomeButton(sensorName, this.deleteClickListener, HomeViewType.ButtonRed);
    }

    public void addItem(AbstractRecyclerItem item) {
        // contains uses equals, so a row already present is neither added again nor moved.
        if (!this.items.contains(item)) {
            this.items.add(item);
        }

    }

    // The remaining view callbacks use the shared defaults.

    @Override
    public Long getDuration() {
        return RuleEditorBindings.getDuration(this);
    }

    @Override
    public String getRuleName() {
        return RuleEditorBindings.getRuleName(this);
    }

    @Override
    public void showDevices() {
        RuleEditorBindings.showDevices(this);
    }

    @Override
    public boolean isChanged() {
        return RuleEditorBindings.isChanged(this);
    }

    @Override
    public void showHoursRange() {
        RuleEditorBindings.showHoursRange(this);
    }

    @Override
    public Integer getSelectedOption() {
        return RuleEditorBindings.getSelectedOption(this);
    }

    @Override
    public Integer getSelectedIcon() {
        return RuleEditorBindings.getSelectedIcon(this);
    }

    @Override
    public String getLabel() {
        return RuleEditorBindings.getLabel(this);
    }

    @Override
    public String getValue() {
        return RuleEditorBindings.getValue(this);
    }

    @Override
    public void setDeviceActions(ActionDevicesListView.ActionDevicesMode mode) {
        RuleEditorBindings.setDeviceActions(this, mode);
    }

    @Override
    public void setCondition(Condition condition) {
        RuleEditorBindings.setCondition(this, condition);
    }

    @Override
    public void setRuleMode(EmptyScreenInfo screenForAction) {
        RuleEditorBindings.setRuleMode(this, screenForAction);
    }

    @Override
    public void setHour(Integer hour) {
        RuleEditorBindings.setHour(this, hour);
    }

    @Override
    public void setOptionEnabled(Integer selectedOption, boolean enabled) {
        RuleEditorBindings.setOptionEnabled(this, selectedOption, enabled);
    }

    @Override
    public void setDuration(Long duration) {
        RuleEditorBindings.setDuration(this, duration);
    }

    @Override
    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        RuleEditorBindings.setDeviceTypes(this, deviceTypes);
    }

    @Override
    public void setChartEntries(List<ChartEntry> items) {
        RuleEditorBindings.setChartEntries(this, items);
    }

    @Override
    public void setDescription(String description) {
        RuleEditorBindings.setDescription(this, description);
    }

    @Override
    public void setRepeat(boolean repeat) {
        RuleEditorBindings.setRepeat(this, repeat);
    }

    @Override
    public List<ICommand> getCommands() {
        return RuleEditorBindings.getCommands(this);
    }

    @Override
    public void setTestButtonText(String text) {
        RuleEditorBindings.setTestButtonText(this, text);
    }

    @Override
    public void setSubtitle(String subtitle) {
        RuleEditorBindings.setSubtitle(this, subtitle);
    }

    @Override
    public TimeRange getTimeRange() {
        return RuleEditorBindings.getTimeRange(this);
    }

    @Override
    public void setActive(boolean active) {
        RuleEditorBindings.setActive(this, active);
    }

    @Override
    public boolean isActive() {
        return RuleEditorBindings.isActive(this);
    }

    @Override
    public void setSwitchChecked(boolean toggle) {
        RuleEditorBindings.setSwitchChecked(this, toggle);
    }
}
