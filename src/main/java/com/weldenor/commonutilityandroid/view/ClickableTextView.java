/*
 * A text view that raises a long click after the finger has stayed down for a set time. A touch
 * down posts performLongClick on a handler after timeout milliseconds, and lifting or cancelling
 * the touch removes it. The two setOnLongClickListener overloads set that delay, 2000 ms by
 * default.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {
    public final long DEFAULT_LONG_CLICK_TIMEOUT = 2000;
    public final static long CUSTOM_LONG_CLICK_TIMEOUT = 5000;
    /**
     * Milliseconds the touch must be held before the long click fires.
     */
    public long timeout = DEFAULT_LONG_CLICK_TIMEOUT;

    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();
    public Runnable actionOnLongClick = new Runnable() {
        @Override
        public void run() {
            performLongClick();
        }
    };

    public ClickableTextView(Context context) {
        super(context);
        setClickable(true);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Movement does not cancel the pending long click; only up or cancel does.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.postDelayed(actionOnLongClick, timeout);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(actionOnLongClick);
                break;
        }
        // super is not called, so the text view's own click and long-click detection never runs
        // and every touch is consumed here.
        return true;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        timeout = DEFAULT_LONG_CLICK_TIMEOUT;
    }

    public void setOnLongClickListener(OnLongClickListener l, long timeout) {
        super.setOnLongClickListener(l);
        this.timeout = timeout;
    }
}
