/*
 * Sizes a blank spacer row in the home grid from a HomeEmptySpaceItem and shows or hides its
 * divider line.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeEmptySpaceView extends AbstractRecyclerItemView {
    public View divider;

    public HomeEmptySpaceView(View parent) {
        super(parent);
    }

    public static HomeEmptySpaceView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_empty_space, parent, false);
        return new HomeEmptySpaceView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeEmptySpaceItem homeEmptySpaceItem = (HomeEmptySpaceItem) item;
        // A custom size of 0 means no custom size. The height then falls back to one of two
        // dimension resources chosen by isSmall. For example, custom size 0 with isSmall true uses
        // empty_space_height_small, while custom size 40 is used as is.
        int height = homeEmptySpaceItem.getCustomSize();
        if (height == 0) {
            height = (int) AppHolder.getDimension(homeEmptySpaceItem.isSmall() ? R.dimen.empty_space_height_small : R.dimen.empty_space_height);
        }
        // The height is written into the existing layout params, which the row has because create
        // inflates it against its parent.
        itemView.getLayoutParams().height = height;
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the spacer.
        divider.setVisibility(homeEmptySpaceItem.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
