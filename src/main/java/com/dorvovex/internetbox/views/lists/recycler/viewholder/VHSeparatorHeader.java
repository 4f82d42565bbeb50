/*
 * Shows a header separator. bind sets the label, the divider's visibility and a minimum row height
 * chosen from the content's thin flag.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHSeparatorHeader extends ListItemViewHolder {
    public TextView labelView;
    public View divider;

    public VHSeparatorHeader(LayoutInflater inflater, ViewGroup listItem) {
        super(R.layout.list_separator_header, inflater, listItem);
    }

    @Override
    public void bind(ListItemContent separatorContent) {
        // Unlike the other separator holders, this one runs the base class bind first.
        super.bind(separatorContent);

        String title = separatorContent.getLabel();

        labelView.setText(title);
        labelView.setVisibility((title == null) ? View.GONE : View.VISIBLE);

        divider.setVisibility(separatorContent.isShowDivider() ? View.VISIBLE : View.GONE);

        // Thin headers use separator_header_thin_height and all others use
        // separator_header_height. The dimension is cast to int, so a value such as 47.6 becomes
        // 47.
        int heightResId = separatorContent.isThin()
                ? R.dimen.separator_header_thin_height
                : R.dimen.separator_header_height;

        int height = (int) AppHolder.getDimension(heightResId);
        // Only a minimum is set, so a label that wraps can still make the row taller.
        itemView.setMinimumHeight(height);
    }
}
