/*
 * Shows a selectable row with a label, a state text, an optional extra description, an optional
 * tinted icon and a left spacer. bind fills these from the content, choosing for each part whether
 * to hide it. setSelectedState then marks the row as selected or not by label color and the state
 * icon. The three-argument constructor allows another layout, as long as it has the same view ids.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

public class VHListItemCheckable extends ListItemViewHolder {

    public TextView labelView;
    public TextView stateView;
    public TextView descriptionView;
    public ImageView iconView;
    public ImageView stateIconView;

    public View spaceLeft;

    public VHListItemCheckable(LayoutInflater inflater, ViewGroup parent) {
        this(inflater, parent, R.layout.list_item_checkable);
    }

    public VHListItemCheckable(LayoutInflater inflater, ViewGroup parent, int resId) {
        super(resId, inflater, parent);
    }

    @Override
    public void bind(ListItemContent content) {
        super.bind(content);
        labelView.setText(content.getLabel());

        // Despite the names, descriptionView shows the additional description and is GONE when
        // empty, so it takes no space.
        if (TextUtils.isEmpty(content.getAdditionalDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(content.getAdditionalDescription());
        }

        // stateView shows the plain description and is only INVISIBLE when empty, keeping its
        // space so the row layout does not shift.
        if (TextUtils.isEmpty(content.getDescription())) {
            stateView.setVisibility(View.INVISIBLE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(content.getDescription());
        }

        if (content.hasIconId()) {
            // The icon is made square at the big navigation icon width. The layout params object
            // is changed in place.
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            int width = (int) AppHolder.getDimension(R.dimen.list_item_navigation_big_icon_width);
            params.height = width;
            params.width = width;
            iconView.setImageResource(content.getIconId());
            // A color id of 0 gives color 0 rather than resolving resource id 0.
            int color = content.getIconColorId() != 0 ? AppHolder.getColor(content.getIconColorId()) : 0;
            iconView.setColorFilter(color);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The spacer's left margin is set on every bind, so a recycled row does not keep the
        // previous item's indent.
        ViewUtils.setLeftMargin(spaceLeft, content.getCustomLeftMargin());
    }

    public void setSelectedState(boolean checked) {
        // Checked rows get a green label and a visible state icon. Unchecked rows get gray and an
        // INVISIBLE icon, which keeps its space.
        int color = AppHolder.getColor(checked ? R.color.jade_green : R.color.main_gray_color);
        int visibility = checked ? View.VISIBLE : View.INVISIBLE;
        labelView.setTextColor(color);
        stateIconView.setVisibility(visibility);
    }
}
