/*
 * Drawable that draws a line of text, asked from its provider on each draw, centered horizontally
 * in its bounds with the baseline one text size below the top.
 */
package nl.symevan.homengti.internal.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    private final float textSize;
    private final TextProvider textProvider;
    private final Paint paint;

    public TextDrawable(TextProvider textProvider, float textSize, int textColor) {
        this.textSize = textSize;
        this.textProvider = textProvider;
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setTextSize(textSize);
        String text = textProvider.getString();
        float x = getBounds().width() / 2.0F;
        // The baseline sits one text size below the bounds' top edge, for example 24 px down for a
        // 24 px text size; descenders fall below it.
        float y = textSize;
        canvas.drawText(text, x, y, paint);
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
        // Reported as translucent, since text covers only part of its bounds.
        return PixelFormat.TRANSLUCENT;
    }

    interface TextProvider {
        String getString();
    }
}
