/*
 * Shows the test-actions step of the rule editor: a device list built by ActionDevicesListView in
 * TEST_BUTTON mode, with a test button and a switch. onCreate switches the current editor to
 * TEST_ACTIONS and pulls the list out of its BaseRequiredView wrapper; each onResume opens that
 * screen. showBrightnessTrigger then refreshes the list, its click handler, the menu and the
 * title. The right toolbar action and back navigation go to the editor. The testEnabled flag is
 * written by setRepeat and setRuleActive and read back by isChanged and isTestEnabled, and most
 * other RuleEditorView calls go to RuleEditorBindings.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.rules.editor.AutomationNavigator;
import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.EmptyScreenInfo;
import app.rules.editor.RuleEditorBindings;
import app.rules.editor.RuleEditorView;

import java.util.List;

public class AutomationTestActionsActivity extends HAEngineSingleChildActivity implements RuleEditorView {
    public ActionDevicesListView deviceList;
    /**
     * Set through setRepeat() (the rule's active flag) and the list's switch (setRuleActive()), and
     * reported back through isChanged() and isTestEnabled().
     */
    public boolean testEnabled;
    /**
     * Handed to the list in createChildLayout; a click opens the editor's select-devices screen,
     * and toggleClickListener below opens its settings screen.
     */
    public View.OnClickListener testClickListener = (v) -> {
        EditorHolder.getCurrentEditor().openSelectDevicesScreen();
    };

    public View.OnClickListener toggleClickListener = (v) -> {
        EditorHolder.getCurrentEditor().openSettingsScreen();
    };

    /**
     * Attached to the list in showBrightnessTrigger; it passes the clicked item on to the editor's
     * onDeviceSelected.
     */
    public ActionDevicesListView.OnDeviceClickListener deviceClickListener = (s) -> {
        EditorHolder.getCurrentEditor().onDeviceSelected(s);
    };

    /**
     * The editor switches to TEST_ACTIONS before the list is read. The cast needs
     * childLayout (from createChildLayout) to be a BaseRequiredView whose child is the ActionDevicesListView.
     * Automatic analytics for switch items are turned off for this list.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enableTestMode();
        this.deviceList = (ActionDevicesListView) ((BaseRequiredView) this.childLayout).getChildLayout();
        this.deviceList.setSwitchItemAutoAnalyticsEnabled(false);
    }

    @Override
    public void onResume() {
        // Runs after the switchScreen in onCreate, so the editor opens TEST_ACTIONS each time the
        // activity resumes, including after a return from another step.
        super.onResume();
        this.disableTestMode();
    }

    @Override
    public String getRightActionTitle() {
        // The editor supplies a string resource id, which is resolved here.
        return this.getString(EditorHolder.getCurrentEditor().getNextButtonLabel());
    }

    @Override
    public boolean hasRightAction() {
        // The right action is shown and enabled only when the editor reports the step as enabled;
        // isRightActionGrey greys it while the step is not complete.
        return EditorHolder.getCurrentEditor().isStepEnabled();
    }

    @Override
    public boolean isRightActionEnabled() {
        return EditorHolder.getCurrentEditor().isStepEnabled();
    }

    @Override
    public boolean isRightActionGrey() {
        return !EditorHolder.getCurrentEditor().isStepComplete();
    }

    @Override
    public void onRightActionClicked() {
        EditorHolder.getCurrentEditor().onSelectActionsDone();
    }

    @Override
    public boolean isChanged() {
        // Reports the testEnabled flag itself; no earlier state is compared.
        return this.testEnabled;
    }

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        // getActionsMode() picks the starting mode of the list, TEST_BUTTON here; setDeviceActions
        // can change it later.
        return ActionDevicesListView.create(this.getActionsMode(), this.testClickListener, this.toggleClickListener);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        playEnterAnimation();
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
    public void showBrightnessTrigger() {
        // The list items are refreshed and the click handler attached before refreshActions
        // updates the menu, test button, holiday mode and footer; the title is set last.
        this.deviceList.refreshItems();
        this.deviceList.setOnDeviceWithActionsClicked(this.deviceClickListener);
        this.refreshActions();
        this.setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
    }

    @Override
    public void showSensorSettings() {
        RuleEditorBindings.showSensorSettings(this);
    }

    @Override
    public void showTestActions() {
        RuleEditorBindings.showTestActions(this);
    }

    public ActionDevicesListView.ActionDevicesMode getActionsMode() {
        return ActionDevicesListView.ActionDevicesMode.TEST_BUTTON;
    }

    public String getTitleText() {
        return EditorHolder.getCurrentEditor().getHintText();
    }

    @Override
    public void setSensorName(String sensorName) {
        RuleEditorBindings.setSensorName(this, sensorName);
    }

    @Override
    public void setDeviceId(String deviceId) {
        RuleEditorBindings.setDeviceId(this, deviceId);
    }

    @Override
    public Long getDuration() {
        return RuleEditorBindings.getDuration(this);
    }

    @Override
    public String getRuleName() {
        return RuleEditorBindings.getRuleName(this);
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
    public void setDuration(Long duration) {
        RuleEditorBindings.setDuration(this, duration);
    }

    @Override
    public void setHour(Integer hour) {
        RuleEditorBindings.setHour(this, hour);
    }

    @Override
    public void setRepeat(boolean repeat) {
        // Writes the same flag as setRuleActive, so the later of the two calls wins.
        this.testEnabled = repeat;
    }

    @Override
    public void setChosenDays(ChosenDays days) {
        RuleEditorBindings.setChosenDays(this, days);
    }

    @Override
    public void setRuleMode(EmptyScreenInfo screenForAction) {
        RuleEditorBindings.setRuleMode(this, screenForAction);
    }

    public HomeViewType getTestButtonViewType() {
        return HomeViewType.ButtonGrey;
    }

    @Override
    public void setOptionLabel(Integer icon, String label) {
        RuleEditorBindings.setOptionLabel(this, icon, label);
    }

    @Override
    public void setOptionEnabled(Integer selectedOption, boolean enabled) {
        RuleEditorBindings.setOptionEnabled(this, selectedOption, enabled);
    }

    @Override
    public void setSwitchChecked(boolean toggle) {
        RuleEditorBindings.setSwitchChecked(this, toggle);
    }

    @Override
    public void setCondition(Condition condition) {
        RuleEditorBindings.setCondition(this, condition);
    }

    @Override
    public void setTimeRange(TimeRange timeRange) {
        RuleEditorBindings.setTimeRange(this, timeRange);
    }

    @Override
    public void setLabelAndValue(String label, String value) {
        RuleEditorBindings.setLabelAndValue(this, label, value);
    }

    @Override
    public void setDeviceActions(ActionDevicesListView.ActionDevicesMode mode) {
        // Changes the mode of the existing list in place, and deviceList must already be set by
        // onCreate.
        this.deviceList.setActionsDevicesMode(mode);
    }

    @Override
    public void setDeviceProperty(String deviceName, String deviceLabel) {
        RuleEditorBindings.setDeviceProperty(this, deviceName, deviceLabel);
    }

    public void setTestAllowed(boolean allowed) {
        // Forwards to the editor's onActiveChanged; nothing is stored here.
        EditorHolder.getCurrentEditor().onActiveChanged(allowed);
    }

    @Override
    public void setDevicePropertyFlag(String title, String value, boolean disabled) {
        RuleEditorBindings.setDevicePropertyFlag(this, title, value, disabled);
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
    public List<ICommand> getCommands() {
        return RuleEditorBindings.getCommands(this);
    }

    @Override
    public void setTestButtonText(String text) {
        // Writes straight to the list, so it needs deviceList, which onCreate sets.
        this.deviceList.setTestButtonText(text);
    }

    /**
     * The editor's test step gives its subtitle ("Test this scene", "Test this rule"): the words of
     * the list's Test button.
     */
    @Override
    public void setSubtitle(String subtitle) {
        setTestButtonText(subtitle);
    }

    @Override
    public TimeRange getTimeRange() {
        return RuleEditorBindings.getTimeRange(this);
    }

    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isActive() {
        return RuleEditorBindings.isActive(this);
    }

    public boolean isTestEnabled() {
        return this.testEnabled;
    }

    public void setRuleActive(boolean active) {
        this.testEnabled = active;
    }

    /**
     * Only the main editor screen lets devices be selected (and shows the list's switch).
     */
    public boolean isDeviceSelectable() {
        return false;
    }

    public void reloadDevices() {
        // Reloading asks the list to send its test commands.
        this.refreshDeviceList();
    }

    @Override
    public void setActive(boolean hidden) {
        // The value becomes the hidden flag of the list's switch; testEnabled is not touched.
        this.deviceList.setToggleSwitchHidden(hidden);
    }

    public void enableTestMode() {
        // switchScreen runs in onCreate and openScreen in onResume, the same two steps
        // BaseAutomationActivity follows for its screenType.
        EditorHolder.getCurrentEditor().switchScreen(EditorScreen.TEST_ACTIONS);
    }

    public void disableTestMode() {
        EditorHolder.getCurrentEditor().openScreen(EditorScreen.TEST_ACTIONS);
    }

    /**
     * Reads the list through childLayout again instead of through the deviceList field.
     */
    public void refreshDeviceList() {
        ((ActionDevicesListView) ((BaseRequiredView) this.childLayout).getChildLayout()).sendTestCommands();
    }

    public void refreshActions() {
        this.refreshOptionsMenu();
        // The inactive flag is the negation of isNoCommandSelected().
        this.deviceList.setButtonTestInactive(!EditorHolder.getCurrentEditor().isNoCommandSelected());
        // Holiday mode is on only for a HOLIDAY automation.
        this.deviceList.setHolidayMode(EditorHolder.getEditorType() == AutomationNavigator.AutomationType.HOLIDAY);
        this.deviceList.notifyAdapterChanged();
        this.deviceList.updateFooterTitle();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back navigation is left entirely to the editor.
        EditorHolder.getCurrentEditor().onBackNavigation();
    }

}
