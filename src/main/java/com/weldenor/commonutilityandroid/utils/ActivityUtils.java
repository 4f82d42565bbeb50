/*
 * Static helpers that hide or show the soft keyboard and clear focus in the activity AppHolder
 * reports as current, taking the input method service from the application context. Calls that
 * need an activity do nothing when there is none. handleClickOutsideEditText is fed touch events
 * and, unless the sticky flag set through setIsStickyKeyboardEnabled is on, hides the keyboard and
 * drops focus when a press lands outside the focused EditText.
 */
package com.weldenor.commonutilityandroid.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldenor.commonutilityandroid.app.AppHolder;

public final class ActivityUtils {

    /**
     * While true, a touch outside the focused text field leaves the keyboard open.
     */
    private static boolean isStickyKeyboardEnabled;

    private ActivityUtils() {
    }

    public static void setIsStickyKeyboardEnabled(boolean enabled) {
        isStickyKeyboardEnabled = enabled;
    }

    public static void hideKeyboard() {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Without a focused view the decor view's window token is used, so the keyboard can still
        // be hidden for that window.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void clearCurrentFocus() {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    public static void hideKeyboardAndClearCurrentFocus() {
        // Hiding runs first, while the focused view still exists, so its window token is the one
        // used.
        hideKeyboard();
        clearCurrentFocus();
    }

    /**
     * Shows or hides the keyboard for the view that has the focus in the current activity.
     */
    public static void setKeyboardVisible(boolean visible) {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // A show request with nothing focused does nothing, since showSoftInput needs a view.
        if (visible && focus != null) {
            setKeyboardVisible(true, focus);
        } else if (!visible) {
            hideKeyboard();
        }
    }

    public static void setKeyboardVisible(boolean visible, View view) {
        if (visible) {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user.
            getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A touch that starts outside the focused text field closes the keyboard and drops the focus.
     */
    public static void handleClickOutsideEditText(MotionEvent motionEvent) {
        // Only the press that starts a gesture counts; moves and releases within the same gesture
        // are ignored.
        if (isStickyKeyboardEnabled || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        Activity activity = AppHolder.getCurrentActivity();
        View focus = activity != null ? activity.getCurrentFocus() : null;
        if (focus instanceof EditText) {
            Rect bounds = new Rect();
            // Global visible bounds are in screen coordinates, the same frame as getRawX and
            // getRawY: with a field at y 400..520, a press at y 900 hides the keyboard.
            focus.getGlobalVisibleRect(bounds);
            if (!bounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                hideKeyboardAndClearCurrentFocus();
            }
        }
    }

    private static InputMethodManager getInputMethodManager() {
        // The application context is used, so the service is found even when no activity is
        // current.
        return (InputMethodManager) AppHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
