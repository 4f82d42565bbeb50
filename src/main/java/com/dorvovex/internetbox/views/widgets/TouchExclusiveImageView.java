/*
 * An image view that can keep a chosen ancestor from taking over its touch gestures, and can be
 * measured as a square. A target set through setDisallowTouchInterceptionTarget is asked on every
 * dispatched event not to intercept; the equal-sides mode picks which measure spec is used for
 * both dimensions.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchExclusiveImageView extends AppCompatImageView {

    public ViewGroup disallowTouchInterceptionTarget;
    public EqualSidesMode equalSidesMode = EqualSidesMode.NONE;

    public TouchExclusiveImageView(Context context) {
        super(context);
    }

    public TouchExclusiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchExclusiveImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The framework resets a disallow request when a gesture ends, so it is made again on
        // every event, including the first of each new gesture; with a null target touches are
        // handled as usual.
        if (disallowTouchInterceptionTarget != null)
            disallowTouchInterceptionTarget.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public void setDisallowTouchInterceptionTarget(ViewGroup target) {
        disallowTouchInterceptionTarget = target;
    }

    public void setEqualSidesMode(EqualSidesMode equalSidesMode) {
        this.equalSidesMode = equalSidesMode;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // HEIGHT passes the height spec for both sides, so an exact height of 200 yields 200 by
        // 200; WIDTH does the same with the width spec, and NONE measures normally.
        switch (equalSidesMode) {
            case HEIGHT:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            case WIDTH:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    public enum EqualSidesMode {
        HEIGHT,
        WIDTH,
        NONE
    }
}
