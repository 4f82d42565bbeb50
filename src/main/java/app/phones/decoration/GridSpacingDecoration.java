/*
 * Spaces grid items across the screen width. Columns are separated by a gap derived from the
 * screen width, rows by a fixed vertical gap, and only the last row gets bottom space. The
 * constructor resolves both spacing arguments from dimension resource ids to pixels.
 */
package app.phones.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.MobileUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int verticalSpacing;
    public float spacing;
    public int horizontalSpacing;
    public int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount, int verticalSpacing) {
        this.spacing = AppHolder.getDimension(spacing);
        this.verticalSpacing = (int) AppHolder.getDimension(verticalSpacing);
        this.spanCount = spanCount;
        // The width left after spanCount widths of spacing is shared among spanCount - 1 gaps. For
        // example, a 1080-pixel screen, a spacing of 300 and 3 columns give (1080 - 900) / 2 = 90.
        this.horizontalSpacing = (int)((MobileUtils.getScreenWidth(AppHolder.getContext()) - (spanCount * this.spacing)) / (spanCount - 1));
    }

    public int getRowStart(int position) {
        // Given the item count, this returns the first position of the last row: 6 items in 3
        // columns give 3, and 7 items give 6.
        return position % this.spanCount == 0 ? position - this.spanCount : (position / this.spanCount) * spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        if (position < spanCount)  // top edge
            outRect.top = 0;
        else
            outRect.top = verticalSpacing;

        outRect.left = 0;

        if ((position + 1) % spanCount == 0)  // item is in last column, right edge
            outRect.right = 0;
        else
            outRect.right = horizontalSpacing;


        int itemCount = parent.getAdapter().getItemCount();
        if(position >= getRowStart(itemCount))  //last row, bottom edge
            outRect.bottom = verticalSpacing;
        else
            outRect.bottom = 0;
    }
}
