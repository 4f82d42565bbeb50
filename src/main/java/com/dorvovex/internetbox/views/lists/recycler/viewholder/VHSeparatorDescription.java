/*
 * Shows a section separator's label using the list_separator_item layout, with the same bind logic
 * as VHSeparatorItem.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

import com.dorvovex.internetbox.R;

public class VHSeparatorDescription extends ListItemViewHolder {
    public TextView labelView;

    public VHSeparatorDescription(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_separator_item, inflater, parent);
    }

    @Override
    public void bind(ListItemContent separatorContent) {
        String title = separatorContent.getLabel();
        labelView.setText(title);
        // A null label hides the view so that it takes no space; an empty string still leaves the
        // view visible.
        labelView.setVisibility((title == null) ? View.GONE : View.VISIBLE);
    }
}
