/*
 * Runs the hours-range step of the current rule editor, which it fetches from EditorHolder on
 * every call, and hands the right action, its state and back navigation to that editor. onCreate
 * switches the editor to HOURS_RANGE, then builds a SensorRuleTimeRangeView driven by the
 * listener. onResume opens the same screen again each time the activity returns. The editor passes
 * in a range through setTimeRange, and applyTimeRange shows it in the view. The static helpers let
 * the listener read and reapply that range.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.automation.listeners.AutomationHoursRangeListener;
import app.device.settings.SensorRuleTimeRangeView;
import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.RuleEditorView;

public class AutomationHoursRangeActivity extends BaseActivity implements RuleEditorView {
	public SensorRuleTimeRangeView rangeView;

	public TimeRange timeRange;
	/**
	 * Built during field initialization with this activity, so the listener exists before
	 * onCreate, while rangeView is still null.
	 */
	public SensorRuleTimeRangeView.TimeRangeListener rangeListener = new AutomationHoursRangeListener(this);

	@Override
	public boolean isRightActionEnabled() {
		return EditorHolder.getCurrentEditor().isStepEnabled();
	}

	@Override
	public String getRightActionTitle() {
		return AppHolder.getString(EditorHolder.getCurrentEditor().getNextButtonLabel());
	}

	@Override
	public boolean hasRightAction() {
		return EditorHolder.getCurrentEditor().isStepEnabled();
	}

	@Override
	public void onRightActionClicked() {
		EditorHolder.getCurrentEditor().onSelectActionsDone();
	}

	@Override
	public boolean isRightActionGrey() {
		// The action can be enabled but still greyed: enabled follows isStepEnabled, greyed
		// follows an incomplete step.
		return !EditorHolder.getCurrentEditor().isStepComplete();
	}

	@Override
	public void onBackPressed() {
		EditorHolder.getCurrentEditor().onBackNavigation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EditorHolder.getCurrentEditor().switchScreen(EditorScreen.HOURS_RANGE);

		rangeView = new SensorRuleTimeRangeView(rangeListener);
		setContentView(rangeView);

		setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
	}

	@Override
	public void onResume() {
		super.onResume();
		EditorHolder.getCurrentEditor().openScreen(EditorScreen.HOURS_RANGE);
	}

	@Override
	public void setTimeRange(TimeRange timeRange) {
		// Stores the result of copy() instead of the given object.
		this.timeRange = timeRange.copy();
	}

	/**
	 * Needs setTimeRange to have run and onCreate to have built rangeView, or it fails with a
	 * NullPointerException.
	 */
	public final void applyTimeRange() {
		// A whole-day range picks the view's "always" option instead of explicit hours.
		if(timeRange.isWholeDay()){
			rangeView.selectAlways();
		} else {
			rangeView.setTimeRangeOptionSelected(timeRange);
		}
	}

	@Override
	public TimeRange getTimeRange() {
		return timeRange;
	}

	// Accessors used by the time range listener.
	public static void refreshRange(AutomationHoursRangeActivity automationHoursRangeActivity) {
		automationHoursRangeActivity.applyTimeRange();
	}

	public static TimeRange getTimeRange(AutomationHoursRangeActivity automationHoursRangeActivity) {
		return automationHoursRangeActivity.timeRange;
	}
}
