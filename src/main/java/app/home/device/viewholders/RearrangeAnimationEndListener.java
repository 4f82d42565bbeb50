/*
 * When the rearrange tile's scale animation ends, tells the tile animation listener of the
 * holder's bound HomeRearrangeDeviceItem that the animation is complete.
 */
package app.home.device.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RearrangeAnimationEndListener extends AnimatorListenerAdapter {
    public final RearrangeHomeDeviceViewHolder owner;

    public RearrangeAnimationEndListener(RearrangeHomeDeviceViewHolder owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Tells the item's tile animation listener once the scale animation ends.
        owner.getRearrangeItem().getTileAnimationListener().onComplete();
    }
}
