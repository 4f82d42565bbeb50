/*
 * A row with an icon, a label, optional state and description text, and a switch. onBindWrapper()
 * stores an AnalyticsActionsWrapper and makes it the switch's checked-change listener. bind()
 * copies the item into the views and reattaches that stored listener after setting the switch. If
 * bind() runs before onBindWrapper(), analyticsActions is still null and the switch is left
 * without a listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;

public class VHListItemToggle extends ListItemViewHolder {

    public ImageView iconView;

    public TextView labelView;

    public TextView stateView;

    public SwitchCompat switchButton;

    public TextView descriptionView;

    /**
     * Kept so that bind() can reattach it after changing the checked state.
     */
    public AnalyticsActionsWrapper analyticsActions;

    public VHListItemToggle(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_toggle, inflater, parent);
    }

    @Override
    public void onBindWrapper(AnalyticsActionsWrapper analyticsActions) {
        this.analyticsActions = analyticsActions;
        this.switchButton.setOnCheckedChangeListener(analyticsActions);
    }

    @Override
    public void bind(ListItemContent listItemContent) {
        super.bind(listItemContent);
        labelView.setText(listItemContent.getLabel());
        switchButton.setContentDescription(listItemContent.getAnalyticsInfo());

        // Detach the listener so restoring the checked state does not report a change.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(listItemContent.isOn());
        switchButton.setOnCheckedChangeListener(analyticsActions);

        // Only big-icon items are resized to big_icon_size. getDimensionPixelSize already gives
        // whole pixels, so no cast is needed.
        if (listItemContent.isBigIcon()) {
            int bigIconSize = AppHolder.getDimensionPixelSize(R.dimen.big_icon_size);
            ViewUtils.updateViewSize(iconView, bigIconSize);
        }

        // Color.TRANSPARENT replaces any filter left by the previous item when no icon color id is
        // given.
        int colorFilter = listItemContent.getIconColorId() != 0
                ? AppHolder.getColor(listItemContent.getIconColorId())
                : Color.TRANSPARENT;
        iconView.setColorFilter(colorFilter);
        iconView.setVisibility(listItemContent.hasIconId() ? View.VISIBLE : View.GONE);
        iconView.setImageResource(listItemContent.getIconId());

        // Unlike VHListItemNavigation, getDescription() fills descriptionView here and getState()
        // fills stateView. Each view is removed with GONE when its text is empty.
        String description = listItemContent.getDescription();
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        String state = listItemContent.getState();
        if (!TextUtils.isEmpty(state)) {
            stateView.setText(state);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.GONE);
        }
    }
}
