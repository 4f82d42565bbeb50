/*
 * Draws one saved colour slot as a circle on its own canvas: a filled disc when a colour is set,
 * otherwise a dashed outline. Setters store state and request a redraw, and onDraw derives the
 * centre and radius from the current width and padding each time. A selected slot gets a ring in
 * the selected border colour plus an inner fill, and a very light colour gets an outline so it
 * stays visible. Subclasses change the inner fill through drawFill and can extend initView.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.BulbColorUtils;

public class SavedColorCircle extends FrameLayout {
    public int circleColor = -1; // Initial color is white.
    public boolean hasCircleColor;
    public int strokeColor;
    public boolean isClicked;
    /**
     * One Paint is shared by all drawing calls, so each helper sets style, colour and stroke
     * before it draws.
     */
    public Paint paint = new Paint();
    public int fillColor, borderWidth;
    public int selectedBorderColor;
    public int selectedColorIndex;

    public SavedColorCircle(Context context) {
        super(context);
        initView();
    }

    public SavedColorCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SavedColorCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void initView() {
        strokeColor = AppHolder.getColor(R.color.bulb_circle_stroke_color);
        selectedBorderColor = AppHolder.getColor(R.color.water_blue);
        fillColor = AppHolder.getColor(R.color.white);
        borderWidth = (int) AppHolder.getDimension(R.dimen.bulb_saved_slot_border_width);
        paint.setAntiAlias(true);
        setBackgroundColor(AppHolder.getColor(android.R.color.transparent));
    }

    public int getSelectedColorIndex() {
        return selectedColorIndex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean isLightColor = isLightColor(circleColor);
        // Half the width is used as the centre on both axes, so a square view is expected; width
        // 100, no padding and a 4 pixel border give centre 50 and radius 46.
        int size = (int) (this.getWidth() * 0.5);
        int radius = size - getPaddingRight() - getPaddingLeft() - borderWidth;
        // Clears a dash effect left over from an earlier dashed ring, so the fill and the solid
        // rings draw solid.
        paint.setPathEffect(null);
        if (hasCircleColor) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
            canvas.drawCircle(size, size, radius, paint);
            // Selection wins over the light colour outline: a light colour that is also selected
            // shows only the selected ring and the fill.
            if (isClicked) {
                drawRing(size, size, radius, selectedBorderColor, false, canvas);
                drawFill(size, size, radius, canvas);
            } else if (isLightColor)
                drawRing(size, size, radius, strokeColor, false, canvas);
        } else {
            drawRing(size, size, radius, strokeColor, true, canvas);
        }
    }

    public void drawFill(int x, int y, int radius, Canvas canvas) {
        // The inner ring sits one border width inside the outer one: with radius 46 and border 4
        // it is drawn at radius 42 in the fill colour.
        drawRing(x, y, radius - borderWidth, fillColor, false, canvas);
    }

    public void drawRing(int centerX, int centerY, int radius, int color, boolean dashed, Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(borderWidth);
        if (dashed)
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setSizeAndMargins(int size, int marginLeft, int marginRight) {
        // The parent must be a LinearLayout, since the current layout params are cast to its type
        // before size and margins are set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.width = size;
        params.height = size;
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;

        setLayoutParams(params);
        postInvalidate();
    }

    /**
     * Sets the fill color of the circle and redraws it.
     */
    public void setCircleColor(final int newColor) {
        circleColor = newColor;
        hasCircleColor = true;
        // The redraw is posted to the view's message queue instead of invalidating directly.
        post(() -> {
            invalidate();
        });
    }

    public void clearCircleColor() {
        hasCircleColor = false;
        invalidate();
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
        invalidate();
    }

    public void setSelectedColorIndex(int selectedColorIndex) {
        this.selectedColorIndex = selectedColorIndex;
    }

    public boolean isLightColor(int hex) {
        // A colour counts as light only when BulbColorUtils reports a luminance above 243.2.
        return BulbColorUtils.luminance(hex) > 243.2d;
    }
}
