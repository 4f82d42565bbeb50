/*
 * An edit text that helps hide the keyboard and detect taps outside itself. A host passes touch
 * events to hasHandledTouchOutside, which reports whether the touch fell inside this view or an
 * optional companion view and otherwise notifies the listener. Pressing Done or releasing Back
 * calls hideKeyboardAndCursor, which hides the keyboard and moves focus to the parent.
 * onAttachedToWindow makes that parent focusable so the move can succeed, and Lombok generates
 * accessors and equality for the two public fields.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CommonEditText extends AppCompatEditText {

    public interface OnTouchOutsideListener {
        void onTouchOutside();
    }

    /**
     * A view whose area also counts as inside, so touching it does not trigger the outside
     * listener.
     */
    public View viewToIgnoreTouchOutside;
    public OnTouchOutsideListener onTouchOutsideListener;

    public CommonEditText(Context context) {
        super(context);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private boolean isInsideIgnoredTouchArea(MotionEvent event) {
        // View touch area
        Rect outRect = new Rect();
        getGlobalVisibleRect(outRect);
        // The event's coordinates are compared with global visible rectangles, so the caller must
        // pass an event in that same coordinate space, such as one seen at the window level.
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        boolean isTouchInsideView = outRect.contains(touchX, touchY);
        if (isTouchInsideView) {
            return true;
        } else {
            if (viewToIgnoreTouchOutside == null) {
                return false;
            }
            // Ignored view touch area
            Rect ignoredOriginalRect = new Rect();
            viewToIgnoreTouchOutside.getGlobalVisibleRect(ignoredOriginalRect);
            return ignoredOriginalRect.contains(touchX, touchY);
        }
    }

    /**
     * Returns true when the touch was inside this view or the ignored view; false means the
     * outside listener, if set, has already been called.
     */
    public boolean hasHandledTouchOutside(MotionEvent event) {
        boolean isIgnoredTouchArea = isInsideIgnoredTouchArea(event);
        // Outside touch callback
        if (onTouchOutsideListener != null && !isIgnoredTouchArea) {
            onTouchOutsideListener.onTouchOutside();
        }
        return isIgnoredTouchArea;
    }

    public void hideKeyboardAndCursor() {
        // Clear focus and hide keyboard
        ActivityUtils.hideKeyboardAndClearCurrentFocus();
        // Change focus on parent
        ViewParent parent = getParent();
        // The parent is cast to a View, and giving it focus takes the cursor off this field.
        if (parent != null) {
            ((View) parent).requestFocus();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent != null) {
            ((View) parent).setFocusable(true);
            ((View) parent).setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            hideKeyboardAndCursor();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            int action = event.getAction();
            // Only the release acts, so one Back press hides once; the event still goes to super,
            // whose result is returned.
            if (action == KeyEvent.ACTION_UP) {
                hideKeyboardAndCursor();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
