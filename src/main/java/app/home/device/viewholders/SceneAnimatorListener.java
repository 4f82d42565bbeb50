/*
 * Runs a scene tile through its press animation. The tap action runs when the animation starts.
 * When it ends, the preloader is hidden, the scene icon fades back in, an active scene is selected
 * and the long-press action runs. The public animating flag is true only from start to end and
 * gates the cancel path.
 */
package app.home.device.viewholders;

import android.animation.Animator;
import android.view.View;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;

public class SceneAnimatorListener implements Animator.AnimatorListener {

    public final VHHomeSceneView sceneView;

    public boolean animating;

    public SceneAnimatorListener(VHHomeSceneView sceneView) {
        this.sceneView = sceneView;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        // The tap action is looked up on each event, and a null action is skipped.
        if (VHHomeSceneView.getTapAction(sceneView) != null) {
            VHHomeSceneView.getTapAction(sceneView).run();
        }
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
        sceneView.preloaderIcon.setVisibility(View.GONE);
        // Fades the icon to full opacity over 200 ms while the preloader disappears.
        sceneView.sceneIcon.animate().alpha(1f).setDuration(200L).start();

        // Runs the scene (a scene is always active).
        if (sceneView.scene.isActive()) {
            // Selection happens only when the scene reports itself active.
            VHHomeSceneView.selectSceneOf(sceneView);
        }

        if (VHHomeSceneView.getLongPressAction(sceneView) != null) {
            VHHomeSceneView.getLongPressAction(sceneView).run();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only runs the action when the animation was still in progress
        if (animating && VHHomeSceneView.getLongPressAction(sceneView) != null) {
            VHHomeSceneView.getLongPressAction(sceneView).run();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
