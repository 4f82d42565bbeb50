package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;

import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.automation.listeners.AutomationDeviceFilter;
import app.rules.editor.AutomationNavigator;
import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.EmptyScreenInfo;
import app.rules.editor.RuleEditorBindings;
import app.rules.editor.RuleEditorView;

import java.util.List;

/**
 * Device selection screen of the rule editor. Most RuleEditorView calls go to RuleEditorBindings.
 * Navigation, titles and button state come from the editor held by EditorHolder.
 */
public class AutomationAddRemoveDevicesActivity extends AddRemoveDevicesActivity implements RuleEditorView {

	public List<DeviceType> deviceTypes;
	public EmptyScreenInfo screenInfo;

	/**
	 * Raw-typed accessor. The result is null until setDeviceTypes has run.
	 */
	public static List getDeviceTypes(AutomationAddRemoveDevicesActivity activity) {
		return activity.deviceTypes;
	}

	@Override
	public void setOptionLabel(Integer optionPath, String optionLabel) {
		RuleEditorBindings.setOptionLabel(this, optionPath, optionLabel);
	}

	@Override
	public void setOptionEnabled(Integer optionPath, boolean enabled) {
		RuleEditorBindings.setOptionEnabled(this, optionPath, enabled);
	}

	@Override
	public void setChartEntries(List<ChartEntry> chartEntries) {
		RuleEditorBindings.setChartEntries(this, chartEntries);
	}

	@Override
	public void setTitle2(String title2) {
		RuleEditorBindings.setTitle2(this, title2);
	}

	@Override
	public void setLabelAndValue(String string3, String string4) {
		RuleEditorBindings.setLabelAndValue(this, string3, string4);
	}

	@Override
	public void setRepeat(boolean repeat) {
		RuleEditorBindings.setRepeat(this, repeat);
	}

	@Override
	public void setSubtitle(String subtitle) {
		RuleEditorBindings.setSubtitle(this, subtitle);
	}

	@Override
	public void setDescription(String description) {
		RuleEditorBindings.setDescription(this, description);
	}

	@Override
	public void setSensorName(String sensorName) {
		RuleEditorBindings.setSensorName(this, sensorName);
	}

	@Override
	public void setRuleMode(EmptyScreenInfo screenInfo) {
		this.screenInfo = screenInfo;
	}

	@Override
	public void setDeviceTypes(List<DeviceType> deviceTypes) {
		this.deviceTypes = deviceTypes;
		// The child layout must be a BaseRequiredView wrapping an AddRemoveDevicesGridView, or
		// these casts fail. The view must already be inflated when this is called.
		AddRemoveDevicesGridView gridView = (AddRemoveDevicesGridView) ((BaseRequiredView) getChildLayout()).getChildLayout();
		// deviceTypes is assigned before the provider is attached, so the filter holding this
		// activity sees the new list.
		gridView.setDeviceProvider(deviceFilter);
	}

	@Override
	public Long getDuration() {
		return RuleEditorBindings.getDuration(this);
	}

	@Override
	public String getHeaderText() {
		return RuleEditorBindings.getHeaderText(this);
	}

	@Override
	public void showDevices() {
		RuleEditorBindings.showDevices(this);
	}

	@Override
	public String getAnalyticsName() {
		return null;
	}

	@Override
	public void showHoursRange() {
		RuleEditorBindings.showHoursRange(this);
	}

	@Override
	public boolean isChanged() {
		return RuleEditorBindings.isChanged(this);
	}

	@Override
	public void showTestActions() {
		RuleEditorBindings.showTestActions(this);
	}

	@Override
	public Integer getStartHour() {
		return RuleEditorBindings.getStartHour(this);
	}

	@Override
	public void showSensorSettings() {
		RuleEditorBindings.showSensorSettings(this);
	}

