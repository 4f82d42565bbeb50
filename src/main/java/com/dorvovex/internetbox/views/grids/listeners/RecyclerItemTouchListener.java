/*
 * Intercepts touches on a RecyclerView to drive HomeAnimatedView holders. Pressing a tile hands
 * the down event to its holder, and a move past 30 pixels stops its animation. Lifting the finger
 * passes the up event to the holder. activeView is shared by both callbacks and tracks the holder
 * under the current gesture. While intercepting, moving onto another item, scrolling or leaving
 * every item restarts the held view's animation and clears it. Multi-touch events are ignored.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.grids.viewholders.HomeAnimatedView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final float touchSlop = 30;
    HomeAnimatedView activeView;
    private float downX;
    private float downY;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events with a second finger down are left to the RecyclerView.
        if (e.getPointerCount() > 1) return false;

        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Only an idle list (scroll state 0) is handled, so during a scroll the else branch
        // restarts and drops any active view.
        if (null != childView && 0 == rv.getScrollState()) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);
            HomeAnimatedView view;
            if (null == childViewHolder || !(childViewHolder instanceof HomeAnimatedView))
                return false;

            view = (HomeAnimatedView) childViewHolder;
            if (null == activeView) activeView = view;
            else if (activeView.getLayoutPosition() != view.getLayoutPosition()) {
                clearActiveView();
                return true;
            }

            switch (e.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    //save down X Y coords for comparison in MOVE
                    downX = e.getX();
                    downY = e.getY();
                    return activeView.handleTouchDown(e);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    activeView.handleTouchUp(e);
                    activeView = null;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    //check if user really wants to move (beyond touch slop), if so stop the view
                    float currentX = e.getX();
                    float currentY = e.getY();
                    // Example: down at (100, 100) and a move to (135, 105) gives 35 > 30, so the
                    // animation stops; the view stays active until up or cancel.
                    if (Math.abs(downX - currentX) > touchSlop || Math.abs(downY - currentY) > touchSlop) {
                        activeView.stopAnimation();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearActiveView();
                // CANCEL falls through here after clearing, so the event is not intercepted.
                default:
                    return false;
            }
        } else if (null != activeView) clearActiveView();
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getPointerCount() > 1) return;

        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (null != childView && 0 == rv.getScrollState()) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);
            if (null == childViewHolder || !(childViewHolder instanceof HomeAnimatedView))
                return;

            // Unlike the intercept path, this replaces activeView with the holder under the finger
            // without restarting the previous one.
            activeView = (HomeAnimatedView) childViewHolder;

            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    activeView.handleTouchUp(e);
                    activeView = null;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearActiveView();
                default:
            }
        } else if (null != activeView) clearActiveView();
    }

    private void clearActiveView() {
        activeView.startAnimation();
        activeView = null;
    }
}
