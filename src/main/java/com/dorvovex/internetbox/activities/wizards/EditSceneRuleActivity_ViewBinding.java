/*
 * Finds the recycler view of the scene and rule editing screen in the root view and stores it in
 * the activity, then clears it again on a single unbind call.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class EditSceneRuleActivity_ViewBinding implements Unbinder {
    private EditSceneRuleActivity target;

    public EditSceneRuleActivity_ViewBinding(EditSceneRuleActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditSceneRuleActivity target = this.target;
        // A repeated unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
