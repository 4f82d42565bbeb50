/*
 * Larger saved colour slot that adds a pencil image from its own layout, visible only while the
 * slot is selected, and replaces the inner fill ring with a white disc.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class SavedColorCircleBig extends SavedColorCircle {
    public View pencilImage;

    public SavedColorCircleBig(Context context) {
        super(context);
    }

    public SavedColorCircleBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SavedColorCircleBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void drawFill(int x, int y, int radius, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, (float) (radius * 0.6), paint);
    }

    @Override
    public void initView() {
        setWillNotDraw(false);
        FrameLayout.inflate(getContext(), R.layout.view_saved_color_circle_layout, this);
        ButterKnife.bind(this);
        super.initView();
    }

    @Override
    public void setIsClicked(boolean isClicked) {
        pencilImage.setVisibility(isClicked ? VISIBLE : GONE);
        super.setIsClicked(isClicked);
    }
}
