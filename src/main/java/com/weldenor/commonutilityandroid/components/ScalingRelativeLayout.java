package com.weldenor.commonutilityandroid.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

/**
 * Relative layout that reports how many pixels one dp takes at its current width: the display
 * density when it spans the whole screen width, proportionally less when it is narrower. The scale
 * is 0 until the layout has been given a size.
 */
public class ScalingRelativeLayout extends RelativeLayout {

    private float scale;

    public ScalingRelativeLayout(Context context) {
        super(context);
    }

    public ScalingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        scale = metrics.widthPixels > 0 ? metrics.density * w / metrics.widthPixels : 0f;
    }

    public float getScale() {
        return scale;
    }
}
