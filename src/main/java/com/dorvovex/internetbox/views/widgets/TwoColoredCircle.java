/*
 * Draws a disc split diagonally into two halves, whose colours are given as colour resource ids to
 * the first constructor. Every constructor sets the circle_selector drawable as the background,
 * which is drawn behind the halves.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;

public class TwoColoredCircle extends View {

    /**
     * Colour resource ids, not colour values; onDraw resolves them through ResourcesCompat on
     * every draw.
     */
    public int firstColor;
    public int secondColor;

    public TwoColoredCircle(Context context, int firstColor, int secondColor) {
        super(context);
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        applyBackground();
    }

    public final void applyBackground() {
        setBackgroundResource(R.drawable.circle_selector);
    }

    public TwoColoredCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground();
    }

    public TwoColoredCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas.save();
        float factor = 0.90f;
        // All bounds come from the height, so the disc sits at the left: a height of 100 gives the
        // square from 10,10 to 90,90, whatever the width.
        int left = (int) (getHeight() * 0.1f);
        int top = (int) (getHeight() * 0.1f);

        int right = (int) (getHeight() * factor);
        int bottom = (int) (getHeight() * factor);
        Rect view = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(view);
        paint.setColor(ResourcesCompat.getColor(getResources(), firstColor, null));
        // Angles start at three o'clock and grow clockwise, so from -45 degrees the negative sweep
        // covers the upper-left half and the positive sweep the lower-right half; useCenter makes
        // each a filled half disc.
        canvas.drawArc(rectF, -45, -180, true, paint);
        paint.setColor(ResourcesCompat.getColor(getResources(), secondColor, null));
        canvas.drawArc(rectF, -45, 180, true, paint);
        canvas.restore();
        super.onDraw(canvas);
    }


}
