/*
 * Lets the user pick when a sensor rule is active, and writes the choice into the current
 * AutomationConfig from AutomationManipulationCoordinator. Once the range view reports it has
 * loaded, it is set from the range stored in the config. Each later pick refreshes the options
 * menu, so the grey state of Done follows isTimeRangeValid. In the normal wizard flow, Done saves
 * the range and moves on to RuleTriggerTimeActivity. When the screen is opened for a result, there
 * is no Done action; instead back saves the range and returns RESULT_OK.
 */
package com.dorvovex.internetbox.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.RuleTriggerTimeActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.NavigationUtils;
import app.device.settings.SensorRuleTimeRangeView;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Activity for selecting the time frame in which a sensor rule is active
 */
@TrackNavigation(navigationLvl = 3, pathId = R.string.tracking_select_time_frame_path)
public class SelectTimeFrameActivity extends BaseActivity
{

	protected SensorRuleTimeRangeView timeFrameList;
	private AutomationConfig automationConfig;
	/**
	 * Read from the "activityIsExpectingResult" extra. True hides the Done action and makes back
	 * return a result instead of moving on.
	 */
	private boolean expectingResult;
	/**
	 * Once the list is ready it shows the range stored in the config; later picks only refresh the
	 * Done button.
	 */
	private SensorRuleTimeRangeView.TimeRangeListener timeFrameListener = new SensorRuleTimeRangeView.TimeRangeListener() {
		@Override
		public void onLoaded() {
			SelectTimeFrameActivity.this.onTimeFrameChanged();
		}

		@Override
		public void onChanged() {
			refreshOptionsMenu();
		}
	};

	private void onTimeFrameChanged()
	{
		updateTimeRangeSelection();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		timeFrameList = new SensorRuleTimeRangeView(timeFrameListener);
		setContentView(timeFrameList);
		automationConfig = AutomationManipulationCoordinator.getCurrentConfig();
		Bundle extras = getIntent().getExtras();
		expectingResult = extras.getBoolean("activityIsExpectingResult", false);
		setTitle(getString(R.string.items_title_on_time_select_listener));
	}

	@Override
	public boolean isRightActionEnabled()
	{
		return !expectingResult;
	}

	@Override
	public boolean hasRightAction()
	{
		return !expectingResult;
	}

	@Override
	public boolean isRightActionGrey()
	{
		return !isTimeRangeValid();
	}

	@Override
	public String getRightActionTitle()
	{
		return getString(R.string.select_time_frame_done_button_text);
	}

	/**
	 * Choosing "always" stores a null start and end. Otherwise the list's start and end times are
	 * stored.
	 */
	private void saveTimeRange()
	{
		if (!timeFrameList.isAlwaysSelected())
		{
			long startTime = timeFrameList.getStartTime();
			long endTime = timeFrameList.getEndTime();
			automationConfig.setSensorRuleTimeRange(startTime, endTime);
		}
		else
		{
			automationConfig.setSensorRuleTimeRange(null, null);
		}
	}

	@Override
	public void onRightActionClicked()
	{
		super.onRightActionClicked();
		timeFrameList.getStartTime();
		if (isTimeRangeValid())
		{
			TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_done_clicked_action_time_range_valid));
			saveTimeRange();
			Bundle extras = getIntent().getExtras();
			// The incoming extras are passed on unchanged except that "canShowTimePicker" is set
			// to false.
			extras.putBoolean("canShowTimePicker", false);
			NavigationUtils.changeActivity(RuleTriggerTimeActivity.class, extras);
		}
	}

	@Override
	public void onBackPressed()
	{
		if (expectingResult)
		{
			// With a result expected, an invalid range makes back do nothing, so the user stays
			// here until the range is valid.
			if (isTimeRangeValid())
			{
				Intent returnIntent = new Intent();
				saveTimeRange();
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
			}
		}
		else
		{
			super.onBackPressed();
		}
	}

	private void updateTimeRangeSelection()
	{
		// A stored whole-day range maps to the "always" option; any other stored range is selected
		// as a list option.
		if (automationConfig.getTimeRange().isWholeDay())
		{
			timeFrameList.selectAlways();
		}
		else
		{
			timeFrameList.setTimeRangeOptionSelected(automationConfig.getTimeRange());
		}
	}

	/**
	 * Example: "always" not chosen and start equal to end (say both 0) is invalid, which greys
	 * Done and blocks back.
	 */
	private boolean isTimeRangeValid()
	{
		// Whole day, or a custom range whose start and end differ.
		return timeFrameList.isAlwaysSelected() || timeFrameList.getStartTime() != timeFrameList.getEndTime();
	}

}
