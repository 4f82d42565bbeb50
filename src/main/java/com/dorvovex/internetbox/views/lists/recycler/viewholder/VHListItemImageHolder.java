/*
 * Row holder for list_item_image_holder that exposes one ImageView, filled by
 * VHListItemImageHolder_ViewBinding. It adds no bind() logic of its own.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;

import app.camera.events.ListItemViewHolder;

public class VHListItemImageHolder extends ListItemViewHolder {

    public ImageView imageView;

    public VHListItemImageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_image_holder, inflater, parent);
    }
}
