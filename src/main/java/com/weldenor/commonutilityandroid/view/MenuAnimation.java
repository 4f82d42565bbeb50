/*
 * Slides and fades up to four controls of a parent between a shown and a hidden position, each
 * tied to the TOP or BOTTOM edge. start decides the final state, and init first places every
 * control at the starting state. Each enabled control is then animated to its target, with its Y
 * and alpha changing together. controls and sides are parallel arrays, and parentHeight caches the
 * parent's measured height from which all positions are computed.
 */
package com.weldenor.commonutilityandroid.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class MenuAnimation {
    public final ViewGroup parent;
    public ViewGroup.LayoutParams layoutParams;
    /**
     * Indexed together with sides and with the four enable flags built in start, so it must hold
     * at most four controls, and sides must have at least as many entries.
     */
    public final View[] controls;
    public final Side[] sides;
    public int parentHeight;
    public static final int ANIMATION_DURATION = 500;

    public MenuAnimation(ViewGroup parent, View[] controls, Side[] sides) {
        this.parent = parent;
        this.layoutParams = this.layoutParams;
        this.controls = controls;
        this.sides = sides;
    }

    /**
     * Repositions only when the parent height has changed or hidden is false. Disabled controls,
     * and all controls when show is false, go to the hidden position. Enabled ones go to the shown
     * position unless the parent had to be force-measured, in which case they stay where they are.
     * Every control is made VISIBLE.
     */
    private void init(boolean hidden, boolean show, boolean[] enableControls) {
        boolean updatePosition = false;
        if (parent.getMeasuredHeight() == 0) {
            // Parent not measured yet, force a measure pass
            LayoutUtils.forceMeasure(parent);
            updatePosition = true;
        }
        if ((parent.getMeasuredHeight() != parentHeight) || !hidden) {
            parentHeight = parent.getMeasuredHeight();
            Log.d(this, "<ENCODED>elx+veDFSGBuCrjOhw+B4TSaqgmNxtVXzXcK14/vHlWS6Msndb5NNd1s2zWuJeiK</ENCODED>" + parentHeight);
            for (int i = 0; i < controls.length; i++) {
                View control = controls[i];
                Side side = sides[i];
                Log.d(this, "init " + i + " h " + control.getMeasuredHeight() + " show " + show + " include " + enableControls[i]);
                if (!show || !enableControls[i]) {
                    setView(control, side, false);
                } else {
                    if (!updatePosition) {
                        setView(control, side, true);
                    }
                }
                control.setVisibility(View.VISIBLE);
                Log.d(this, "<ENCODED>Dh/GDmdphtopfQDVPQByCS7jG2aOa0QbABxYex0BuA4=</ENCODED>" + i + "<ENCODED>tgWycKwnBhN7Iges+fWssTlfovEAl3X8Mi5oKHF3kvg=</ENCODED>" + control.getY());
            }
        }
    }

    public void start(boolean hidden, boolean isShowAction) {
        start(hidden, isShowAction, true, false);
    }

    public void start(boolean hidden, boolean isShowAction, boolean includeExtended, boolean includeExtendedFadeIn) {
        // Control 0 is always enabled, control 1 follows includeExtended, and controls 2 and 3
        // follow includeExtendedFadeIn.
        boolean[] enableControls = new boolean[4];
        enableControls[0] = true;
        enableControls[1] = includeExtended;
        enableControls[2] = includeExtendedFadeIn;
        enableControls[3] = includeExtendedFadeIn;
        boolean finalShowAction = isShowAction;
        // In hidden mode the controls start from the opposite state and animate to isShowAction;
        // for example, hidden with isShowAction true places them hidden first, then slides them
        // in. When hidden is false, init sets the final state at once and nothing animates.
        if (hidden) {
            finalShowAction = !isShowAction;
        }
        init(hidden, finalShowAction, enableControls);

        if (hidden) {
            for (int i = 0; i < controls.length; i++) {
                View control = controls[i];
                Side side = sides[i];
                if (!enableControls[i]) {
                    if (!isShowAction) {
                        // Move excluded controls to their hidden position
                        setView(control, side, false);
                    }
                } else {
                    Log.d(this, "animate " + i + " h " + control.getMeasuredHeight() + " y " + control.getY() + " -> " + getY(control, side, isShowAction));
                    setAnimation(control, side, isShowAction);
                }
            }
        } else {
            // do nothing
        }
    }

    /**
     * Positions are in parent coordinates. For example, with parentHeight 1000 a 200-high BOTTOM
     * control is at 800 shown and 1000 hidden, while a TOP control is at 0 shown and -200 hidden.
     */
    private float getY(View control, Side side, boolean show) {
        if (show) {
            return side.equals(Side.TOP) ? 0 : parentHeight - control.getMeasuredHeight();
        }
        return side.equals(Side.TOP) ? -control.getMeasuredHeight() : parentHeight;
    }

    private float getAlpha(boolean show) {
        return show ? 1 :  0;
    }

    private void setAnimation(View control, Side side, boolean show) {
        float startY = control.getY();
        ViewPropertyAnimator animation = control.animate();

        // Any running animation is stopped first so a new one does not stack on it; the move is
        // relative to the Y read just before.
        animation.cancel();
        control.clearAnimation();
        animation.translationYBy(getY(control, side, show) - startY)
                .alpha(getAlpha(show))
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The control is raised at start and end as well as on every frame, so it
                        // stays drawn above its siblings throughout the move.
                        control.bringToFront();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        control.bringToFront();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        Log.d(this, "<ENCODED>MQm1pahtKtfBt7nlZtpFFRqrJ4f0rAYuyj56TfIGPo2SzlYS6bFzaTBhpFFaN2Ed</ENCODED>" + show + "<ENCODED>Sn4SpCUab/2MnXri8L1bVKsfVP6n03QwTVjkhoQLq6k=</ENCODED>" + control.getY());
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
        // Keep the control on top on every animation frame
        animation.setUpdateListener(animator -> {
            control.bringToFront();
        });
        animation.start();
    }

    private void setView(View control, Side side, boolean show) {
        // Snaps to the target Y and alpha without animating.
        control.setY(getY(control, side, show));
        control.setAlpha(getAlpha(show));
    }

    public enum Side {
        TOP, BOTTOM
    }

}
