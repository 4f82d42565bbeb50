/*
 * Drawable that draws one line of text, fetched from a TextProvider on every draw and centred
 * horizontally. Colour, antialiasing and alignment are fixed at construction; alpha and colour
 * filter go into the same Paint.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final Paint paint;
    private final TextProvider textProvider;
    private final float textSize;

    public TextDrawable(TextProvider textProvider, float textSize, int color) {
        super();
        this.textSize = textSize;
        this.textProvider = textProvider;
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setTextSize(textSize);
        // With CENTER alignment x is half the bounds width, counted from the canvas origin, not
        // bounds.left; the baseline sits textSize pixels down, e.g. 40 for a 40px size.
        canvas.drawText(textProvider.getString(), getBounds().width() / 2f, textSize, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because antialiased text leaves most pixels transparent or partly covered.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Lets the text change without a new drawable; an invalidate is still needed to redraw it.
     */
    interface TextProvider {
        String getString();
    }
}
