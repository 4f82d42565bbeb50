/*
 * Turns an Android Animator's start and end callbacks into plain Runnable hooks and tracks whether
 * the animation is playing. Callers register Runnables, then attach this object as the animator's
 * listener. On start the running flag is set and every start hook runs in insertion order,
 * skipping null entries; on end the flag is cleared and the end hooks run the same way. Cancel and
 * repeat callbacks change nothing.
 */
package com.dorvovex.internetbox.animations.LottieChain;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationController implements Animator.AnimatorListener {

    private List<Runnable> startListeners = new ArrayList<>();
    private List<Runnable> endListeners = new ArrayList<>();
    private boolean running;

    public void addStartListener(Runnable listener) {
        startListeners.add(listener);
    }

    public void addEndListener(Runnable listener) {
        endListeners.add(listener);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is set before the hooks run, so a hook that calls isRunning already sees true.
        running = true;
        for (Runnable startListener : startListeners) {
            if (startListener != null) {
                startListener.run();
            }
        }
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        running = false;
        for (Runnable startListener : endListeners) {
            if (startListener != null) {
                startListener.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // not interested
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // not interested
    }
}
