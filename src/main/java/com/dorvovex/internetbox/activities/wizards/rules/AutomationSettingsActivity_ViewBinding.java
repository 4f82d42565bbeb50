/*
 * Binding that ButterKnife.bind creates for AutomationSettingsActivity. The constructor finds
 * emptyView and recyclerView in the source view and assigns them to the activity, failing if
 * either is missing or if recyclerView is not a RecyclerView. unbind clears both fields and the
 * target, and throws if it is called a second time.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AutomationSettingsActivity_ViewBinding implements Unbinder {
    public AutomationSettingsActivity target;

    public AutomationSettingsActivity_ViewBinding(AutomationSettingsActivity target, View source) {
        this.target = target;
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutomationSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.emptyView = null;
            target.recyclerView = null;
        }
    }
}
