/*
 * A row showing a label, an optional icon and state text. bind() fills them from a ListItemContent
 * and applies the custom left margin only when the layout has spaceLeft.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;

public class VHListItemState extends ListItemViewHolder {

    public TextView labelView;

    public ImageView iconView;

    public TextView stateView;

    // Optional: not every layout passed to this holder contains it.
    public View spaceLeft;

    public VHListItemState(LayoutInflater inflater, ViewGroup parent) {
        this(inflater, parent, R.layout.list_item_state);
    }

    /**
     * Lets a caller pass another layout, which must still contain the label, icon and state ids
     * that the binding requires.
     */
    public VHListItemState(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        super(layoutRes, inflater, parent);
    }

    @Override
    public void bind(ListItemContent listItemContent) {
        super.bind(listItemContent);

        labelView.setText(listItemContent.getLabel());
        // hasIconId() decides visibility on every bind, so a reused row hides an icon left over
        // from its previous item.
        iconView.setVisibility(listItemContent.hasIconId() ? View.VISIBLE : View.GONE);
        iconView.setImageResource(listItemContent.getIconId());
        stateView.setText(listItemContent.getState());

        if (spaceLeft != null) {
            ViewUtils.setLeftMargin(spaceLeft, listItemContent.getCustomLeftMargin());
        }

    }
}
