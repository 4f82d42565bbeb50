/*
 * A navigation row with fixed spacing. In onViewCreated() it sets the label's top margin and the
 * bottom spacer's height to small_view_margin once, rather than per item in bind().
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHListItemNavigationWithDescription extends VHListItemNavigation {

    public View spaceBottom;

    public VHListItemNavigationWithDescription(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The cast drops any fraction, and the same value makes the space above the label equal
        // the space below.
        int topMargin = (int) AppHolder.getDimension(R.dimen.small_view_margin);
        ViewGroup.MarginLayoutParams labelParams = (ViewGroup.MarginLayoutParams) labelView.getLayoutParams();
        labelParams.topMargin = topMargin;
        ViewGroup.LayoutParams spaceParams = spaceBottom.getLayoutParams();
        spaceParams.height = topMargin;
    }
}
