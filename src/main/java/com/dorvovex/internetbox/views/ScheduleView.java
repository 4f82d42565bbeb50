/*
 * Draws a 24-hour clock face on top of the base schedule view's circle. drawHeader places four
 * labels at the top, right, bottom and left, and drawFooter draws a separator and a half-hour tick
 * for each hour, with drawHourLabel adding the four diagonal labels, so timeLabels runs clockwise
 * from the top through indices 0 to 7.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ScheduleView extends BaseScheduleView {

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // drawFooter steps through this many hours at 15 degrees each.
        hours = 24;

    }

    /**
     * On the canvas angle 0 points right and angles grow clockwise, so hour 3 lies lower right, 9
     * lower left, 15 upper left and 21 upper right.
     */
    public void drawHourLabel(int i, Canvas canvas, float tx, float ty) {
        float clabelx, clabely;
        if (i == 3) {
            clabelx = tx + gap;
            clabely = ty;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // Labels below the center shift their baseline down by the text height so the text
            // hangs beneath the anchor point.
            canvas.drawText(timeLabels[3], clabelx, clabely + textBounds.height(), labelPaint);
        } else if (i == 9) {
            clabelx = tx - gap;
            clabely = ty;
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(timeLabels[5], clabelx, clabely + textBounds.height(), labelPaint);
        } else if (i == 15) {
            clabelx = tx - gap;
            clabely = ty;
            // No alignment is set here; it keeps RIGHT from the i == 9 call earlier in the same
            // loop.
            canvas.drawText(timeLabels[7], clabelx, clabely, labelPaint);
        } else if (i == 21) {
            clabelx = tx + gap;
            clabely = ty;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(timeLabels[1], clabelx, clabely, labelPaint);
        }
    }

    @Override
    public void drawFooter(Canvas canvas) {
        // draw separators
        float sx, sy, nsx, nsy, nrad;
        float clabelx, clabely;  // padding of label is taken into account later on
        double rads, nrads;
        // draw separators first, time label later
        for (int i = 0; i < hours; i++) {
            // For i = 6 this is 90 degrees, straight below the center; nrads is the half-hour tick
            // 7.5 degrees further on.
            rads = (i * 15) / 180.0 * Math.PI;
            nrads = ((i * 15) + 7.5) / 180.0 * Math.PI;
            sx = (float) (Math.cos(rads) * (diameter / 2.0f)) + centerX;
            sy = (float) (Math.sin(rads) * (diameter / 2.0f)) + centerY;
            nsx = (float) (Math.cos(rads) * (diameter / 2.0f - (strokeWidth * 2))) + centerX;
            nsy = (float) (Math.sin(rads) * (diameter / 2.0f - (strokeWidth * 2))) + centerY;
            nrad = diameter / 2.0f + padding;
            clabelx = (float) (Math.cos(rads) * nrad) + centerX;
            clabely = (float) (Math.sin(rads) * nrad) + centerY;
            canvas.drawLine(nsx, nsy, clabelx, clabely, darkPaint);
            // The separator is drawn after the dark line so it covers the dark line's inner
            // segment up to the circle's edge.
            canvas.drawLine(nsx, nsy, sx, sy, separatorPaint);

            sx = (float) (Math.cos(nrads) * (diameter / 2.0f)) + centerX;
            sy = (float) (Math.sin(nrads) * (diameter / 2.0f)) + centerY;
            nsx = (float) (Math.cos(nrads) * (diameter / 2.0f - (strokeWidth * 2))) + centerX;
            nsy = (float) (Math.sin(nrads) * (diameter / 2.0f - (strokeWidth * 2))) + centerY;
            canvas.drawLine(nsx, nsy, sx, sy, thinSeparatorPaint);
            drawHourLabel(i, canvas, clabelx, clabely);

        }
    }

    @Override
    public void drawHeader(Canvas canvas) {
        //draw labels on circle
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(timeLabels[4], centerX, centerY + diameter / 2.0f + textBounds.height() + padding + gap, labelPaint);
        canvas.drawText(timeLabels[0], centerX, top - padding - gap, labelPaint);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(timeLabels[6], left - gap - padding, centerY + textBounds.height() / 2.0f, labelPaint);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(timeLabels[2], centerX + diameter / 2.0f + padding + gap, centerY + textBounds.height() / 2.0f, labelPaint);

    }


}
