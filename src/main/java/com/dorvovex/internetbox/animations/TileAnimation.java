/*
 * Runs press-style scale animations on a tile view, which can be paired with a second view that
 * rises and grows (expand) or slides back to rest (enter or exit). Each instance runs one
 * AnimatorSet at a time. Every play method first cancels the current set, with its listeners
 * detached, then builds and starts a new one. The listener passed to playScaleUpWithExpand is
 * remembered, and later scale-downs report their end to it. Without one, a scale-down uses a
 * listener that makes the target transparent when it ends.
 */
package com.dorvovex.internetbox.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.dorvovex.internetbox.appdata.AppDataManager;

public class TileAnimation {
    private AnimatorSet currentAnimator;

    private final int scaleUpDuration = 200;
    private final int scaleDownDuration = 100;

    private final int translateDuration = 200;

    private final float scaleUpFactor = 1.15f;
    private final float normalScale = 1;
    private final float expandScale = 1.5f;

    private final float translationDefault = -45;
    private final float translationAlt = -30;

    private boolean suppressAlpha;

    @Nullable private TileAnimationListener listener;

    /**
     * Chooses a lift of -30 px in small-tile mode and -45 px otherwise.
     */
    private float getTranslationDistance() {
        return AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode() ? translationAlt : translationDefault;
    }

    public TileAnimation() {
    }

    public void setSuppressAlpha(boolean suppressAlpha) {
        this.suppressAlpha = suppressAlpha;
    }

    /**
     * Listeners are removed before cancel, so the old set fires no cancel or end callbacks: no
     * alpha reset and no finish report.
     */
    public void cancelCurrentAnimation() {
        if (currentAnimator != null) {
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();;
        }
    }

    /**
     * Animates from the current scale up to 1.15 over 200 ms, so a restart goes on from wherever
     * the cancelled set left the view.
     */
    AnimatorSet createScaleUpAnimator(View view) {
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", scaleUpFactor);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", scaleUpFactor);
        scaleUpX.setDuration(scaleUpDuration);
        scaleUpY.setDuration(scaleUpDuration);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleUpX).with(scaleUpY);
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

        return scaleUp;
    }

    /**
     * Brings both axes back to scale 1 over 100 ms.
     */
    AnimatorSet createScaleDownAnimator(View view) {
        final ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1);
        final ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1);
        scaleDownX.setDuration(scaleDownDuration);
        scaleDownY.setDuration(scaleDownDuration);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());

        return scaleDown;
    }

    /**
     * Slides up from half the view height to 0 over 200 ms while scaling back to 1; a height of
     * 200 starts the view 100 px down. The integer division rounds odd heights down.
     */
    AnimatorSet createEnterAnimator(View view) {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY",
                view.getHeight() / 2, 0);
        translateY.setDuration(translateDuration);

        AnimatorSet enterDown = new AnimatorSet();
        enterDown.play(translateY).with(createScaleDownAnimator(view));
        enterDown.setInterpolator(new AccelerateDecelerateInterpolator());

        return enterDown;
    }

    /**
     * Moves from the current translation back to 0 in 100 ms, scaling back to 1 at the same time.
     */
    AnimatorSet createExitAnimator(View view) {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", 0);
        translateY.setDuration(scaleDownDuration);

        AnimatorSet enterDown = new AnimatorSet();
        enterDown.play(translateY).with(createScaleDownAnimator(view));
        enterDown.setInterpolator(new AccelerateDecelerateInterpolator());

        return enterDown;
    }

    /**
     * Over 200 ms, lifts from 0 to the mode's lift distance and grows both axes to 1.5.
     */
    AnimatorSet createExpandAnimator(View view) {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", 0, getTranslationDistance());
        translateY.setDuration(translateDuration);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", expandScale);
        scaleDownY.setDuration(translateDuration);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", expandScale);
        scaleDownX.setDuration(translateDuration);

        final AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(translateY).with(scaleDownY).with(scaleDownX);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());

        return scaleDown;
    }

    public void playScaleUp(@NonNull View target, @Nullable TileAnimationListener listener) {
        playScaleUpWithExpand(target, null, false, listener);
    }

    public void playScaleUpWithExpand(@NonNull View target,
                                      @Nullable View expandTarget,
                                      boolean expand,
                                      @Nullable TileAnimationListener listener) {
        // Stored even when null, which clears the listener that later scale-downs would report to.
        this.listener = listener;

        cancelCurrentAnimation();

        currentAnimator = createScaleUpAnimator(target);
        // The expand runs only when the flag is set and a target is given; playTogether then runs
        // it alongside the scale-up.
        if (expand && expandTarget != null) {
            currentAnimator.playTogether(createExpandAnimator(expandTarget));
        }
        // With resetAlpha false, the tile stays visible after scaling up.
        currentAnimator.addListener(new EvaluationAnimationListener(target, false, listener));
        currentAnimator.start();
    }

    public void playScaleDown(@NonNull View target) {
        playScaleDownWithTranslate(target, null, false);
    }

    public void playScaleDownWithTranslate(@NonNull View target, @Nullable View translateTarget, boolean exit) {
        cancelCurrentAnimation();

        currentAnimator = createScaleDownAnimator(target);

        if (translateTarget != null) {
            if (exit) {
                currentAnimator.playTogether(createExitAnimator(translateTarget));
            } else {
                currentAnimator.playTogether(createEnterAnimator(translateTarget));
            }
        }

        // With a stored listener, the target keeps its alpha and the end is reported. Without one,
        // the target is made transparent at the end.
        if (listener != null) {
            currentAnimator.addListener(new EvaluationAnimationListener(target, false, listener));
        } else {
            currentAnimator.addListener(new EvaluationAnimationListener(target));
        }

        currentAnimator.start();
    }

    /**
     * Manages alpha and end reporting for one play call, and reads the outer suppressAlpha flag
     * when each set starts.
     */
    private class EvaluationAnimationListener implements Animator.AnimatorListener {
        View view;
        boolean resetAlpha;
        TileAnimationListener listener;

        public EvaluationAnimationListener(View v) {
            this(v, true, null);
        }

        public EvaluationAnimationListener(View v, boolean resetAlpha, @Nullable TileAnimationListener listener) {
            view = v;
            this.resetAlpha = resetAlpha;
            this.listener = listener;
        }
        @Override
        public void onAnimationStart(Animator animation) {
            // Unless suppressAlpha is set, every start sets alpha 1.0f, whatever
            // resetAlpha is.
            if (!suppressAlpha) {
                ViewCompat.setAlpha(view, 1.0f);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Count on the closing animation step to do a real invisible.
            if (resetAlpha) {
                ViewCompat.setAlpha(view, 0.0f);
            }
            if (listener != null) {
                listener.onAnimationFinished();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Makes the view transparent but reports nothing. Because cancelCurrentAnimation
            // removes listeners first, this runs only for cancels made some other way.
            if (resetAlpha) {
                ViewCompat.setAlpha(view, 0.0f);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Called only when a set runs to its end, not when it is cancelled.
     */
    public interface TileAnimationListener {
        void onAnimationFinished();
    }

}
