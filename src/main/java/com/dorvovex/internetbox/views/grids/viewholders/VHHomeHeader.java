/*
 * Shows a section header in a recycler list: a title, an optional subtitle, an optional divider
 * and a spacer below. bindView applies the item's custom top margin and spacer height only when
 * the item supplies them, so otherwise the layout values are used.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeHeader extends AbstractRecyclerItemView {
    public TextView headerTitle;
    public TextView headerSubtitle;
    public View divider;
    public View space;

    public VHHomeHeader(final View itemView) {
        super(itemView);
    }

    public static VHHomeHeader create(final ViewGroup viewGroup) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_header, viewGroup, false);
        return new VHHomeHeader(view);
    }

    @Override
    public void bindView(final int position, final AbstractRecyclerItem item) {
        final HomeHeaderItem rvItem = (HomeHeaderItem) item;

        headerTitle.setText(rvItem.getTitle());

        // A null custom value leaves the title margin as it is.
        if (rvItem.getCustomTopMargin() != null) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) headerTitle.getLayoutParams();
            marginLayoutParams.topMargin = rvItem.getCustomTopMargin();
            headerTitle.setLayoutParams(marginLayoutParams);
        }

        // Only the spacer height is changed. Its layout params are cast to MarginLayoutParams, so
        // the space view's parent must supply that kind of params.
        if (rvItem.getCustomBottomSpaceHeight() != null) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) space.getLayoutParams();
            marginLayoutParams.height = rvItem.getCustomBottomSpaceHeight();
            space.setLayoutParams(marginLayoutParams);
        }

        // A null subtitle removes the view with GONE so it takes no space; an empty string still
        // keeps it visible.
        if (rvItem.getSubtitle() != null) {
            headerSubtitle.setText(rvItem.getSubtitle());
            headerSubtitle.setVisibility(View.VISIBLE);
        } else {
            headerSubtitle.setVisibility(View.GONE);
        }

        divider.setVisibility(rvItem.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
