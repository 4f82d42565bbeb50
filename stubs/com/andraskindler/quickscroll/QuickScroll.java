// Stand-in for com.andraskindler.quickscroll.QuickScroll (the QuickScroll library, not served by any registry).
package com.andraskindler.quickscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A bar beside a list: touching or dragging it picks the index letter under the finger, scrolls
 * the list to where that letter starts and shows the list's indicator there in a popup.
 */
public class QuickScroll extends View {

    public static final int BLUE_LIGHT = 0xFF33B5E5;
    public static final int BLUE_LIGHT_SEMITRANSPARENT = 0x8033B5E5;

    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdapterView<?> list;
    private Scrollable scrollable;
    private String currentSection;
    private String currentIndicator;
    private int fixedSizeEms;

    public QuickScroll(Context context) {
        this(context, null);
    }

    public QuickScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPopupColor(BLUE_LIGHT, BLUE_LIGHT_SEMITRANSPARENT, 1, 0xFFFFFFFF, 1);
    }

    /** Attaches the bar to list, whose adapter is scrollable; type and style pick the look. */
    public void init(int type, AdapterView<?> list, Scrollable scrollable, int style) {
        // In this stub the type and style arguments are ignored and the same popup is always
        // drawn, whereas in the QuickScroll library they choose the kind of scroller and the look
        // of its handle.
        this.list = list;
        this.scrollable = scrollable;
        currentSection = null;
        currentIndicator = null;
        invalidate();
    }

    /** Attaches again after the list or its contents changed. */
    public void reinit(int type, AdapterView<?> list, Scrollable scrollable, int style) {
        init(type, list, scrollable, style);
    }

    /** Makes the popup a fixed number of ems wide. */
    public void setFixedSize(int sizeEms) {
        fixedSizeEms = sizeEms;
        invalidate();
    }

    /** Popup background and border colours, border width in dp, text colour and text scale. */
    public void setPopupColor(int backgroundColor, int borderColor, int borderWidthDp, int textColor, float textSize) {
        popupPaint.setColor(backgroundColor);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidthDp,
                getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (list == null || scrollable == null || list.getAdapter() == null || list.getAdapter().getCount() == 0) {
            return false;
        }
        String[] sections = scrollable.getAllSections();
        if (sections == null || sections.length == 0 || getHeight() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * sections.length);
                String section = sections[Math.max(0, Math.min(sections.length - 1, index))];
                if (!section.equals(currentSection)) {
                    currentSection = section;
                    int position = scrollable.getScrollPosition(scrollable.getPositionForSection(section), 0);
                    list.setSelection(position);
                    currentIndicator = scrollable.getIndicatorForPosition(position, 0);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentSection != null) {
                    scrollable.onSectionChangeFinish();
                }
                currentSection = null;
                currentIndicator = null;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentIndicator == null) {
            return;
        }
        float width = fixedSizeEms > 0 ? Math.min(getWidth(), fixedSizeEms * textPaint.getTextSize()) : getWidth();
        float height = Math.min(getHeight(), textPaint.getTextSize() * 1.5f);
        float top = (getHeight() - height) / 2;
        RectF popup = new RectF(getWidth() - width, top, getWidth(), top + height);
        float radius = height / 4;
        canvas.drawRoundRect(popup, radius, radius, popupPaint);
        canvas.drawRoundRect(popup, radius, radius, borderPaint);
        canvas.drawText(currentIndicator, popup.centerX(),
                popup.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
