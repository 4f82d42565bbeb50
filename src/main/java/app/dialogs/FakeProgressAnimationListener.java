/*
 * Forwards the end of an animation to the FakeProgressDialog's finishListener, if one is set, so
 * the dialog learns when its progress animation has finished.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovex.internetbox.dialog.FakeProgressDialog;

public class FakeProgressAnimationListener extends AnimatorListenerAdapter {

    public final FakeProgressDialog dialog;

    public FakeProgressAnimationListener(FakeProgressDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The null check lets the animation end with no one listening.
        if (dialog.finishListener != null) {
            dialog.finishListener.onFinished();
        }
    }
}
