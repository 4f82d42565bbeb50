/*
 * Puts spacing pixels under each list item except the last adapter item, so rows are split with no
 * gap at the end.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public RowSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int itemCount = state.getItemCount();
        // The pre-decrement turns itemCount into the last index: with 4 items, positions 0 to 2
        // get the gap and 3 does not. When there are no items, the decrement is skipped.
        if (itemCount > 0 && position < --itemCount) {
            outRect.bottom = spacing;
        }
    }
}
