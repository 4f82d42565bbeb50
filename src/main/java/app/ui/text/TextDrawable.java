/*
 * Drawable that paints one line of text from a TextSource, centered horizontally. It reads the
 * string again on every draw, so the text can change without a new drawable. Alpha and color
 * filter go straight to its single Paint.
 */
package app.ui.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    public interface TextSource {
        String getString();
    }

    public final Paint paint;
    public final TextSource source;
    public final float textSize;

    public TextDrawable(final TextSource source, float textSize, int color) {
        this.textSize = textSize;
        this.source = source;
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(final Canvas canvas) {
        // The size is reapplied on each draw, before the text is measured and painted.
        paint.setTextSize(textSize);
        // x is half the bounds width and the baseline y equals textSize, both measured from the
        // canvas origin rather than the bounds' left and top. Width 100 and textSize 24 center the
        // text at x=50 with its baseline at y=24.
        canvas.drawText(source.getString(), getBounds().width() / 2f, textSize, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyphs are painted and the rest of the bounds
        // is left untouched.
        return PixelFormat.TRANSLUCENT;
    }
}
