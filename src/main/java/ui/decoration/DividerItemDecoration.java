package ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

/**
 * Adds a Divider to a RecyclerView in the form of a padded line between the views within the list.
 * usage
 * <pre>
 *      recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerStyle.LEFT_PADDED, R.drawable.item_decoration_line));
 * </pre>
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single drawable serves every row; its bounds are reset before each draw, so nothing
     * carries over between children.
     */
    public final Drawable divider;
    public final int leftInset;

    /** @see #DividerItemDecoration(Context, DividerStyle, int) */
    public DividerItemDecoration(Context context, DividerStyle style) {
        // A resource id of 0 makes the other constructor fall back to the bundled line drawable.
        this(context, style, 0);
    }

    /**
     * @param context  the caller's context
     * @param style    the {@link DividerStyle} enum constant for padding configuration
     * @param drawable A resource id for a {@link Drawable} for setting drawing the Item Decoration
     */
    public DividerItemDecoration(Context context, DividerStyle style, int drawable) {
        // default to internal resource
        if (drawable == 0) drawable = R.drawable.item_decoration_line;

        divider = ResourcesCompat.getDrawable(context.getResources(), drawable, null);

        // A null style throws NullPointerException here. Only LEFT_PADDED adds an inset; every
        // other style starts at the list's left padding.
        switch (style) {
            case LEFT_PADDED:
                // getDimension returns pixels as a float, and the cast truncates, so 16.5 becomes
                // 16.
                leftInset = (int) context.getResources().getDimension(R.dimen.standard_view_margin);
                break;
            default:
                leftInset = 0;
                break;
        }
    }


    /**
     * This runs after the children are drawn, so the line is painted over item content.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + leftInset;
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited. With 0 or 1 of them, no divider is drawn.
        final int childCount = parent.getChildCount();

        // we only want dividers between elements, but not below the last one
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable. For
            // example, bottom 200 and margin 8 with height 1 gives 208 to 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

    }

    public enum DividerStyle {
        /** divider drawn full width */
        DEFAULT,

        /** divider drawn with left inset */
        LEFT_PADDED
    }
}
