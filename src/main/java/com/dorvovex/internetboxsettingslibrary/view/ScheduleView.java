package com.dorvovex.internetboxsettingslibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetbox.model.ScheduleEntry;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Schedule view that draws a 24h ring split into half-hour blocks.
 * The user toggles blocks by touching or dragging over the ring, handled in onTouchEvent(MotionEvent).
 */
public class ScheduleView extends View {
    Paint ringOnPaint;
    Paint descriptionPaint;
    Paint ringOffPaint;
    RectF selectionBounds;
    RectF innerRingBounds;

    float circleCenterY;
    Paint hourLinePaint;
    Paint halfHourLinePaint;
    Paint shadowHourLinePaint;
    Paint labelPaint;
    float circleCenterX;
    String[] hours;
    float outerRingPadLeft;

    float shadowLineLenght;
    float diameter;

    float outerRingPadTop;

    float labelMargin;

    Rect textBounds;
    float ringThickness;
    /**
     * One flag per half-hour block, with index 0 at midnight at the top of the ring.
     */
    boolean[] selected;
    boolean firstBlockInMoveSelected;
    /**
     * Per-gesture flags, cleared on ACTION_UP.
     */
    boolean[] changedInThisMove;
    Bitmap midnightBitmap;
    Bitmap sunriseSunsetBitmap;
    Bitmap noonBitmap;
    boolean invertedSelection;
    String onLabel;
    RectF onLabelIcon;

    String offLabel;
    RectF offLabelIcon;
    boolean drawDescription;
    int offColor;
    int onColor;
    int textColor;
    float textSize;
    float density;
    OnScheduleChangedListener listener;

