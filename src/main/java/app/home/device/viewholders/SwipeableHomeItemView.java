/*
 * Base for swipeable home grid rows. Subclasses supply the container, the content view, a height
 * ratio and touch handlers, and isTouchInside combines them to test a touch. The public flags and
 * the ViewRevealAnimator are stored here for callers to read and set.
 */
package app.home.device.viewholders;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.animation.ViewRevealAnimator;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public abstract class SwipeableHomeItemView extends AbstractRecyclerItemView {

    public boolean locked;
    public boolean expanded;
    public boolean dragging;

    public ViewRevealAnimator gestureHelper;

    public SwipeableHomeItemView(View itemView) {
        super(itemView);
    }

    public abstract ViewGroup getContainer();

    public abstract double getHeightRatio();

    /**
     * Empty by default; a subclass overrides it only when it must react to a finished swipe.
     */
    public void onSwipeEnd() {

    }

    public abstract void onSwipeReset();

    public abstract View getContentView();

    /**
     * Checks whether the touch lies within the area spanned by the content view's height ratio.
     */
    public boolean isTouchInside(MotionEvent event) {
        int[] location = new int[2];
        // getLocationOnScreen gives the container's top-left in screen pixels, the same frame as
        // getRawX and getRawY. Subtracting the two turns the touch into container-relative
        // coordinates.
        getContainer().getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        float viewX = x - location[0];
        float viewY = y - location[1];

        View content = getContentView();

        float bottomHeightRange = (float) (content.getHeight() * getHeightRatio());
        // The left bound reaches 40% of the content height to the left of the content's x
        // position.
        float leftWidthRange = (float) (content.getX() - content.getHeight() * 0.4);

        // Only an upper limit on y and a lower limit on x are tested. Example: with content height
        // 200, ratio 0.5 and content x 300, a touch counts when y is below 100 and x is above 300
        // - 80 = 220.
        return bottomHeightRange > viewY && leftWidthRange < viewX;
    }

    public abstract boolean onTouchDown(MotionEvent event);

    public abstract void onTouchUp(MotionEvent event);
}
