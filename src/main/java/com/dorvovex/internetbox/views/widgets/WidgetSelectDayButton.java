/*
 * A button that carries a day number from its XML attributes and draws a green underline below its
 * text while selected. initPaints measures the text once with a bold typeface at construction and
 * loads the underline paint and paddings. onDraw uses those stored values to place the line around
 * the centred text.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AttributeSetUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;


public class WidgetSelectDayButton extends AppCompatButton {

    public Paint underlinePaint;
    /**
     * Measured at construction, so later text changes do not update it.
     */
    public Rect textBounds;
    public float underlinePadding;
    public float underlineSidePadding;

    /**
     * Read from the WidgetSelectDayButton styleable; WidgetSelectDay uses it as a ScheduleDay
     * ordinal.
     */
    public int day;

    public int getDay() {
        return day;
    }

    public WidgetSelectDayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void initPaints() {
        //rect paint
        Paint p = new Paint();
        p.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b7_bold));
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(getTextSize());
        textBounds = new Rect();
        String text = getText().toString();
        // Bounds are measured with the bold font rather than the button's own paint, so the
        // underline width follows that font's width of the text.
        p.getTextBounds(text, 0, text.length(), textBounds);

        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        // The underline is a 4 px stroke in the jade_green colour.
        underlinePaint.setStrokeWidth(4);
        underlinePaint.setColor(AppHolder.getColor(R.color.jade_green));

        underlinePadding = AppHolder.getDimension(R.dimen.widget_select_day_underline_padding);
        underlineSidePadding = AppHolder.getDimension(R.dimen.widget_select_day_underline_space_left_right);
    }

    public final void init(AttributeSet attrs) {

        day = AttributeSetUtils.getInt(attrs, R.styleable.WidgetSelectDayButton);

        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only a selected button gets the underline, so setSelected from WidgetSelectDay decides
        // which button draws it.
        if (isSelected()) {

            // Assumes the text is centred: a width of 100 and a text width of 40 give a start of
            // 30.
            final float textStartX = (getWidth() - textBounds.width()) / 2.0F;
            final float textStartY = (getHeight() - textBounds.height()) / 2.0F;

            // The line sits underlinePadding below the bottom of the text and reaches
            // underlineSidePadding past each side; with a side padding of 5, the example above
            // runs from 25 to 75.
            float underLineY = textStartY + textBounds.height() + underlinePadding;
            float startX = textStartX - underlineSidePadding;
            float endX = textStartX + textBounds.width() + underlineSidePadding;
            canvas.drawLine(startX, underLineY, endX, underLineY, underlinePaint);
        }
    }

    public WidgetSelectDayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


}
