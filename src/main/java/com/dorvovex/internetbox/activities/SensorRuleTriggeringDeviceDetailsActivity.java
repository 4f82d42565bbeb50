/*
 * Edits a sensor rule's threshold condition with two pickers, one for the comparison direction and
 * one for a labelled value. The view model is initialised from the current activity's intent
 * extras. It supplies the description, value labels, unit and default value, and holds the picked
 * threshold and direction. Each picker change writes into the view model. Only applyToAutomation
 * copies these into the config's Condition, as "NumGreater" or "NumLower" plus valueA. onResume
 * reloads both pickers from the condition every time. Done applies the values and opens
 * RulesAddRemoveDevicesActivity; when a result is expected, back applies them and returns
 * RESULT_OK.
 */
package com.dorvovex.internetbox.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.RulesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.viewmodels.TriggeringDeviceDetailsViewModel;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

@TrackNavigation(navigationLvl = 3, pathId = R.string.tracking_sensor_rule_triggering_device_details_path)
public class SensorRuleTriggeringDeviceDetailsActivity extends BaseActivity
{
	protected TriggeringDeviceDetailsViewModel viewModel;
	/**
	 * These views are filled in by the ViewBinding class for this activity.
	 */
	@BindView(R.id.aboveBelowNumberPicker) protected NumberPicker aboveBelowNumberPicker;
	@BindView(R.id.description) protected TextView description;
	@BindView(R.id.valueNumberPicker) protected NumberPicker valueNumberPicker;
	private boolean expectingResult;
	private String[] aboveBelowOptions;
	private String[] valueOptions;

	/**
	 * One listener serves both pickers; onPickerValueChanged tells them apart by reference.
	 */
	NumberPicker.OnValueChangeListener valueChangeListener = (picker, oldVal, newVal) -> {
		this.onPickerValueChanged(picker, oldVal, newVal);
	};

	private void onPickerValueChanged(NumberPicker picker, int oldVal, int newVal)
	{
		// Any picker other than the value picker is treated as the comparison picker.
		if (picker == valueNumberPicker)
		{
			saveValue();
		}
		else
		{
			saveComparison();
		}
		refreshState();
		TrackingHelper.trackAction(getString(R.string.tracking_picker_value_changed_action));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensor_rule_triggering_device_details);
		viewModel =
				ViewModelProviders.of(this).get(TriggeringDeviceDetailsViewModel.class);
		Bundle extras = IBAppHolder.getCurrentActivity().getIntent().getExtras();
		viewModel.init(extras);
		description.setText(viewModel.getDescription());

		// Index 0 holds the label that saveComparison reads as "above"; index 1 holds the other
		// direction, matching the 0/1 mapping in onResume.
		aboveBelowOptions = new String[]{getString(R.string.save_comparison_above_below),
				getString(R.string.sensor_rule_triggering_device_details)};
		valueOptions = viewModel.getValueOptions();

		aboveBelowNumberPicker.setMinValue(0);
		aboveBelowNumberPicker.setMaxValue(aboveBelowOptions.length - 1);
		aboveBelowNumberPicker.setDisplayedValues(aboveBelowOptions);
		aboveBelowNumberPicker.setOnValueChangedListener(valueChangeListener);

