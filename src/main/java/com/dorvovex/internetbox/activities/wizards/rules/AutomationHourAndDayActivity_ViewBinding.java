/*
 * Connects an AutomationHourAndDayActivity's recyclerView field to the view with id recyclerView
 * and clears it again on unbind.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AutomationHourAndDayActivity_ViewBinding implements Unbinder {
    public AutomationHourAndDayActivity target;

    public AutomationHourAndDayActivity_ViewBinding(AutomationHourAndDayActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutomationHourAndDayActivity target = this.target;
        // Unbinding a second time fails, because the first unbind set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
