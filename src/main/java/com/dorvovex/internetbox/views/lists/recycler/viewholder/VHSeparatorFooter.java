/*
 * Shows a footer separator in the list_separator_description layout, taking its label and divider
 * visibility from the bound ListItemContent and drawing the label in a fixed typeface.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class VHSeparatorFooter extends ListItemViewHolder {
    public TextView labelView;
    public View divider;

    public VHSeparatorFooter(LayoutInflater inflater, ViewGroup listItem) {
        super(R.layout.list_separator_description, inflater, listItem);
    }

    @Override
    public void onViewCreated() {
        // The superclass step runs first. Setting the typeface here rather than in bind applies it
        // once per created view instead of on every bind.
        super.onViewCreated();
        labelView.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b5_plain));
    }

    @Override
    public void bind(ListItemContent separatorContent) {
        String title = separatorContent.getLabel();

        labelView.setText(title);
        // A null label is hidden, and the divider is shown only when the content's isShowDivider
        // is true.
        labelView.setVisibility((title == null) ? View.GONE : View.VISIBLE);

        divider.setVisibility(separatorContent.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
