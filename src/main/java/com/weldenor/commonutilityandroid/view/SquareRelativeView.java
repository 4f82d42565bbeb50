/*
 * A relative layout whose height is measured under the same constraint as its width.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;

import com.weldenor.commonutilityandroid.view.extended.ExRelativeLayout;

public class SquareRelativeView extends ExRelativeLayout {
    public SquareRelativeView(Context context) {
        super(context);
    }

    public SquareRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both, so the given height spec is ignored; an exact 300 px
        // width hands the parent class an exact 300 px for both.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
