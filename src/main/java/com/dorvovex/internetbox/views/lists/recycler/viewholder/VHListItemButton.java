/*
 * Shows a single full-width button row. bind sets its text and content description from the item
 * content, and clicks go to the analytics wrapper. The other setters adjust appearance one
 * property at a time: enabled state, row background, button drawable or tint, top and bottom
 * padding in dp, and text color. buttonView must be bound before any of these are called.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

import app.ui.MobileUtils;
import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

public class VHListItemButton extends ListItemViewHolder {

    public Button buttonView;

    public VHListItemButton(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_button, inflater, parent);
    }

    @Override
    public void bind(ListItemContent listItemContent) {
        // The superclass bind runs first, then the button text and content description come from
        // the label and analytics info.
        super.bind(listItemContent);
        buttonView.setText(listItemContent.getLabel());
        buttonView.setContentDescription(listItemContent.getAnalyticsInfo());
    }

    @Override
    public void bindClickWrapper(AnalyticsActionsWrapper analyticsActionsWrapper) {
        // The click goes on the button, not the whole row, so taps on the row padding do nothing.
        buttonView.setOnClickListener(analyticsActionsWrapper);
    }

    public void setButtonEnabled(boolean enabled) {
        buttonView.setEnabled(enabled);
    }

    public void setItemBackgroundColor(int color) {
        // This colors the row container; the button's own background is set by the two methods
        // below.
        itemView.setBackgroundColor(color);
    }

    public void setBackgroundDrawableRes(int drawableRes) {
        final Drawable mainButtonDrawable = AppHolder.getDrawable(drawableRes);
        buttonView.setBackground(mainButtonDrawable);
    }

    public void setBackgroundTintColor(int backgroundTintColor) {
        LayoutUtils.setBackgroundTintColor(buttonView, backgroundTintColor);
    }

    public void setBottomPadding(int pixelsDp) {
        // The dp value is converted and truncated toward zero by the int cast, so a result of 7.5
        // px becomes 7.
        final int pixelsPx = (int) MobileUtils.dpToPx(pixelsDp, AppHolder.getContext());

        // Only the bottom padding changes; the current left, top and right values are passed
        // through unchanged.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(),
                itemView.getPaddingRight(), pixelsPx);
    }

    public void setTopPadding(int pixelsDp) {
        final int pixelsPx = (int) MobileUtils.dpToPx(pixelsDp, AppHolder.getContext());

        // Only the top padding changes; the other three sides keep their current values.
        itemView.setPadding(itemView.getPaddingLeft(), pixelsPx,
                itemView.getPaddingRight(), itemView.getPaddingBottom());
    }

    /**
     * The argument is a color resource id, resolved through AppHolder, not a packed color value.
     */
    public void setTextColorRes(int color) {
        buttonView.setTextColor(AppHolder.getColor(color));
    }
}