	@Override
	public Integer getEndHour() {
		return RuleEditorBindings.getEndHour(this);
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
	public void setDeviceActions(ActionDevicesListView.ActionDevicesMode actionDevicesMode) {
		RuleEditorBindings.setDeviceActions(this, actionDevicesMode);
	}

	@Override
	public void setChosenDays(ChosenDays chosenDays) {
		RuleEditorBindings.setChosenDays(this, chosenDays);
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
	public void setHour(Integer hour) {
		RuleEditorBindings.setHour(this, hour);
	}

	@Override
	public void setDuration(Long duration) {
		RuleEditorBindings.setDuration(this, duration);
	}

	@Override
	public void setDeviceProperty(String string3, String string4) {
		RuleEditorBindings.setDeviceProperty(this, string3, string4);
	}

	@Override
	public void setDeviceState(String first, String second, boolean flag) {
		RuleEditorBindings.setDeviceState(this, first, second, flag);
	}

	@Override
	public List<ICommand> getCommands() {
		return RuleEditorBindings.getCommands(this);
	}

	/**
	 * Built once per activity around this instance. It is handed to the grid only in
	 * setDeviceTypes.
	 */
	public AddRemoveDevicesGridView.DeviceFilter deviceFilter = new AutomationDeviceFilter(this);

	@Override
	public void onSelectionChanged() {
		// Every selection change is pushed to the editor immediately.
		EditorHolder.getCurrentEditor().updateSelectedDevices(selectedDevices);
	}

	@Override
	public boolean isDoneAllowed() {
		// Done is only allowed while editing a holiday rule.
		return EditorHolder.getEditorType() == AutomationNavigator.AutomationType.HOLIDAY;
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the editor and super is not called, so whether this screen closes
		// depends on the editor.
		EditorHolder.getCurrentEditor().onBackNavigation();
	}

	@Override
	public String getRightActionTitle() {
		// These getters tolerate a missing editor, giving an empty label, a grey action and an
		// empty prompt. The handlers for back, right action, animations and screen changes require
		// one.
		if (EditorHolder.getCurrentEditor() != null) {
			return getString(EditorHolder.getCurrentEditor().getNextButtonLabel());
		} else {
			return "";
		}
	}

	@Override
	public void onRightActionClicked() {
		EditorHolder.getCurrentEditor().onSelectActionsDone();
	}

	@Override
	public void onDataChanged() {
		setTitle(screenInfo.getTitle());
	}

	@Override
	public boolean isRightActionGrey() {
		if (EditorHolder.getCurrentEditor() == null) {
			return true;
		} else {
			// The right action stays grey until the editor reports the step complete.
			return !EditorHolder.getCurrentEditor().isStepComplete();
		}
	}

	@Override
	public void setDeviceId(String deviceId) {
		RuleEditorBindings.setDeviceId(this, deviceId);
	}

	@Override
	public boolean isTestRunning() {
		return RuleEditorBindings.isTestRunning(this);
	}

	@Override
	public void setInverted(boolean isInverted) {
		RuleEditorBindings.setInverted(this, isInverted);
	}

	@Override
	public void setActive(boolean enabled) {
		RuleEditorBindings.setActive(this, enabled);
	}

	@Override
	public TimeRange getTimeRange() {
		return RuleEditorBindings.getTimeRange(this);
	}

	@Override
	public void playEnterAnimation() {
		// New rules get one enter animation and existing rules another. The same split applies on
		// exit.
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
	public void showBrightnessTrigger() {
		// The selection is taken from the editor here, which is why loadSelection does nothing.
		selectedDevices = EditorHolder.getCurrentEditor().getSelectedDeviceIds();
		setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
	}

	@Override
	public void loadSelection() {
		// do nothing
	}

	@Override
	public void onActivityReady() {
		// switchScreen runs once when the activity is ready. openScreen runs on every resume.
		EditorHolder.getCurrentEditor().switchScreen(EditorScreen.SELECT_DEVICES);
	}

	@Override
	public void onResumeTrack() {
		super.onResumeTrack();
		EditorHolder.getCurrentEditor().openScreen(EditorScreen.SELECT_DEVICES);
	}

	@Override
	public int getLevel() {
		// Level 3 once confirmed, otherwise 2.
		return confirmed ? 3 : 2;
	}

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		playEnterAnimation();
	}

	@Override
	public String getTitleText() {
		return screenInfo.getButtonText();
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is requested after super.finish().
		playExitAnimation();
	}

	@Override
	public int getMode() {
		// getMode returns the screen's icon resource id, not a mode constant.
		return screenInfo.getIconResId();
	}

	@Override
	public String getDescription() {
		// The accessors are crossed: getDescription returns the icon text, and getSubtitle returns
		// the screen description.
		return screenInfo.getIconText();
	}

	@Override
	public String getSubtitle() {
		return screenInfo.getDescription();
	}

	@Override
	public String getPromptText() {
		if (EditorHolder.getCurrentEditor() != null) {
			return EditorHolder.getCurrentEditor().getHintText();
		}
		return "";
	}
}
