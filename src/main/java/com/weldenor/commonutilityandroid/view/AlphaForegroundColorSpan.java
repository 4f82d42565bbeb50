/*
 * Span that keeps the given colour's RGB channels and multiplies its alpha by the factor, and
 * draws with that colour.
 */
package com.weldenor.commonutilityandroid.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the text with the given colour at the given opacity (0 transparent, 1 opaque).
 */
public class AlphaForegroundColorSpan extends ForegroundColorSpan {

    private final float alpha;

    public AlphaForegroundColorSpan(int color, float alpha) {
        super(color);
        this.alpha = alpha;
    }

    @Override
    public int getForegroundColor() {
        int color = super.getForegroundColor();
        // Alpha is scaled, not replaced: opaque 255 with 0.5 gives round(127.5) = 128; a colour
        // already at 128 gives 64.
        return Color.argb(Math.round(alpha * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(getForegroundColor());
    }
}
