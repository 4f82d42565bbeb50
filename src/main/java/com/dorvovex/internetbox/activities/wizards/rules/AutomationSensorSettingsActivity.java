/*
 * Edits a sensor threshold rule with two NumberPickers: one for above or below, and one for a
 * value taken from SensorSettingsModel. Each picker change is written into the view model, and
 * then the current editor, cast to SensorRulePresenter, applies the settings. To load an existing
 * rule, the editor calls setDescription before setCondition, because setCondition passes the
 * stored name to setSensor. setHour must come before showBrightnessTrigger, which reads threshold.
 * getComparisonType and getStartHour answer from the view model, so they reflect the pickers.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.RuleEditorView;
import app.rules.editor.SensorRulePresenter;
import app.viewmodel.SensorSettingsModel;

public class AutomationSensorSettingsActivity extends BaseAutomationActivity implements RuleEditorView {

	public TextView description;

	public NumberPicker aboveBelowNumberPicker;

	public NumberPicker valueNumberPicker;

	public String[] aboveBelowOptions;
	public String[] valueOptions;
	public SensorSettingsModel viewModel;

	public String stateOrEventName;
	public Condition condition;
	public Integer threshold;

	public AutomationSensorSettingsActivity() {
		// Layout and screen type are handed to the base class through its fields.
		layoutResId = R.layout.activity_sensor_rules_triggering_device_details;
		screenType = EditorScreen.SENSOR_SETTINGS;
	}

	@Override
	public String getComparisonType() {
		// The view model's enabled flag means "Above" is selected; true gives NumGreater.
		return viewModel.getEnabled() ? "NumGreater" : "NumLower";
	}

	/**
	 * One listener serves both pickers and tells them apart by identity. The cast throws
	 * ClassCastException if the current editor is not a SensorRulePresenter.
	 */
	public NumberPicker.OnValueChangeListener valueChangeListener = (picker, oldVal, newVal) -> {
		if (picker == valueNumberPicker) {
			updateValueThreshold();
		} else {
			updateAboveBelowState();
		}
		refreshOptionsMenu();
		((SensorRulePresenter) EditorHolder.getCurrentEditor()).applySensorSettings();
	};

	@Override
	public void setupContent() {
		// aboveBelowOptions and viewModel must already exist here, and in this class they are
		// assigned before super.onCreate. An empty options array would set the max value to -1.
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
	public Integer getStartHour() {
		// Returns the number parsed by updateValueThreshold, not a picker position.
		return viewModel.getSelectedIndex();
	}

	public final void updateAboveBelowState() {
		String displayedValue = aboveBelowNumberPicker.getDisplayedValues()[aboveBelowNumberPicker.getValue()];
		viewModel.setEnabled(displayedValue.equals(getString(R.string.WeatherStationNotificationsAbove)));
	}

	public final void updateValueThreshold() {
		String valueString = valueNumberPicker.getDisplayedValues()[valueNumberPicker.getValue()];
		// Displayed values are "<number> <unit>"
		Integer value = Integer.valueOf(valueString.split(" ")[0]);
		viewModel.setSelectedIndex(value);
	}

	@Override
	public void showBrightnessTrigger() {
		String comparisionType = condition.getComparisionType();
		boolean above = "NumGreater".equals(comparisionType);
		// Index 0 is Above and 1 is Below, matching the order of aboveBelowOptions; any comparison
		// other than NumGreater selects Below.
		aboveBelowNumberPicker.setValue(above ? 0 : 1);
		// NumberPicker.setValue does not fire the change listener, so the view model is synced
		// explicitly.
		updateAboveBelowState();

		// A null threshold fails on unboxing, so setHour must be called first.
		int index = findValueIndex(threshold);
		valueNumberPicker.setValue(index);
		updateValueThreshold();

		setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
	}

	// Returns the option whose number is nearest when no option matches exactly.
	public final int findValueIndex(int offset) {
		int index = 0;
		int numValues = valueOptions.length;
		// Example: with options "10 u", "20 u", "30 u" and offset 24, there is no exact match, and
		// the distances 14, 4 and 6 pick index 1. Ties keep the earlier option because the test is
		// strict. Casting to long keeps the subtraction from overflowing. An empty list returns 0.
		String preferredValue = offset + " " + viewModel.getUnit();
		while (index < numValues && !valueOptions[index].equals(preferredValue)) {
			index++;
		}
		if (index == numValues) {
			index = 0;
			for (int i = 1; i < numValues; i++) {
				long distance = Math.abs((long) Integer.parseInt(valueOptions[i].split(" ")[0]) - offset);
				if (distance < Math.abs((long) Integer.parseInt(valueOptions[index].split(" ")[0]) - offset)) {
					index = i;
				}
			}
		}
		return index;
	}

	@Override
	public void setDescription(String stateOrEventName) {
		this.stateOrEventName = stateOrEventName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		viewModel = ViewModelProviders.of(this).get(SensorSettingsModel.class);

		aboveBelowOptions =
				new String[] {
                        getString(R.string.WeatherStationNotificationsAbove),
						getString(R.string.WeatherStationNotificationsBelow)
				};

		super.onCreate(savedInstanceState);
	}

	@Override
	public void setCondition(Condition condition) {
		this.condition = condition;
		// Uses the name stored by setDescription, which is null if that method has not run yet.
		viewModel.setSensor(stateOrEventName, this.condition.getStateOrEventName());
		description.setText(viewModel.getActionDescription());
	}

	@Override
	public void setHour(Integer hour) {
		this.threshold = hour;
	}

}
