package app.home.device.viewholders;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

/**
 * SceneUpdateTask
 * Calls VHHomeSceneView.startSwipe for the given scene view on the UI thread.
 */
public class SceneUpdateTask extends KillableRunnableOnUI {
    /**
     * Fixed at construction, so every run of doWork targets the same scene view.
     */
    public final VHHomeSceneView sceneView;

    public SceneUpdateTask(VHHomeSceneView sceneView){
        this.sceneView = sceneView;
    }

    @Override
    public void doWork() {
        VHHomeSceneView.startSwipeUp(sceneView);
    }
}
