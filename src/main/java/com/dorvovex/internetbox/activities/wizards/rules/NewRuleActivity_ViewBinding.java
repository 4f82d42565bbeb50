/*
 * Binds NewRuleActivity's recyclerView from the given root view on construction and clears it in
 * unbind; each instance can be unbound only once, because the second call finds no activity and
 * throws.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * NewRuleActivity_ViewBinding class
 */
public class NewRuleActivity_ViewBinding implements Unbinder {
    private NewRuleActivity activity;

    /**
     * Constructor
     *
     * @param activity NewRuleActivity
     * @param view     View
     */
    public NewRuleActivity_ViewBinding(NewRuleActivity activity, View view) {
        this.activity = activity;
        // The lookup is optional: if the layout has no R.id.recycler_view, the field is set to
        // null instead of throwing.
        activity.recyclerView = Utils.findOptionalViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewRuleActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.recyclerView = null;
        }
    }
}
