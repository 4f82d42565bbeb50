/*
 * Connects BaseDynamicRecyclerListView to its layout. The constructor looks up the required
 * RecyclerView with id recyclerView and assigns it to the target's field; unbind nulls that field
 * and the stored target, and a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseDynamicRecyclerListView_ViewBinding implements Unbinder {
    public BaseDynamicRecyclerListView target;

    public BaseDynamicRecyclerListView_ViewBinding(BaseDynamicRecyclerListView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseDynamicRecyclerListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
