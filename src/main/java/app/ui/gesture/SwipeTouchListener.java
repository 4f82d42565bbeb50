/*
 * Turns touch events on a view into left and right swipe callbacks: onTouch feeds each event to a
 * GestureDetector whose listener checks fling gestures and calls the empty, overridable
 * onSwipeLeft or onSwipeRight.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() { }

    public void onSwipeRight() { }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int THRESHOLD = 100;
        private static final int VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event keeps the detector tracking the gesture; otherwise
            // onFling would not be reported.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            float diffX = endEvent.getX() - startEvent.getX();
            float diffY = endEvent.getY() - startEvent.getY();

            // Detect horizontal swipes only
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > THRESHOLD && Math.abs(velocityX) > VELOCITY_THRESHOLD) {
                // For example, a fling from x 300 to x 150 with vertical drift 40 and horizontal
                // velocity -800 passes all three checks and gives diffX -150, so onSwipeLeft runs.
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
            return false;
        }
    }
}
