/*
 * Hands off from a one-shot intro animation to a looping one: when the first view's animation
 * ends, the listener hides that view, shows the second one and starts its playback.
 */
package app.home.icons;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class IntroToLoopListener implements Animator.AnimatorListener {
    public final LottieAnimationView hiddenView;
    public final LottieAnimationView shownView;

    public IntroToLoopListener(LottieAnimationView viewToRemove, LottieAnimationView viewToShow) {
        this.hiddenView = viewToRemove;
        this.shownView = viewToShow;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching first means a later replay of the same view does not trigger the swap again.
        hiddenView.removeAnimatorListener(this);
        hiddenView.setVisibility(View.INVISIBLE);
        shownView.setVisibility(View.VISIBLE);
        shownView.playAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
