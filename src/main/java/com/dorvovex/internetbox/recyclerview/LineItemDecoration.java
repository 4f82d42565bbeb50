/*
 * Paints a divider below each visible child except the last, with a left indent for LEFT_PADDED.
 * The drawable and inset are fixed at construction, and onDrawOver draws over the items.
 */
package com.dorvovex.internetbox.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

/**
 * Draws a line between items in a list.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

  private final Drawable divider;
  private final int dividerInset;

  public enum Type {
    DEFAULT,
    LEFT_PADDED,
  }

  public LineItemDecoration(Context context, Type type) {
    this(context, type, 0);
  }

  public LineItemDecoration(Context context, Type type, int dividerId) {
    // A zero id selects the default line drawable.
    dividerId = (dividerId == 0) ? R.drawable.recyclerview_line : dividerId;
    divider = ResourcesCompat.getDrawable(context.getResources(), dividerId, null);

    switch (type) {
      case LEFT_PADDED:
        // LEFT_PADDED moves the divider's start in by the row inset dimension, in pixels; every
        // other type uses no inset.
        dividerInset = (int) context.getResources().getDimension(R.dimen.row_item_inset);
        break;
      default:
        dividerInset = 0;
        break;
    }
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft() + dividerInset;
    // The divider runs from the left padding plus the inset to the right padding edge.
    int right = parent.getWidth() - parent.getPaddingRight();

    // Only attached children are counted, so 5 children give 4 dividers, and 0 or 1 give none.
    final int childCount = parent.getChildCount();

    //Skip the last item
    for (int i = 0; i < childCount - 1; i++) {
      final View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The divider starts below the child's bottom margin and is as tall as the drawable's
      // intrinsic height.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + divider.getIntrinsicHeight();
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }
}
