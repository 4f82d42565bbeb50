/*
 * Chains animations. Registered as the listener of one animation, it starts the stored
 * AnimationSet when that animation ends and takes no action on start or repeat events.
 */
package app.lorvivia;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

/**
 * Starts the given animation set once the listened animation has ended.
 */
public class AnimationSetStarter implements Animation.AnimationListener {

    public final LorviViaView view;

    public final AnimationSet animationSet;

    public AnimationSetStarter(LorviViaView view, AnimationSet animationSet) {
        this.view = view;
        this.animationSet = animationSet;
    }

    /**
     * Only the end event matters for chaining, so start needs no action.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on every end event, so the set starts again each time the listened animation ends.
        animationSet.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