		valueNumberPicker.setMinValue(0);
		valueNumberPicker.setMaxValue(valueOptions.length - 1);
		valueNumberPicker.setDisplayedValues(valueOptions);
		valueNumberPicker.setOnValueChangedListener(valueChangeListener);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Bundle extras = getIntent().getExtras();
		expectingResult = extras.getBoolean("activityIsExpectingResult");
		AutomationConfig config = viewModel.getAutomationConfig();
		Condition condition = config.getAutomationCondition();
		String type = condition.getComparisionType();
		// Any comparison type other than "NumGreater", null included, selects index 1.
		int position = "NumGreater".equals(type) ? 0 : 1;
		aboveBelowNumberPicker.setValue(position);
		// NumberPicker.setValue does not call the change listener, so each value is saved
		// explicitly to keep the view model in step with the picker.
		saveComparison();
		// A new config starts from the view model's default; an existing one uses its stored
		// valueA.
		int currentValue = config.isNew() ? viewModel.getDefaultValue() : condition.getValueA().intValue();
		int value = findValueIndex(currentValue);
		valueNumberPicker.setValue(value);
		saveValue();
		setTitle(RulesUtils.getStateLabel(condition));
	}

	/**
	 * Labels read as number, space, unit, e.g. 25 and unit U match "25 U". If nothing matches,
	 * this returns the index of the label whose number is nearest, or 0 if none can be read.
	 */
	private int findValueIndex(int value)
	{
		int length = valueOptions.length;
		String pattern = value + " " + viewModel.getUnit();
		int nearest = 0;
		long nearestDistance = Long.MAX_VALUE;
		for (int i = 0; i < length; i++)
		{
			if (valueOptions[i].equals(pattern))
			{
				return i;
			}
			try
			{
				// Ties keep the earlier index because the comparison is strict. The long cast
				// keeps the subtraction from overflowing. Example: labels "10 U", "20 U", "30 U"
				// and value 24 give distances 14, 4 and 6, so index 1 is returned.
				long distance = Math.abs((long) Integer.parseInt(valueOptions[i].split(" ")[0]) - value);
				if (distance < nearestDistance)
				{
					nearest = i;
					nearestDistance = distance;
				}
			}
			catch (NumberFormatException ignored)
			{
			}
		}
		return nearest;
	}

	private void saveValue()
	{
		// The threshold is the text before the first space of the shown label, e.g. "25 U" gives
		// 25. A label without a leading integer throws NumberFormatException.
		String valueWithString = valueNumberPicker.getDisplayedValues()[valueNumberPicker.getValue()];
		String valueString = valueWithString.split(" ")[0];
		Integer value = Integer.valueOf(valueString);
		viewModel.setThreshold(value);
	}

	private void saveComparison()
	{
		// The direction is true only when the shown label equals the "above" string.
		String option = aboveBelowNumberPicker.getDisplayedValues()[aboveBelowNumberPicker.getValue()];
		Boolean aboveBelow =
				option.equals(getString(R.string.save_comparison_above_below));
		viewModel.setActive(aboveBelow);
	}

	@Override
	public boolean hasRightAction()
	{
		return !expectingResult;
	}

	@Override
	public boolean isRightActionEnabled()
	{
		return !expectingResult;
	}

	@Override
	public String getRightActionTitle()
	{
		return getString(R.string.select_time_frame_done_button_text);
	}

	private void refreshState()
	{
		refreshOptionsMenu();
	}

	@Override
	public void onRightActionClicked()
	{
		TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_time_range_valid));
		// The current activity's extras are forwarded unchanged to the next screen.
		Bundle extras = IBAppHolder.getCurrentActivity().getIntent().getExtras();
		applyToAutomation();
		NavigationUtils.changeActivity(RulesAddRemoveDevicesActivity.class, extras);
	}

	private void applyToAutomation()
	{
		// Relies on onResume having already stored both the threshold and the direction in the
		// view model.
		Integer value = viewModel.getThreshold();
		Boolean aboveBelow = viewModel.getActive();
		Condition condition = viewModel.getAutomationConfig().getAutomationCondition();
		if (aboveBelow)
		{
			condition.setComparisionType("NumGreater");
		}
		else
		{
			condition.setComparisionType("NumLower");
		}
		condition.setValueA(value);
	}

	@Override
	public void onBackPressed()
	{
		// When a result is expected, back always applies the picked values and returns RESULT_OK
		// with an empty intent; nothing is validated first.
		if (expectingResult)
		{
			Intent returnIntent = new Intent();
			applyToAutomation();
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Ignores requests to change the orientation
	 */
	@Override
	public void setRequestedOrientation(int requestedOrientation)
	{
	}
}
