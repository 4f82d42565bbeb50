/*
 * Binds three required views from a source view into an AutomationSensorSettingsActivity and
 * clears them again on unbind. findRequiredViewAsType fails at bind time if a view with that id is
 * missing or has a different type, and the quoted field name identifies it in the error.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AutomationSensorSettingsActivity_ViewBinding implements Unbinder {
	public AutomationSensorSettingsActivity target;

	public AutomationSensorSettingsActivity_ViewBinding(AutomationSensorSettingsActivity target, View source) {
		this.target = target;

		target.description = Utils.findRequiredViewAsType(source, R.id.description, "field \'description\'", TextView.class);
		target.aboveBelowNumberPicker = Utils.findRequiredViewAsType(source, R.id.aboveBelowNumberPicker, "field \'aboveBelowNumberPicker\'", NumberPicker.class);
		target.valueNumberPicker = Utils.findRequiredViewAsType(source, R.id.valueNumberPicker, "field \'valueNumberPicker\'", NumberPicker.class);
	}

	@Override
	public void unbind() {
		AutomationSensorSettingsActivity target = this.target;
		// A second unbind throws because target was already set to null. Clearing target before
		// the fields guarantees that unbind only ever runs once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.description = null;
		target.aboveBelowNumberPicker = null;
		target.valueNumberPicker = null;
	}
}
