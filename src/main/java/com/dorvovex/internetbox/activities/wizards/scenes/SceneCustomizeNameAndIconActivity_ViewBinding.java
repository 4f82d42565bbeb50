/*
 * Butter Knife binding for the name-and-icon step. The constructor stores the target and fills
 * recyclerView; unbind clears both and throws if called a second time.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SceneCustomizeNameAndIconActivity_ViewBinding implements Unbinder {
    private SceneCustomizeNameAndIconActivity target;

    public SceneCustomizeNameAndIconActivity_ViewBinding(SceneCustomizeNameAndIconActivity target, View source) {
        this.target = target;

        // Optional lookup, so recyclerView is left null when the layout lacks this id.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.ca_menu_listview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SceneCustomizeNameAndIconActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
