/*
 * Draws a divider drawable under the laid-out children of a RecyclerView, on top of them once they
 * are drawn. Each child's tag is read as an index into the BaseRecyclerViewAdapter. The item found
 * there can veto the divider or move its left edge right by an extra padding. With skipLastChild
 * set, the last attached child gets no divider.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.adapter.BaseRecyclerViewAdapter;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;

public class ExtendedItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private boolean skipLastChild;

    public ExtendedItemDecoration(Context context, int dividerId) {
        divider = ResourcesCompat.getDrawable(context.getResources(), dividerId, null);
    }

    public ExtendedItemDecoration(Context context, int dividerId, boolean skipLastChild) {
        this(context, dividerId);
        this.skipLastChild = skipLastChild;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int paddingLeft = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = this.getVisibleChildCount(parent);
        // The adapter must be a BaseRecyclerViewAdapter, or this cast throws ClassCastException.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter)parent.getAdapter();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The tag must be an Integer. An untagged child is looked up with -1, and when the
            // lookup yields null the divider starts at the plain left padding.
            BaseRecyclerViewItem itemAt = adapter.getItemAt(child.getTag() != null ? (int)child.getTag() : -1);
            int left;
            if (itemAt != null) {
                if (!itemAt.isDividerPermited()) {
                    continue;
                }
                left = paddingLeft + itemAt.getDividerExtraLeftPadding();
            } else {
                left = paddingLeft;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A child whose bottom is 0 gets no divider. Otherwise the divider sits just under the
            // bottom margin: a bottom of 120, a margin of 8 and an intrinsic height of 2 give a
            // top of 128 and a bottom of 130.
            if (child.getBottom() != 0) {
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Drops one from the attached child count when skipLastChild is set, so the draw loop stops
     * before the last child; a count of zero stays zero.
     */
    public int getVisibleChildCount(RecyclerView parent) {
        int childCount = parent.getChildCount();
        if (skipLastChild && childCount > 0) {
            childCount --;
        }
        return childCount;
    }
}
