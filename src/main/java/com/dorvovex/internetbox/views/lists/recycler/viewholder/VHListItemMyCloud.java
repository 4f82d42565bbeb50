/*
 * Row holder for list_item_my_cloud that exposes one TextView, linkView, filled by its
 * ViewBinding. It adds no bind() logic.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.camera.events.ListItemViewHolder;

public class VHListItemMyCloud extends ListItemViewHolder {

    public TextView linkView;

    public VHListItemMyCloud(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_my_cloud, inflater, parent);
    }
}
