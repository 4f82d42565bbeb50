/*
 * Value-animator update listener that copies each frame's animated value onto the alpha of the
 * given action holder's container view.
 */
package app.camera.events.actions;

import android.animation.ValueAnimator;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSwitchableAnimatedItemAction;

public class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final public VHSwitchableAnimatedItemAction action;

    public AlphaAnimatorUpdateListener(VHSwitchableAnimatedItemAction action) {
        this.action    = action;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator that produces Float values; any other value type throws
        // ClassCastException here.
        this.action.container.setAlpha((Float) animator.getAnimatedValue());
    }
}
