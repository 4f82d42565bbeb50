/*
 * Tells the rearrange caller when the animation it listens to has ended. A null finished listener
 * is allowed, and the end of the animation is then ignored.
 */
package app.ui.grids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;

public class RearrangeAnimationListener extends AnimatorListenerAdapter {
    public final HomeRearrangeDevicesGridView.RearrangeFinishedListener listener;
    public final HomeRearrangeDevicesGridView view;

    public RearrangeAnimationListener(HomeRearrangeDevicesGridView view, HomeRearrangeDevicesGridView.RearrangeFinishedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The null check lets callers start the animation without caring about completion.
        if (listener != null) {
            listener.onFinished();
        }
    }
}
