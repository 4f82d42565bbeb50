/*
 * Connects the activity's description text and its two number pickers to their layout views by id
 * when constructed, and sets them back to null on unbind. With ButterKnife's optional lookup, a
 * field whose id is missing from the layout stays null instead of failing.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SensorRuleTriggeringDeviceDetailsActivity_ViewBinding implements Unbinder
{
	private SensorRuleTriggeringDeviceDetailsActivity target;

	public SensorRuleTriggeringDeviceDetailsActivity_ViewBinding(SensorRuleTriggeringDeviceDetailsActivity target,
			View source)
	{
		this.target = target;

		target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'",
				TextView.class);
		target.aboveBelowNumberPicker = Utils.findOptionalViewAsType(source, R.id.aboveBelowNumberPicker,
				"field 'aboveBelowNumberPicker'", NumberPicker.class);
		target.valueNumberPicker = Utils.findOptionalViewAsType(source, R.id.valueNumberPicker,
				"field 'valueNumberPicker'", NumberPicker.class);
	}

	@Override
	public void unbind()
	{
		SensorRuleTriggeringDeviceDetailsActivity target = this.target;
		// Unbinding twice throws, because the first call clears the target reference.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.description = null;
		target.aboveBelowNumberPicker = null;
		target.valueNumberPicker = null;
	}
}
