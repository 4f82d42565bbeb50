/*
 * Keeps a ConstraintLayout square by measuring its height with the width spec.
 */
package com.dorvovex.internetbox.views.widgets.samesize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RectangleConstraintLayout extends ConstraintLayout {
    public RectangleConstraintLayout(Context context) {
        super(context);
    }

    public RectangleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For an exact width of 300 px the height spec also becomes exactly 300 px, whatever height
     * the parent offered.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides so the layout stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
