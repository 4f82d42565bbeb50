/*
 * Binds the song list's RecyclerView from the source view and clears that reference on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SyladexSongsListView_ViewBinding implements Unbinder {
    public SyladexSongsListView target;

    public SyladexSongsListView_ViewBinding(SyladexSongsListView target, View source) {
        this.target = target;

        // Throws if source has no view with R.id.recyclerView or if that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SyladexSongsListView target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the field, so any later call fails the check above.
        this.target = null;

        target.recyclerView = null;
    }
}
