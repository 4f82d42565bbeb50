/*
 * Scales a view up or back down, optionally sliding and enlarging a second overlay view at the
 * same time, and fades the main view out after a hide when no callback is stored. Each show or
 * hide cancels the running set, builds a new AnimatorSet from the scale and slide builders,
 * attaches one listener, then stores the set in animatorSet so the next call can cancel it. The
 * callback given to a show is kept and reused by later hides.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.data.AppDataManager;
import androidx.core.view.ViewCompat;

public class ViewRevealAnimator {
    /**
     * Set by the latest show and read by later hides; whether it is null decides if a hide fades
     * the view out.
     */
    public AnimationCallback callback;
    public AnimatorSet animatorSet;
    /**
     * Read only when an animation starts: while false, the listener forces the view's alpha to 1.
     */
    public boolean visible;

    /**
     * Target scale and duration in ms; the scale is also used as the translationZ target, so UP
     * lifts the view by 1.15.
     */
    enum ScaleStep {UP(1.15f, 200), UP_OVER(1.5f, 200), DOWN(1f, 100);
        public final float scale;
        public final int duration;

        ScaleStep(float scale, int duration) {
            this.scale = scale;
            this.duration = duration;
        }
    }

    enum SlideDirection {

        UP(200), UP_OVER(200), DOWN(100);

        public final int duration;

        SlideDirection(int duration) {
            this.duration = duration;
        }
    }

    public void setVisible(final boolean isVisible) {
        this.visible = isVisible;
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet also reports an end to
     * its listeners, which would fade the view or fire the old callback.
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    public final AnimatorSet createScaleAnimator(final View animView, final ScaleStep step, boolean scaleZ) {
        final ObjectAnimator animX = ObjectAnimator.ofFloat(animView, "scaleX", step.scale);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(animView, "scaleY", step.scale);
        animX.setDuration(step.duration);
        animY.setDuration(step.duration);
        final AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(animX).with(animY);
        // translationZ starts alongside X and Y; overlay views pass false so only the main view is
        // raised.
        if (scaleZ) {
            ObjectAnimator animZ = ObjectAnimator.ofFloat(animView, "translationZ", step.scale);
            animZ.setDuration(step.duration);
            animationSet.playTogether(animZ);
        }
        // Set on the whole set so every child animator uses the same easing.
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animationSet;
    }

    /**
     * Negative translationY moves up: 30 px in small tile mode, 45 px otherwise.
     */
    public final float getOverDistance() {
        return AppDataManager.getInstance().isSmartHomeTilesSmallMode() ? -30f : -45f;
    }

    public final AnimatorSet createSlideAnimator(final View animView, final SlideDirection direction) {
        // UP starts from half the height (integer division, so 201 gives 100) and ends at 0;
        // UP_OVER rises from 0 past rest; DOWN gives one value, so it animates from the current
        // offset back to 0.
        final ObjectAnimator animX = ObjectAnimator.ofFloat(animView, "translationY",
            direction == SlideDirection.UP ? new float[]{animView.getHeight() / 2, 0}
            : direction == SlideDirection.UP_OVER ? new float[]{0, getOverDistance()}
            : new float[]{0}
        );
        animX.setDuration(direction.duration);
        final AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(animX);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animationSet;
    }

    public void showWithCallback(View animView, AnimationCallback callback) {
        showWithOverlay(animView, null, false, callback);
    }

    public void showWithOverlay(View animView, View slideView, boolean shouldScaleSlideView, AnimationCallback callback) {
        this.callback = callback;
        cancelAnimation();
        // Raised in z-order so the enlarged view draws over its siblings.
        animView.bringToFront();
        final AnimatorSet scaleAnimator = createScaleAnimator(animView, ScaleStep.UP, true);
        // The overlay effect runs only when requested and a view is given; it grows to 1.5 and
        // rises over the same 200 ms as the main view.
        if (shouldScaleSlideView && slideView != null) {
            scaleAnimator.playTogether(createSlideAnimator(slideView, SlideDirection.UP_OVER));
            scaleAnimator.playTogether(createScaleAnimator(slideView, ScaleStep.UP_OVER, false));
        }

        // hideOnEnd is false, so a show never fades the view out at its end.
        scaleAnimator.addListener(new ViewAnimatorListener(animView, false, callback));
        animatorSet = scaleAnimator;
        scaleAnimator.start();
    }

    public void hide(View animView) {
        hideWithOverlay(animView, (View) null, false);
    }

    public void hideWithOverlay(View animView, View slideView, boolean shouldReturnFromOverEffect) {
        cancelAnimation();
        animView.bringToFront();
        final AnimatorSet scaleAnimator = createScaleAnimator(animView, ScaleStep.DOWN, true);
        if (slideView != null) {
            // After an over effect the overlay drops back from its raised offset to 0; otherwise
            // it slides up from half its height.
            scaleAnimator.playTogether(createSlideAnimator(slideView, shouldReturnFromOverEffect ? SlideDirection.DOWN : SlideDirection.UP));
            scaleAnimator.playTogether(createScaleAnimator(slideView, ScaleStep.DOWN, false));
        }
        // Fades out at the end only when no show callback is stored; otherwise the stored callback
        // runs again instead.
        scaleAnimator.addListener(new ViewAnimatorListener(animView, callback == null, callback));
        animatorSet = scaleAnimator;
        scaleAnimator.start();
    }

    public interface AnimationCallback {
        void onComplete();
    }

    /**
     * Applies alpha at the start and end of one set and forwards the end to its callback;
     * cancelAnimation detaches it before stopping the set.
     */
    private class ViewAnimatorListener implements Animator.AnimatorListener {

        public View view;
        public boolean hideOnEnd;
        public AnimationCallback callback;

        public ViewAnimatorListener(View view, boolean hideOnEnd, AnimationCallback animationCallback) {
            this.view = view;
            this.hideOnEnd = hideOnEnd;
            this.callback = animationCallback;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (!ViewRevealAnimator.this.visible) {
                ViewCompat.setAlpha(view, 1.0f);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Final visual values if a call to end/cancel is made
            if (hideOnEnd) {
                ViewCompat.setAlpha(view, 0.0f);
            }
            // Runs on a normal end; after cancelAnimation this listener is detached, so it does
            // not run.
            if (callback != null) callback.onComplete();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Keep the final visual states
            if (hideOnEnd) {
                ViewCompat.setAlpha(view, 0.0f);
            }
        }

        @Override
        public void onAnimationRepeat(final Animator animation) {
        }
    }
}
