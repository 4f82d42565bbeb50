/*
 * Sets offsets for grid cells so that rows are split by a vertical gap and columns share out the
 * screen width left after spanCount cells of the fixed spacing width. The horizontal gap is worked
 * out once, from the screen width, in the constructor. getItemOffsets then chooses the top, right
 * and bottom offsets from the item's layout position.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class GridEqualSpaceInsideItemDecoration extends RecyclerView.ItemDecoration {
    private float spacing;
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;


    public GridEqualSpaceInsideItemDecoration(int dimSpacing, int spanCount, int dimVerticalSpacing) {
        this.spacing = AppHolder.getDimension(dimSpacing);
        this.verticalSpacing = (int) AppHolder.getDimension(dimVerticalSpacing);
        this.spanCount = spanCount;
        // Splits the leftover width among the spanCount - 1 gaps: a width of 1080, a spacing of
        // 300 and 3 spans give (1080 - 900) / 2 = 90 px.
        this.horizontalSpacing = (int) ((MobileUtils.getScreenWidth(AppHolder.getContext()) - (spanCount * spacing)) / (spanCount - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // first row spacing top
        if (position < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = verticalSpacing;
        }

        outRect.left = 0;

        // check if is last item in a row for right spacing
        if (((position + 1) % spanCount == 0)) {
            outRect.right = 0;
        } else {
            outRect.right = horizontalSpacing;
        }

        // last row spacing bottom
        if (position >= getLastRowStartIndex(parent.getAdapter().getItemCount())) {
            outRect.bottom = verticalSpacing;
        } else {
            outRect.bottom = 0;
        }
    }

    /**
     * With 3 spans, 7 items give 6 and 6 items give 3: either way, the first index of the last
     * row.
     */
    protected int getLastRowStartIndex(int itemCount) {
        return itemCount % spanCount == 0 ? (itemCount - spanCount) : (itemCount / spanCount) * spanCount;
    }

}
