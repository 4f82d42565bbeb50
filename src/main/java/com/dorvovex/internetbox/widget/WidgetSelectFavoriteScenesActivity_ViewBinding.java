/*
 * Binds the activity's RecyclerView by its id in the given root view and clears the reference on
 * unbind, giving the activity the list it fills with its adapter.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WidgetSelectFavoriteScenesActivity_ViewBinding implements Unbinder {
    public WidgetSelectFavoriteScenesActivity target;

    public WidgetSelectFavoriteScenesActivity_ViewBinding(WidgetSelectFavoriteScenesActivity target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView under this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WidgetSelectFavoriteScenesActivity target = this.target;
        // Throws when unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
