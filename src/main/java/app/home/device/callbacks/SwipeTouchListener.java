/*
 * Routes single-finger touches on the device grid to the swipeable item under the pointer, but
 * only while the list is not scrolling. onInterceptTouchEvent picks the item on first contact,
 * records the down point and hands it down, move and up events. Returning true makes the
 * RecyclerView send the rest of the gesture to onTouchEvent, which only finishes it on up or
 * cancel. Both methods share activeHolder, and a touch that leaves the items or reaches a
 * different item resets the held item and drops it.
 */
package app.home.device.callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.device.viewholders.SwipeableHomeItemView;

/**
 * On touch listener for the device grid
 * Forwards touches to the swipeable home item under the pointer.
 */
public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Distance in pixels from the down point, on either axis, past which a move ends the swipe; a
     * drag from x 100 to x 135 gives 35 > 30 and ends it.
     */
    public final float touchSlop = 30;
    public float downX, downY;

    /**
     * Item that owns the current gesture, null between gestures; it must be non-null whenever
     * clearActiveHolder is called.
     */
    public SwipeableHomeItemView activeHolder;

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        if (e.getPointerCount() > 1) {
            return; //ignore multi touch
        }

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if(child != null && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
            if (!(vh instanceof SwipeableHomeItemView)) {
                return;
            }
            // The item under the pointer now takes over, so the up goes to the item where the
            // finger lifts.
            activeHolder = (SwipeableHomeItemView) vh;

            switch (e.getAction()) {

                case MotionEvent.ACTION_UP:
                    activeHolder.onTouchUp(e);
                    activeHolder = null;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearActiveHolder();
                    break;
            }
            return;
        }

        if (activeHolder != null) {
            clearActiveHolder();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        if (e.getPointerCount() > 1) {
            return false; //ignore multi touch
        }

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if(child != null && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
            if (!(vh instanceof SwipeableHomeItemView)) {
                return false;
            }

            SwipeableHomeItemView newHolder = (SwipeableHomeItemView) vh;
            // First contact adopts the item; reaching an item at another position resets the old
            // one and intercepts, so the rest of the gesture goes to onTouchEvent.
            if (activeHolder == null) {
                activeHolder = newHolder;
            } else if (activeHolder.getLayoutPosition() != newHolder.getLayoutPosition()) {
                clearActiveHolder();
                return true;
            }


            switch (e.getAction()) {

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    activeHolder.onTouchUp(e);
                    activeHolder = null;
                    return true;

                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    // The item's answer decides whether the RecyclerView takes over the gesture.
                    return activeHolder.onTouchDown(e);

                case MotionEvent.ACTION_MOVE:

                    float xDiff = Math.abs(downX - e.getX());
                    float yDiff = Math.abs(downY - e.getY());
                    if (xDiff > touchSlop || yDiff > touchSlop) {
                        //check the slop so scrolling is more strict
                        activeHolder.onSwipeEnd();
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    clearActiveHolder();
                    break;

                default:
                    break;
            }

            return false;
        }

        // The pointer is off every item or the list is scrolling, so a held swipe is reset.
        if (activeHolder != null) {
            clearActiveHolder();
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    public final void clearActiveHolder() {
        activeHolder.onSwipeReset();
        activeHolder = null;
    }

}
