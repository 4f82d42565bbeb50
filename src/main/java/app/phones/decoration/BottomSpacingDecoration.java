/*
 * Adds a fixed bottom gap, in pixels, below every RecyclerView item except the last, so gaps
 * appear only between items.
 */
package app.phones.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();

        // every item except the last one gets the bottom spacing
        if (itemCount > 0 && itemPosition < itemCount - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
