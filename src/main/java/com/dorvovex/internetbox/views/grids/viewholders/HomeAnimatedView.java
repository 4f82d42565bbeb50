/*
 * Abstract base for home grid tiles that can animate and react to touch. Subclasses supply the
 * tile view, the container it sits in and a height ratio. isTouchOnTile combines these with the
 * touch's screen coordinates to decide whether a press counts as on the tile.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.animations.TileAnimation;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public abstract class HomeAnimatedView extends AbstractRecyclerItemView {

    protected TileAnimation tileAnimation;

    protected boolean isAnimating;
    protected boolean isSelected;
    protected boolean isPressed;

    public HomeAnimatedView(View itemView) {
        super(itemView);
    }

    public abstract void startAnimation();

    public abstract boolean handleTouchDown(MotionEvent motionEvent);

    public void stopAnimation() {
    }

    public abstract void handleTouchUp(MotionEvent motionEvent);

    /**
     * Converts the raw touch point into an offset from the container's on-screen origin. The touch
     * counts when that offset lies above the tile height times the ratio and to the right of the
     * tile's x minus 40% of its height. For example, with height 200, ratio 0.5 and x 100, a touch
     * at offset (30, 90) passes because 90 < 100 and 30 > 20.
     */
    protected boolean isTouchOnTile(MotionEvent motionEvent) {
        int[] location = new int[2];
        getTileContainer().getLocationOnScreen(location);
        float tileTopRelativeToScreen = motionEvent.getRawY() - location[1];
        float tileLeftRelativeToScreen = motionEvent.getRawX() - location[0];

        View view = getTileView();
        float checkTopRelativeToTile = (float) (view.getHeight() * getTileHeightRatio());
        float checkLeftRelativeToTile = (float) (view.getX() - view.getHeight() * .40);

        return (checkTopRelativeToTile > tileTopRelativeToScreen) && (checkLeftRelativeToTile < tileLeftRelativeToScreen);
    }

    protected abstract double getTileHeightRatio();

    protected abstract View getTileView();

    protected abstract ViewGroup getTileContainer();
}
