/*
 * Draws a square view with its text on a colored band rotated 45 degrees about the center.
 * setupPaint builds the text and ribbon paints at construction and measures the text; setText and
 * setTextColor keep that paint and those bounds current, and onDraw uses them after rotating the
 * canvas.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;


/**
 * A TextView drawn as a ribbon rotated by 45 degrees.
 */
public class RibbonTextView extends AppCompatTextView {

    public Paint textPaint, ribbonPaint;
    public Rect textBounds, ribbonBounds;

    public RibbonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint(attrs);
    }

    private void setupPaint(AttributeSet attrs) {
        textPaint = new Paint();
        textPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textBounds = new Rect();
        final String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        ribbonPaint = new Paint();
        ribbonPaint.setStyle(Paint.Style.FILL);
        setRibbonColor(readRibbonColor(attrs));
        ribbonBounds = new Rect();
        ribbonBounds.left = 0;
    }

    /**
     * Reads the first styleable attribute as a color resource id, not a resolved color, defaulting
     * to main_red_color; setRibbonColor resolves it.
     */
    public final int readRibbonColor(AttributeSet attrs) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.RibbonTextView);
        final int result = a.getResourceId(0, R.color.main_red_color);
        a.recycle();
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rotate 45 degrees
        final int w = this.getWidth();
        // The pivot is half the width; onMeasure keeps the view square, so this is its center.
        final float h = w / 2f;
        canvas.rotate(45f, h, h);
        // calculate ribbon length (diameter of the bounding circle)
        final int radius = (int) (w * Math.sqrt(2));
        // build a ribbon rect
        ribbonBounds.left = 0 - (radius - w) / 2;
        // For a 100-pixel view radius is 141, so left is -(41/2) = -20 and right is 141.
        ribbonBounds.right = radius;
        ribbonBounds.top = 0;
        ribbonBounds.bottom = this.getHeight() / 2;
        // draw the ribbon with text centered within it
        canvas.drawRect(ribbonBounds, ribbonPaint);
        final String text = (String) getText();
        float textX = (w - textBounds.width()) / 2f;
        // textY is a baseline: a 100-pixel view gives a 50-pixel band, so 20-pixel-high text gets
        // 50 - (50 - 20)/2 = 35.
        float textY = ribbonBounds.bottom - (ribbonBounds.height() - textBounds.height()) / 2f;
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // always keep width==height
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // The width spec is ignored, so a height of 120 gives a 120 by 120 view.
        setMeasuredDimension(size, size);
    }

    public void setRibbonColor(int color) {
        // Takes a color resource id, as returned by readRibbonColor, and resolves it to a color.
        ribbonPaint.setColor(this.getContext().getResources().getColor(color));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // setText can run from the TextView constructor before setupPaint has created textPaint.
        if (textPaint != null) {
            textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }

}