    /**
     * Creates an instance of the ScheduleView
     *
     * @param context Activity's context
     */
    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);

        int textSize;
        boolean colorsDefined;
        try {
            // The indexes are positions within R.styleable.ScheduleView, so they follow the order
            // of that array, not the order of these calls.
            invertedSelection = attributes.getBoolean(0, true);
            textSize = attributes.getInt(2, 10);
            onLabel = attributes.getString(3);
            offLabel = attributes.getString(4);
            drawDescription = attributes.getBoolean(1, true);
            // A missing color is detected with hasValue, so any color, opaque white included, is
            // accepted.
            colorsDefined = attributes.hasValue(5) && attributes.hasValue(6) && attributes.hasValue(7);
            offColor = attributes.getColor(6, -1);
            onColor = attributes.getColor(5, -1);
            textColor = attributes.getColor(7, -1);
        } finally {
            attributes.recycle();
        }

        if (!colorsDefined) {
            throw new IllegalArgumentException("You must define the colors via ScheduleView attributes!");
        }

        if (onLabel == null || offLabel == null) {
            throw new IllegalArgumentException("You must define the off and on labels via ScheduleView attributes!");
        }

        density = context.getResources().getDisplayMetrics().density;

        // The attribute is in dp; 10 at density 2 gives 20 px.
        this.textSize = textSize * density;

        //using current locale time format (e.g. 12h or 24h)
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        //labels are placed every 3 hours, starting at midnight
        GregorianCalendar calendar = new GregorianCalendar(1, 1, 1, 0, 0);

        //number of hour labels around the ring
        hours = new String[8];

        //generate the hours labels
        for (int i = 0; i < hours.length; i++) {
            // hours[k] holds 3 * k o'clock in the locale's format, e.g. hours[4] is noon.
            hours[i] = timeFormat.format(calendar.getTime());
            calendar.add(GregorianCalendar.HOUR_OF_DAY, 3);
        }
        // init needs the hour labels and the scaled textSize, so it has to stay after both are
        // set.
        init();
    }

    /**
     * Sets off label
     *
     * @param offLabel is the off label
     */
    public void setOffLabel(String offLabel) {
        // No redraw is requested; the new text shows on the next draw.
        this.offLabel = offLabel;
    }

    /**
     * Sets on label
     *
     * @param onLabel is the on label
     */
    public void setOnLabel(String onLabel) {
        this.onLabel = onLabel;

    }

    /**
     * Sets the listener that will get notified when schedule changes
     *
     * @param listener instance of the listener
     */
    public void setOnScheduleChangedListener(OnScheduleChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the schedule for this view
     *
     * @param schedules     list of schedules entries
     * @param reverseLabels state of the blocks not covered by an entry; blocks covered by an entry get the opposite state
     */
    public void setSchedule(List<ScheduleEntry> schedules, boolean reverseLabels) {
        // Every block is reset first, so no earlier state survives this call.
        for (int i = 0; i < selected.length; i++) {
            selected[i] = reverseLabels;
        }

        int start;
        int end;

        for (ScheduleEntry schedule : schedules) {
            // Times are seconds since midnight, and integer division by 1800 gives the block, e.g.
            // 7200 is block 4. The end rounds down and is exclusive, so an entry shorter than half
            // an hour can select nothing. Times must stay within 0 to 86400 to index the 48
            // blocks.
            start = schedule.getStartTime() / 1800;
            end = schedule.getEndTime() / 1800;
            for (int i = start; i < end; i++) {
                selected[i] = !reverseLabels;
            }
        }

        invalidate();
    }

    /**
     * Gets the current schedule as entries covering each run of unselected blocks.
     *
     * @return list of schedule entries
     */
    public List<ScheduleEntry> getSelectedSchedule() {
        // Only unselected blocks produce entries, so with every block selected the list is empty.
        // The result matches the entries given to setSchedule only when that call used
        // reverseLabels true.
        List<ScheduleEntry> schedules = new ArrayList<>();

        int start = -1;
        int end = -1;

        for (int i = 0; i < selected.length; i++) {
            if (!selected[i] && start != -1 && end != -1) {
                end++;
            } else if (!selected[i]) {
                start = i;
                end = i + 1;
            } else if (start != -1 && end != -1) {
                // Block indexes become seconds since midnight at 1800 per block, and the end is
                // exclusive. For example, a run over blocks 2 to 5 gives an entry from 3600 to
                // 10800.
                schedules.add(new ScheduleEntry(start * 30 * 60, end * 30 * 60));
                end = -1;
                start = end;
            }
        }
        // A run that reaches block 47 is closed here with an end of 86400. Runs never join across
        // midnight, so unselected blocks 46, 47, 0 and 1 come back as two entries.
        if (start != -1 && end != -1) {
            schedules.add(new ScheduleEntry(start * 30 * 60, end * 30 * 60));
        }
        return schedules;
    }

    //initialization

    private void init() {
        selected = new boolean[48];
        changedInThisMove = new boolean[48];
        textBounds = new Rect();

        noonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noon);
        midnightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.midnight);
        sunriseSunsetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise_sunset);

        hourLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourLinePaint.setColor(getContext().getResources().getColor(R.color.background_settings));
        // The copy is taken before the shadow color change, so half-hour lines keep the hour line
        // color.
        halfHourLinePaint = new Paint(hourLinePaint);

        shadowHourLinePaint = new Paint(hourLinePaint);
        shadowHourLinePaint.setColor(getContext().getResources().getColor(R.color.grey_settings));

        ringOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringOnPaint.setColor(onColor);
        ringOnPaint.setStyle(Paint.Style.STROKE);

        descriptionPaint = new Paint(ringOnPaint);
        descriptionPaint.setStyle(Paint.Style.FILL);
        ringOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringOffPaint.setColor(offColor);
        ringOffPaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(textColor);
        labelPaint.setTypeface(Typeface.SANS_SERIF);
        labelPaint.setTextSize(textSize);
        // The 6 o'clock label is the reference size for the whole layout, plus one density pixel
        // on the right and bottom.
        labelPaint.getTextBounds(hours[2], 0, hours[2].length(), textBounds);

        textBounds.bottom += (int) density;
        textBounds.right += (int) density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = calculateHeight(width);

        setMeasuredDimension(width, height);
    }

    private int calculateHeight(int width) {
        int textW = 2 * textBounds.width();
        int textH = 2 * textBounds.height();

        // The ring is square, so the height is the width less the extra room the side labels need
        // over the top and bottom ones. For example, width 400 with 40 x 12 text bounds gives 400
        // - (80 - 24) = 344.
        return width - (textW - textH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //calculate all paddings
        float padTop = getPaddingTop();
        float padLeft = getPaddingLeft();
        float padRight = getPaddingRight();

        //horizontal padding
        float xpad = padLeft + padRight;

        float ww = (float) w - xpad;

        //diameter starts as the available width
        diameter = ww;

        //length of the shadow tick lines outside the ring
        shadowLineLenght = (float) (diameter * 0.0125);
        //margin between ring, tick lines and labels
        labelMargin = (float) (diameter * 0.01);

        //outside the ring we draw the lines on both sides
        diameter = diameter - (2 * shadowLineLenght);

        //room for the hour labels on both sides
        diameter = diameter - (2 * textBounds.width());

        //and the label margins
        diameter = diameter - (2 * labelMargin);

        // Worked example: 400 px of width gives a shadow of 5 and a margin of 4. With 40 px wide
        // labels the diameter is 400 - 10 - 80 - 8 = 302, and the ring thickness is about 21.1.
        outerRingPadLeft = shadowLineLenght + padLeft + textBounds.width() + labelMargin;

        outerRingPadTop = shadowLineLenght + padTop + textBounds.height() + labelMargin;

        //center of the ring
        circleCenterX = outerRingPadLeft + diameter / 2;
        circleCenterY = outerRingPadTop + diameter / 2;

        //user clickable ring
        ringThickness = (float) (diameter * 0.07);

        //the stroke is centered on selectionBounds, so it spans from the outer edge inwards by twice the thickness
        ringOffPaint.setStrokeWidth(2 * ringThickness);
        ringOnPaint.setStrokeWidth(2 * ringThickness);

        //tick line widths
        hourLinePaint.setStrokeWidth((float) (diameter * 0.0075));
        shadowHourLinePaint.setStrokeWidth(hourLinePaint.getStrokeWidth());
        halfHourLinePaint.setStrokeWidth((float) (diameter * 0.005));

        offLabelIcon = new RectF(padLeft, circleCenterY + diameter / 2 + shadowLineLenght + labelMargin,
                textBounds.height() + padLeft,
                circleCenterY + diameter / 2 + shadowLineLenght + labelMargin + textBounds.height());

        // The on box has its bottom level with the outer tick ends under the ring; the off box
        // starts one label margin below that line.
        onLabelIcon = new RectF(padLeft, circleCenterY + diameter / 2 + shadowLineLenght - textBounds.height(),
                textBounds.height() + padLeft,
                circleCenterY + diameter / 2 + shadowLineLenght);

        selectionBounds = new RectF(outerRingPadLeft + ringThickness, outerRingPadTop + ringThickness, outerRingPadLeft + diameter - ringThickness,
                outerRingPadTop + diameter - ringThickness);

        innerRingBounds = new RectF(outerRingPadLeft + (2 * ringThickness), outerRingPadTop + (2 * ringThickness),
                outerRingPadLeft + diameter - (2 * ringThickness), outerRingPadTop + diameter - (2 * ringThickness));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //mark / unmark time blocks

        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                // drawArc measures from 3 o'clock clockwise, and 48 blocks of 7.5 degrees make the
                // full 360.
                canvas.drawArc(selectionBounds, (float) (i * 7.5 - 90),//its -90 because the circle start must be rotated by -90.
                        7.5f,
                        false,
                        ringOnPaint);
            } else {
                canvas.drawArc(selectionBounds, (float) (i * 7.5 - 90),//its -90 because the circle start must be rotated by -90.
                        7.5f,
                        false,
                        ringOffPaint);
            }
        }

        //draw labels & indicator lines
        for (int i = 0; i < 24; i++) {
            //angles of the hour and the half hour tick
            double radUp = (i * 15) / 180.0 * Math.PI;
            double radMid = ((7.5 + i * 15) / 180.0 * Math.PI);

            //outer end of the tick on the ring
            float posx = ((float) (diameter / 2.0f * Math.cos(radUp)) + circleCenterX);
            float posy = ((float) (diameter / 2.0f * Math.sin(radUp)) + circleCenterY);

            //inner end of the tick on the ring
            float labelx = (float) (((diameter / 2.0f) - (2 * ringThickness)) * Math.cos(radUp)) + circleCenterX;
            float labely = (float) (((diameter / 2.0f) - (2 * ringThickness)) * Math.sin(radUp)) + circleCenterY;

            float labelShadowx = (float) (((diameter / 2.0f) + (shadowLineLenght)) * Math.cos(radUp)) + circleCenterX;
            float labelShadowy = (float) (((diameter / 2.0f) + (shadowLineLenght)) * Math.sin(radUp)) + circleCenterY;

            //draw the shadow hour line reaching outside the ring
            canvas.drawLine(labelx, labely, labelShadowx, labelShadowy, shadowHourLinePaint);

            //draw hour lines indicating hour limits
            canvas.drawLine(labelx, labely, posx, posy, hourLinePaint);

            //draw half hour lines indicating half hour limits
            posx = (float) (diameter / 2.0f * Math.cos(radMid)) + circleCenterX;
            posy = (float) (diameter / 2.0f * Math.sin(radMid)) + circleCenterY;

            labelx = (float) ((diameter / 2.0f - (2 * ringThickness)) * Math.cos(radMid)) + circleCenterX;
            labely = (float) ((diameter / 2.0f - (2 * ringThickness)) * Math.sin(radMid)) + circleCenterY;

            canvas.drawLine(labelx, labely, posx, posy, halfHourLinePaint);

            float textMargin = 0;
            // Angles in this loop start at 3 o'clock on the screen. So i == 0 is the 6:00 tick,
            // and i == 3, 9, 15 and 21 are the 9:00, 15:00, 21:00 and 3:00 ticks. That is why they
            // draw hours[3], hours[5], hours[7] and hours[1].
            if ((i == 3)) {
                textMargin = labelMargin;
                labelPaint.setTextAlign(Paint.Align.LEFT);

                // Labels below the center are moved down by one text height so they hang under the
                // tick end; labels above it sit on the tick end.
                canvas.drawText(hours[3], labelShadowx + textMargin, labelShadowy + textBounds.height(), labelPaint);

            } else if ((i == 9)) {
                textMargin = -labelMargin;
                labelPaint.setTextAlign(Paint.Align.RIGHT);

                canvas.drawText(hours[5], labelShadowx + textMargin, labelShadowy + textBounds.height(), labelPaint);
            } else if ((i == 15)) {
                textMargin = -labelMargin;
                // No alignment is set here. This label reuses the RIGHT alignment left by i == 9,
                // so these branches must keep their order.
                canvas.drawText(hours[7], labelShadowx + textMargin, labelShadowy, labelPaint);
            } else if ((i == (21))) {
                textMargin = labelMargin;
                labelPaint.setTextAlign(Paint.Align.LEFT);

                canvas.drawText(hours[1], labelShadowx + textMargin, labelShadowy, labelPaint);
            }
        }

        //labels needs to be aligned to proper side to show right label
        labelPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(hours[4], circleCenterX, circleCenterY + diameter / 2.0f + textBounds.height() + shadowLineLenght + labelMargin, labelPaint);
        canvas.drawText(hours[0], circleCenterX, outerRingPadTop - shadowLineLenght - labelMargin, labelPaint);
        labelPaint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(hours[6], outerRingPadLeft - labelMargin - shadowLineLenght, circleCenterY + (textBounds.height() / 2), labelPaint);

        labelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(hours[2], circleCenterX + diameter / 2.0f + shadowLineLenght + labelMargin, circleCenterY + (textBounds.height() / 2), labelPaint);

        //draw icons for midnight and noon
        canvas.drawBitmap(midnightBitmap,
                circleCenterX - (noonBitmap.getWidth() / 2), circleCenterY - diameter / 2.0f + (2 * ringThickness) + labelMargin, labelPaint);
        canvas.drawBitmap(noonBitmap,
                circleCenterX - (midnightBitmap.getWidth() / 2), circleCenterY + diameter / 2.0f - (2 * ringThickness) - labelMargin - midnightBitmap.getHeight(), labelPaint);

        //draw icons for sunrise and sunset
        canvas.drawBitmap(sunriseSunsetBitmap,
                circleCenterX + (diameter / 2.0f - 2 * ringThickness) - sunriseSunsetBitmap.getWidth() - labelMargin, circleCenterY - sunriseSunsetBitmap.getHeight() / 2, labelPaint);
        canvas.drawBitmap(sunriseSunsetBitmap,
                circleCenterX - (diameter / 2.0f - 2 * ringThickness) + labelMargin, circleCenterY - sunriseSunsetBitmap.getHeight() / 2, labelPaint);

        if (drawDescription) {
            descriptionPaint.setColor(ringOffPaint.getColor());
            canvas.drawRect(offLabelIcon, descriptionPaint);
            descriptionPaint.setColor(ringOnPaint.getColor());
            canvas.drawRect(onLabelIcon, descriptionPaint);

            // labelPaint is recolored for the legend and set back to textColor afterwards. Without
            // that, the next frame would draw the hour labels in the on color.
            labelPaint.setColor(ringOffPaint.getColor());
            canvas.drawText(offLabel, offLabelIcon.right + labelMargin, offLabelIcon.bottom, labelPaint);
            labelPaint.setColor(ringOnPaint.getColor());
            canvas.drawText(onLabel, onLabelIcon.right + labelMargin, onLabelIcon.bottom, labelPaint);
            labelPaint.setColor(textColor);
        }

    }

    /**
     * Takes y before x. The angle runs from the touch towards the center and is turned into
     * degrees clockwise from the top. A touch straight above the center gives 90 - 90 = 0, which
     * is block 0. A touch straight right of it gives 180 - 90 = 90, block 12. A touch straight
     * left gives 0 - 90 + 360 = 270, block 36.
     */
    private int getTouchedBlock(float y, float x) {
        //convert the touch angle to degrees starting at the top of the ring,
        //then to a half-hour block index (7.5 degrees each)
        double radians = Math.atan2(circleCenterY - y, circleCenterX - x);
        radians = (radians / Math.PI) * 180 - 90;
        if (radians < 0) {
            radians = radians + 360;
        }
        radians = radians / 7.5;

        return (int) radians;
    }

    private void selectTouchedBlocksWithInversion(int index) {
        // Each block flips at most once per gesture, so dragging back over it does not undo the
        // change until ACTION_UP clears the flags.
        if (!changedInThisMove[index]) {
            selected[index] = !selected[index];
            changedInThisMove[index] = true;
        }
        invalidate();
    }

    private void selectTouchedBlocksWithoutInversion(int index) {
        // Every block crossed in the gesture takes the opposite of the state the first block had
        // at ACTION_DOWN.
        if (!changedInThisMove[index]) {
            selected[index] = !firstBlockInMoveSelected;
            changedInThisMove[index] = true;
        }
        invalidate();
    }

    //method which handles all gestures touch events
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events outside the ring band are consumed but otherwise ignored, except ACTION_UP, which
        // always clears the per-gesture flags and calls the listener.
        if (event.getAction() != MotionEvent.ACTION_UP && !isMotionEventInBounds(event.getX(), event.getY())) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int currentBlockTouched = getTouchedBlock(event.getY(), event.getX());
                if (!invertedSelection) {
                    // This must be read before the first block changes; afterwards the entry holds
                    // the new state.
                    firstBlockInMoveSelected = selected[currentBlockTouched];

                    selectTouchedBlocksWithoutInversion(currentBlockTouched);
                } else {
                    selectTouchedBlocksWithInversion(currentBlockTouched);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int size = event.getHistorySize();

                //also process the historical points batched into this move event
                for (int i = 0; i < size; i++) {
                    currentBlockTouched = getTouchedBlock(event.getHistoricalY(i), event.getHistoricalX(i));

                    if (!invertedSelection) {
                        selectTouchedBlocksWithoutInversion(currentBlockTouched);
                    } else {
                        selectTouchedBlocksWithInversion(currentBlockTouched);
                    }
                }

                currentBlockTouched = getTouchedBlock(event.getY(), event.getX());

                if (!invertedSelection) {
                    selectTouchedBlocksWithoutInversion(currentBlockTouched);
                } else {
                    selectTouchedBlocksWithInversion(currentBlockTouched);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Clears the once-per-gesture flags. The listener is called on every finger-up,
                // even when no block changed.
                changedInThisMove = new boolean[48];
                if (listener != null) {
                    listener.onScheduleChanged(this);
                }
                break;
        }

        return true;
    }

    private boolean isMotionEventInBounds(float x, float y) {
        double distance = Math.sqrt(Math.pow(circleCenterX - x, 2) + Math.pow(circleCenterY - y, 2));

        // The accepted band runs from one ring thickness inside the drawn ring to two thicknesses
        // outside its outer edge. With a diameter of 302, the band is about 87.6 to 193.3 px from
        // the center.
        float max = diameter / 2.0f + (2 * ringThickness);
        float min = ((diameter / 2.0f) - (3 * ringThickness));

        return min < distance && distance < max;
    }

    /**
     * Callback used to determine when the schedule selected by the user changes
     */
    public interface OnScheduleChangedListener {
        /**
         * Called with this ScheduleView on each ACTION_UP.
         */
        void onScheduleChanged(View view);
    }
}
