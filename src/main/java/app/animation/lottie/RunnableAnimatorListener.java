/*
 * Runs queued Runnables when an animator starts or ends and tracks whether it is between the two.
 * Actions run in insertion order, null entries are skipped, and the lists are never cleared, so
 * each action runs again on every later start or end.
 */
package app.animation.lottie;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class RunnableAnimatorListener implements Animator.AnimatorListener {
    public List<Runnable> startActions = new ArrayList<>();
    public List<Runnable> endActions = new ArrayList<>();
    public boolean running; // = false by default

    public void addEndAction(final Runnable action) {
        endActions.add(action);
    }

    public void addStartAction(final Runnable action) {
        startActions.add(action);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Cleared before the end actions run so they see the animation as finished.
        running = false;
        for (final Runnable action : endActions) {
            if (action != null) {
                action.run();
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        running = true;
        for (final Runnable action : startActions) {
            if (action != null) {
                action.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        // Not used
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        // Not used
    }

    public boolean isRunning() {
        return running;
    }
}
