/*
 * A navigation row that sets two sizes after the base bind: the label's top margin and the bottom
 * spacer's height. Both get the same value, chosen per item from whether an additional description
 * is present.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ListItemContent;

public class VHListItemLiveDevicesNavigation extends VHListItemNavigation {

    public View spaceBottom;

    public VHListItemLiveDevicesNavigation(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public void bind(ListItemContent listItemContent) {
        super.bind(listItemContent);
        // With no additional description the value is standard_view_margin, and otherwise it is
        // small_view_margin. The cast drops any fraction, so 12.5 pixels becomes 12, and the one
        // value keeps the spacing above and below equal.
        int topMargin = (int) (TextUtils.isEmpty(listItemContent.getAdditionalDescription())
                ? AppHolder.getDimension(R.dimen.standard_view_margin)
                : AppHolder.getDimension(R.dimen.small_view_margin));
        ViewGroup.MarginLayoutParams labelParams = (ViewGroup.MarginLayoutParams) labelView.getLayoutParams();
        labelParams.topMargin = topMargin;
        ViewGroup.LayoutParams spaceParams = spaceBottom.getLayoutParams();
        spaceParams.height = topMargin;
    }
}
