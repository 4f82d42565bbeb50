/*
 * Draws a circular dial of time slots and lets the user pick a duration by dragging around it.
 * setMode fixes the hour count, slot length and label set. onSizeChanged derives the dial geometry
 * and paint widths from the view width, and drawFooter draws the ticks and hour labels. Touch
 * handlers fill selectedSlots, and getTime turns the count of selected slots into a total. The
 * slot arrays, paints and geometry fields come from BaseScheduleView and are shared between these
 * steps.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvovex.internetbox.model.AllaTiaMode;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.ui.MobileUtils;

public class DurationScheduleView extends BaseScheduleView {

    /**
     * When true, drawCenter paints a filled circle containing the selection text.
     */
    public boolean showCenterLabel;
    /**
     * X position of the last label drawn by drawLabel; after a full drawFooter pass it holds the x
     * of the final label.
     */
    public double labelEdgeX;
    public AllaTiaMode mode;
    public float textScale;

    /**
     * Measures label 6 as the reference size for every label, so timeLabels must hold at least
     * seven entries here, which both label sets do. The bounds are then widened and heightened by
     * one density unit.
     */
    public DurationScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.getTextBounds(timeLabels[6], 0, timeLabels[6].length(), textBounds);
        textBounds.bottom += (int) density;
        textBounds.right += (int) density;
        scaleFactor = getResources().getFraction(com.dorvovex.internetbox.R.fraction.duration_schedule_view_scale_factor, 1, 1);
        textScale = getResources().getFraction(com.dorvovex.internetbox.R.fraction.duration_schedule_view_scale_factor, 1, 1);
    }

    /**
     * For each hour i, ang = i*15/getHoursVal()*π. In 12-hour mode 15/90 gives i*π/6, so 12 ticks
     * 30 degrees apart; in 24-hour mode 15/180 gives i*π/12, so 24 ticks 15 degrees apart. midAng
     * sits half a step later. Canvas angles run clockwise from the right, so i = 0 is at the 3
     * o'clock position.
     */
    @Override
    public void drawFooter(Canvas canvas) {
        for (int i = 0; i < hours; i++) {
            double ang = i * 15 / getHoursVal() * Math.PI;
            double midAng = (i * 15 + 7.5) / getHoursVal() * Math.PI;
            float lineStartX = centerX + (float) ((diameter / 2) * Math.cos(ang));
            float lineStartY = centerY + (float) ((diameter / 2) * Math.sin(ang));
            float lineBigStartX = centerX + (float) (((diameter / 2) - 2 * strokeWidth) * Math.cos(ang));
            float lineBigStartY = centerY + (float) (((diameter / 2) - 2 * strokeWidth) * Math.sin(ang));
            float lineEndX = centerX + (float) (((diameter / 2) + padding) * Math.cos(ang));
            float lineEndY = centerY + (float) (((diameter / 2) + padding) * Math.sin(ang));
            float midStartX = centerX + (float) ((diameter / 2 - 2 * strokeWidth) * Math.cos(midAng));
            float midStartY = centerY + (float) ((diameter / 2 - 2 * strokeWidth) * Math.sin(midAng));
            float lineMidEndX = centerX + (float) ((diameter / 2) * Math.cos(midAng));
            float lineMidEndY = centerY + (float) ((diameter / 2) * Math.sin(midAng));
            // The ring spans radius diameter/2 - 2*strokeWidth to diameter/2. The dark tick runs
            // from its inner edge to padding beyond the outer edge, the separator is redrawn over
            // the ring part, and the thin half-step mark crosses only the ring.
            canvas.drawLine(lineBigStartX, lineBigStartY, lineEndX, lineEndY, darkPaint);
            canvas.drawLine(lineBigStartX, lineBigStartY, lineStartX, lineStartY, separatorPaint);
            canvas.drawLine(midStartX, midStartY, lineMidEndX, lineMidEndY, thinSeparatorPaint);
            drawLabel(i, canvas, lineEndX, lineEndY);
        }
    }

    /**
     * Index 0 is the rightmost tick: indices 0 to 8 become 3 h to 11 h and 9 to 11 become 0 h to 2
     * h. That puts 0 h at index 9, angle 3π/2, the top of the dial.
     */
    public void buildTwelveHourLabels() {
        timeLabels = new String[12];
        for (int i = 0; i < 9; i++) {
            timeLabels[i] = i + 3 + " h";
        }
        for (int i = 9; i < timeLabels.length; i++) {
            timeLabels[i] = (i - 9) + " h";
        }
    }

    /**
     * Indices 0 to 17 become 6 to 23 and 18 to 23 start again at 0. That puts 0 at index 18, angle
     * 18π/12 = 3π/2, at the top.
     */
    public void buildTwentyFourHourLabels() {
        timeLabels = new String[24];
        for (int i = 0; i < 18; i++) {
            timeLabels[i] = 6 + i + " h";
        }
        for (int i = 18; i < timeLabels.length; i++) {
            timeLabels[i] = (i - 18) + "h";
        }
    }

    /**
     * Sets the red paint to fill on every call, even when nothing is drawn. The circle radius is
     * diameter/3.5, so a 700 px diameter gives 200.
     */
    @Override
    public void drawCenter(Canvas canvas, float cx, float cy) {
        redPaint.setStyle(Paint.Style.FILL);
        if (showCenterLabel) {
            int radius = (int) ((diameter) / 3.5);
            canvas.drawCircle(cx, cy, radius, redPaint);
            drawCenterText(canvas, radius);
        }
    }

    /**
     * selectionCount is passed to getString, so it must hold a string resource ID. Text wraps to
     * the width of the square inscribed in the circle: size = radius*0.5*√2, so radius 200 gives
     * size 141 and width 282. The layout is then shifted so that its height is centred on centerY.
     */
    public void drawCenterText(Canvas canvas, int radius) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(TypefaceUtils.getTypeface(com.dorvovex.internetbox.R.font.the_sans_b4_semilight));
        textPaint.setTextSize(textSize);
        String text = getResources().getString(selectionCount);
        int size = (int) ((radius * 0.5) * Math.sqrt(2.0));
        Rect textRect = new Rect((int) (centerX - size), (int) (centerY - size), (int) (centerX - size) + 2 * size, (int) (centerY - size) + 2 * size);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, textRect.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        canvas.save();
        float textY = centerY - (staticLayout.getHeight() / 2.0f);
        canvas.translate(textRect.left, textY);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Places the label on the tick's ray, 15% farther from the centre than the tick's outer end.
     * The text is centred on that point using the reference textBounds from label 6, not each
     * label's own size.
     */
    public void drawLabel(int i, Canvas canvas, float lineEndX, float lineEndY) {
        float labelX = (float) ((lineEndX - centerX) * 1.15 + centerX);
        float labelY = (float) ((lineEndY - centerY) * 1.15 + centerY);
        canvas.drawText(timeLabels[i], labelX - (textBounds.width() / 2.0f), labelY + (textBounds.height() / 2.0f), labelPaint);
        labelEdgeX = (lineEndX - centerX) * 1.15 + centerX;
    }

    /**
     * Left empty so this view draws no labels in this step; drawFooter draws the hour labels
     * instead.
     */
    @Override
    public void drawLabels(Canvas canvas) {
    }


    /**
     * The height limit h is scaleFactor times the offered height in landscape, or times the screen
     * height otherwise. If the offered height fits within h, the view takes all the offered space;
     * otherwise it is h tall and h + textPadding wide. Example: scaleFactor 0.5, a portrait screen
     * of 2000 and an offered height of 1800 give h = 1000, so the view is 1000 tall.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int textPadding = 2 * (textBounds.width() - textBounds.height());
        int h = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? (int) (this.scaleFactor * height) : (int) (MobileUtils.getScreenHeight(getContext()) * this.scaleFactor);
        if (height <= h) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(h + textPadding, h);
        }
    }

    /**
     * Everything derives from width. With width 1000, no padding and a 40 px wide label: diameter
     * 1000, padding 12.5, gap 10, then 1000 - 25 - 80 - 20 = 875, less 15% = 743.75. Padding and
     * gap come from the first diameter, before the reductions. left adds back padding, label
     * width, gap and 15% of the final radius, keeping the dial clear of labels drawn 1.15 times
     * farther out.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        float paddingTop = getPaddingTop();
        float paddingLeft = getPaddingLeft();
        diameter = width - (paddingLeft + getPaddingRight());
        padding = (float) (diameter * 0.0125);
        gap = (float) (diameter * 0.01);
        diameter = diameter - (2 * padding);
        diameter -= 2 * textBounds.width();
        diameter -= 2 * gap;
        diameter -= 0.15 * diameter;
        left = paddingLeft + padding + textBounds.width() + (float) (0.15 * (diameter / 2)) + gap;
        top = paddingTop + padding + textBounds.height() + gap + (float) (0.15 * (diameter / 2));
        centerX = left + diameter / 2.0f;
        centerY = top + diameter / 2.0f;
        // Ring paints are 2*strokeWidth wide and drawn on arcBounds, which is inset by one
        // strokeWidth, so the stroke spans from left to left + 2*strokeWidth. innerBounds is the
        // area inside that ring.
        strokeWidth = (float) (diameter * 0.07);
        unselectedPaint.setStrokeWidth(2 * strokeWidth);
        selectedPaint.setStrokeWidth(2 * strokeWidth);
        separatorPaint.setStrokeWidth((float) (diameter * 0.0075));
        darkPaint.setStrokeWidth(separatorPaint.getStrokeWidth());
        thinSeparatorPaint.setStrokeWidth((float) (diameter * 0.005));
        // Both are squares of side textBounds.height at the left padding edge: the on box sits
        // just below the dial bottom plus padding and gap, and the off box just above the dial
        // bottom plus padding.
        onLabelBounds = new RectF(paddingLeft, centerY + diameter / 2.0f + padding + gap, paddingLeft + textBounds.height(), centerY + diameter / 2.0f + padding + gap + textBounds.height());
        offLabelBounds = new RectF(paddingLeft, centerY + diameter / 2.0f + padding - textBounds.height(), paddingLeft + textBounds.height(), centerY + diameter / 2.0f + padding);
        arcBounds = new RectF(left + strokeWidth, top + strokeWidth, left + diameter - strokeWidth, top + diameter - strokeWidth);
        innerBounds = new RectF(left + 2 * strokeWidth, top + 2 * strokeWidth, left + diameter - 2 * strokeWidth, top + diameter - 2 * strokeWidth);
    }

    public AllaTiaMode getMode() {
        return mode;
    }

    /**
     * Sets hours to 24 only for MODE_24_H and to 12 for anything else, then rebuilds timeLabels so
     * their count matches; textBounds measured in the constructor is not remeasured.
     */
    public void setMode(AllaTiaMode mode) {
        this.mode = mode;
        hours = mode == AllaTiaMode.MODE_24_H ? 24 : 12;
        initTimeLabels();
    }

    /**
     * Handles the batched historical points in order before the current point, so a fast drag does
     * not skip slots. slotAt takes y before x. Each point goes to selectSlot in normal mode and to
     * toggleSlot in inverted mode.
     */
    @Override
    public void handleTouchMove(MotionEvent event) {
        int historySize = event.getHistorySize();
        for (int i = 0; i < historySize; ++i) {
            int selectedSlot = slotAt(event.getHistoricalY(i), event.getHistoricalX(i));
            if (!invertSelection) {
                selectSlot(selectedSlot);
            } else {
                toggleSlot(selectedSlot);
            }
        }
        int selectedSlot = slotAt(event.getY(), event.getX());
        if (!invertSelection) {
            selectSlot(selectedSlot);
        } else {
            toggleSlot(selectedSlot);
        }
        invalidate();
    }

    /**
     * Stops the listener from swiping while the dial is touched. In normal mode, dragValue records
     * the touched slot's state before the touch changes it, and selectSlot uses that value to
     * decide whether the drag fills or clears.
     */
    @Override
    public void handleTouchDown(MotionEvent event, int selectedSlot) {
        if (listener != null) {
            listener.setSwipeable(false);
        }
        if (!invertSelection) {
            dragValue = selectedSlots[selectedSlot];
            selectSlot(selectedSlot);
        } else {
            toggleSlot(selectedSlot);
        }
    }

    /**
     * Counts the selected slots and multiplies by the slot length from getValue: 4 slots give 4*15
     * = 60 in 12-hour mode and 4*30 = 120 in 24-hour mode.
     */
    public int getTime() {
        int slots = 0;
        for (int i = 0; i < selectedSlots.length; i++) {
            if (selectedSlots[i]) {
                slots++;
            }
        }
        int slotDuration = getValue();
        return slots * slotDuration;
    }

    /**
     * Returns 15 for MODE_12_H and 30 for anything else, including a null mode.
     */
    public int getValue() {
        return mode == AllaTiaMode.MODE_12_H ? 15 : 30;
    }

    /**
     * Together with the i*15 factor in drawFooter, this spaces the hours evenly around the circle:
     * 90 for MODE_12_H, 180 otherwise.
     */
    private double getHoursVal() {
        return mode == AllaTiaMode.MODE_12_H ? 90.0 : 180.0;
    }

    /**
     * Left empty, so this dial draws no icons.
     */
    @Override
    public void drawIcons(Canvas canvas) {
    }

    /**
     * Left empty, so this dial draws no header.
     */
    @Override
    public void drawHeader(Canvas canvas) {
    }

    /**
     * A null mode or MODE_24_H gets the 24-hour labels.
     */
    @Override
    public void initTimeLabels() {
        if (mode == AllaTiaMode.MODE_12_H) {
            buildTwelveHourLabels();
        } else {
            buildTwentyFourHourLabels();
        }
    }

    /**
     * Acts only on a slot not yet marked in touchedSlots. If the drag began on an unselected slot
     * (dragValue false), every slot from 0 up to this one is selected; otherwise every slot from
     * the last one down to this one is cleared. Example: 8 slots, dragValue false, slot 3 selects
     * slots 0 to 3. The fill branch marks the slot as touched, and the clear branch marks it
     * untouched.
     */
    @Override
    public void selectSlot(int selectedSlot) {
        if (!touchedSlots[selectedSlot]) {
            if (!dragValue) {
                for (int i = 0; i <= selectedSlot; i++) {
                    selectedSlots[i] = !dragValue;
                    touchedSlots[selectedSlot] = true;
                }
            } else {
                for (int i = selectedSlots.length - 1; i >= selectedSlot; i--) {
                    selectedSlots[i] = !dragValue;
                    touchedSlots[selectedSlot] = false;
                }
            }
        }
        invalidate();
    }
}
