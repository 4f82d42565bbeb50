/*
 * Draws a RadioButton as one segment of a segmented control: a checked segment is filled with
 * selectedColor with text in unselectedColor, and an unchecked one swaps the two. initAttributes
 * reads the colors and an optional font asset path from the TypefaceTextView styleable, caching
 * typefaces in a map shared by all instances; onSizeChanged stores the horizontal text center that
 * onDraw uses.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;


import java.util.HashMap;
import java.util.Map;

public class SegmentedControlButton extends RadioButton {
    public int selectedColor;
    public int unselectedColor;

    public float textCenterX;

    /**
     * Created on first construction and shared by all instances, so each font path is loaded from
     * assets once.
     */
    public static Map<String, Typeface> typefaceCache;

    public SegmentedControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.selectedColor = AppHolder.getColor(R.color.segment_view_selected_color);
        this.unselectedColor = AppHolder.getColor(R.color.white);

        if (typefaceCache == null) {
            typefaceCache = new HashMap<>();
        }

        // The layout editor preview stops here, after the colors are set, so no font asset is
        // loaded.
        if (isInEditMode())
            return;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        if (a != null) {
            String fontName = a.getString(0);
            if (null != fontName) {
                Typeface tf;
                if (typefaceCache.containsKey(fontName)) {
                    tf = typefaceCache.get(fontName);
                } else {
                    tf = Typeface.createFromAsset(context.getAssets(), fontName);
                    typefaceCache.put(fontName, tf);
                }
                setTypeface(tf);
            }
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so none of the default radio button drawing appears; this
        // method produces the whole look.
        String text = this.getText().toString();

        Paint textPaint = new Paint();
        Paint rectanglePaint = new Paint();
        textPaint.setAntiAlias(true);
        rectanglePaint.setAntiAlias(true);

        // Holds the view's text size, the same size the text is drawn with. It drives only the
        // vertical text offset.
        float textSize = this.getTextSize();
        textPaint.setTextSize(this.getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);

        int color = this.isChecked() ? this.selectedColor : this.unselectedColor;

        // Two equal gradient stops give a solid fill across the view.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, color});
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
        gradientDrawable.draw(canvas);

        textPaint.setColor(this.isChecked() ? this.unselectedColor : this.selectedColor);
        rectanglePaint.setColor(color);

        rectanglePaint.setStyle(Paint.Style.STROKE);
        // This is a baseline: height 40 and text size 20 put it at 20 + 10 = 30.
        float textCenterY = getHeight() / 2.0f + textSize / 2.0f;
        textPaint.setTypeface(getTypeface());
        canvas.drawText(text, this.textCenterX, textCenterY, textPaint);
        // This outer rect is stroked in the fill color; the second rect, inset by one pixel, for a
        // 100 by 40 view (1, 1, 99, 39), is stroked in selectedColor as the visible border.
        canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), rectanglePaint);

        Rect rect = new Rect(1, 1, getWidth() - 1, getHeight() - 1);
        rectanglePaint.setStyle(Paint.Style.STROKE);
        rectanglePaint.setColor(this.selectedColor);
        canvas.drawRect(rect, rectanglePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // textCenterX stays 0 until the first size change; with CENTER alignment the text is
        // centered on it.
        this.textCenterX = w * 0.5f;
    }
}
