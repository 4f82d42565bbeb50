/*
 * Pads every grid item on the left and right by spacing pixels. Only views with one of the two
 * home grid device parent ids also get spacing above and below.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int halfScreenWidth;


    public GridSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        halfScreenWidth = MobileUtils.getScreenWidth(AppHolder.getContext()) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes outRect before each call, so other views keep a top and bottom of 0.
        if (view.getId() == R.id.view_home_grid_device_parent || view.getId() == R.id.view_home_grid_checkable_device_parent) {
            outRect.top = spacing;
            outRect.bottom = spacing;
        }

        outRect.left = spacing;
        outRect.right = spacing;
    }
}
