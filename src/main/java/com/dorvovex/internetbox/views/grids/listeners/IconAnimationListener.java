/*
 * Relays the start and end of an icon animation to a callback, tagging each call with the icon
 * state given at construction. The animator drives the listener. When a completion listener is
 * present, it receives onIconAnimationStart and onIconAnimationEnd with that same state. If
 * logging is on, debug logs record the state and this object's hash code. Cancel and repeat events
 * are ignored.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import android.animation.Animator;

import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.weldenor.commonutilityandroid.log.Log;

public class IconAnimationListener implements Animator.AnimatorListener {

    private AnimationHasCompletedListener completionListener;
    private AnimatedIconUtils.IconState iconState;
    private boolean logEnabled;

    public IconAnimationListener(AnimatedIconUtils.IconState iconState, AnimationHasCompletedListener completionListener, boolean logEnabled) {
        this.iconState = iconState;
        this.completionListener = completionListener;
        this.logEnabled = logEnabled;
        if (logEnabled)
            Log.d(this, "<ENCODED>KjGC84VuswZ2JJjzdt/wh8PblRlQwyjBJXLCtUIr8xscXaiKffjWLgOBuxPMbzv4</ENCODED>","<ENCODED>8g3ZXgZn81GG3GIEXw909hBMfzICb0qwPe3SyN/NxAaX3p/2R+S3+WeXZ1bGwU4TUdhAbo+E1gvtxmksbTmUIQ==</ENCODED>",iconState,hashCode());
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // A null completion listener is allowed and turns start and end into no-ops, including
        // their logging.
        if (null != completionListener) {
            completionListener.onIconAnimationStart(iconState);
            if (logEnabled)
                Log.d(this, "<ENCODED>jfJabJUzmz/3ML2pQbfx5t/A81qioMBXnowbRI9LzFQ+Yb1j6JrtJ8DJMnvzC7EU</ENCODED>", "<ENCODED>pgMBGO9+6h99LpJkr0AWou+m72WWp4ijMN5y5GlSPDNao/SNQKTvOtRrOlf7QS3q</ENCODED>", iconState, hashCode());
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (null != completionListener) {
            completionListener.onIconAnimationEnd(iconState);
            if (logEnabled)
                Log.d(this, "<ENCODED>07xYPRm9zUHQz0BS5xfd56gKAOxf/0jjcoLWsHuLblsHNWIBxpYtbOOM/SWZY4pR</ENCODED>", "<ENCODED>oZyPqBUJCWFiGLMruFyXQjb6It678LeXdAnVJvXbXx/fmV+n2DiJU7NG59GLEVUH</ENCODED>", iconState, hashCode());
        }
    }

    /**
     * A cancelled Animator still reports onAnimationEnd afterwards, so the callback gets
     * onIconAnimationEnd in that case too.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        //nothing to do here
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        //nothing to do here
    }

    public interface AnimationHasCompletedListener {
        void onIconAnimationStart(AnimatedIconUtils.IconState iconState);

        void onIconAnimationEnd(AnimatedIconUtils.IconState iconState);
    }
}
