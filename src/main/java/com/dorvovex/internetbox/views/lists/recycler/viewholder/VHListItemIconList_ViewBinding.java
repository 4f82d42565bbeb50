/*
 * Connects VHListItemIconList to its layout. The constructor fills labelView and recyclerView and
 * puts an IconListClickListener on the icon_list view, and unbind() undoes all three.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.IconListClickListener;

public class VHListItemIconList_ViewBinding implements Unbinder {
    public VHListItemIconList target;

    public View iconListView;

    public VHListItemIconList_ViewBinding(VHListItemIconList target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing from the layout. The quoted text only
        // names the field or method in that error.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.icon_list, "method 'onItemListClick'");
        iconListView = view;
        view.setOnClickListener(new IconListClickListener(this, target));
    }

    @Override
    public void unbind() {
        VHListItemIconList target = this.target;
        // target is cleared before the fields, so a second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to this binding and the holder.
        iconListView.setOnClickListener(null);
        iconListView = null;
    }
}
