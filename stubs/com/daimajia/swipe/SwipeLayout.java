// Stand-in for com.daimajia.swipe.SwipeLayout (daimajia AndroidSwipeLayout, not served by any registry).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) slides left under a horizontal drag to show the first child
 * (the bottom view, laid out at the right edge). Released past half the bottom view's width it
 * opens, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private boolean open;
    private float downX;
    private float downY;
    private float startOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isOpen() {
        return open;
    }

    /** Slides the surface aside, uncovering the bottom view. */
    public void open() {
        if (!open || getSurfaceOffset() != -getDragDistance()) {
            settle(true);
        }
    }

    /** Slides the surface back over the bottom view. */
    public void close() {
        if (open || getSurfaceOffset() != 0) {
            settle(false);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private float getSurfaceOffset() {
        View surface = getSurfaceView();
        return surface == null ? 0 : surface.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = handleTouch(ev);
        return handled || super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && swipeEnabled;
    }

    private boolean handleTouch(MotionEvent ev) {
        if (!swipeEnabled || getDragDistance() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceOffset();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging) {
                    if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
                        return false;
                    }
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        if (open) {
                            listener.onStartClose(this);
                        } else {
                            listener.onStartOpen(this);
                        }
                    }
                }
                float offset = Math.max(-getDragDistance(), Math.min(0, startOffset + dx));
                getSurfaceView().setTranslationX(offset);
                for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                    listener.onUpdate(this, (int) offset, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                    // This stub passes the drag distance in pixels as xvel and always 0 as yvel,
                    // whereas the library reports the release velocity here.
                    listener.onHandRelease(this, ev.getX() - downX, 0);
                }
                settle(getSurfaceOffset() < -getDragDistance() / 2f);
                return true;
            default:
                return false;
        }
    }

    private void settle(final boolean toOpen) {
        View surface = getSurfaceView();
        surface.animate().translationX(toOpen ? -getDragDistance() : 0).withEndAction(() -> {
            open = toOpen;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (toOpen) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }).start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the right drag edge is handled in this stub, with the first child always taken as
        // the bottom view, whereas the library also supports left, top and bottom edges, chosen
        // through attributes.
        if (getChildCount() >= 2) {
            // The bottom view sits at the right edge, uncovered as the surface moves left.
            View bottomView = getChildAt(0);
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(right - left - width, bottomView.getTop(), right - left, bottomView.getBottom());
        }
    }
}
