/*
 * Binds TimeDurationActivity's four view fields to the views with matching ids in a layout, in the
 * ButterKnife style. The constructor fills the fields; unbind clears them and drops the activity
 * reference, so unbind can succeed only once.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class TimeDurationActivity_ViewBinding implements Unbinder {
    public TimeDurationActivity activity;

    public TimeDurationActivity_ViewBinding(TimeDurationActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
        // another type, so the layout must contain all four views.
        activity.durationSwitch = Utils.findRequiredViewAsType(source, R.id.durationSwitch, "field 'durationSwitch'", SimpleRowItemView.class);
        activity.durationTimePicker = Utils.findRequiredViewAsType(source, R.id.durationTimePicker, "field 'durationTimePicker'", TimePicker.class);
        activity.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TextView.class);
        activity.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        TimeDurationActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.durationSwitch = null;
        activity.durationTimePicker = null;
        activity.footer = null;
        activity.divider = null;
    }
}
