/*
 * Shows one scene as a swipeable home tile. From onSceneAction it opens the scene editor, and from
 * selectScene it sends the scene id through the network service. bindView stores the scene,
 * rewires the preloader's animator listener and refreshes title, icon and warning. The touch
 * callbacks from the swipeable base set the expanded, locked and dragging flags. swipeUp reveals
 * the tile through gestureHelper, and onRevealEnd moves swipeState from UP to DOWN to IDLE, either
 * opening the editor or fading the icon into the preloader; the static helpers give other classes
 * a way to call these methods.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.List;
import java.util.Map;

import app.home.device.viewholders.SceneUpdateTask;
import app.home.device.viewholders.SceneAnimatorListener;
import app.home.device.viewholders.SwipeableHomeItemView;
import app.rules.editor.EditorHolder;
import app.rules.editor.SceneEditor;
import app.ui.CommandUtils;
import app.ui.DialogFactory;
import app.ui.AppAccessor;
import app.ui.RulesUtils;
import app.animation.ViewRevealAnimator;
import app.automation.scene.Scene;

public class VHHomeSceneView extends SwipeableHomeItemView {

    public ConstraintLayout parent;
    public TextView sceneTitle;
    public LottieAnimationView preloaderIcon;
    public ImageView sceneIcon;
    public ImageView dotsIcon;
    public View warning;

    public Scene scene;
    /**
     * Starts at IDLE. swipeUp sets it to UP, and onRevealEnd moves it to DOWN and then back to
     * IDLE.
     */
    public SwipeState swipeState = SwipeState.IDLE;
    public Runnable tapAction;
    public Runnable longPressAction;
    /**
     * One task per holder, built with this holder: scheduleAutoHide restarts it and cancelAutoHide
     * kills it.
     */
    public KillableRunnableOnUI autoHideTask = new SceneUpdateTask(this);
    /**
     * The item's position is passed to SceneEditor.openScene when the tile opens the editor.
     */
    public int position;

    public VHHomeSceneView(View itemView, Runnable tapAction, Runnable longPressAction) {
        super(itemView);
        this.tapAction = tapAction;
        this.longPressAction = longPressAction;
    }

    public static void startSwipeUp(VHHomeSceneView view) {
        view.swipeUp();
    }

    public static Runnable getTapAction(VHHomeSceneView view) {
        return view.tapAction;
    }

    public static void selectSceneOf(VHHomeSceneView view) {
        view.selectScene();
    }

    public static Runnable getLongPressAction(VHHomeSceneView view) {
        return view.longPressAction;
    }

    public static VHHomeSceneView create(ViewGroup parent, Runnable tapAction, Runnable longPressAction) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_scene, parent, false);
        return new VHHomeSceneView(view, tapAction, longPressAction);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        HomeSceneItem item = (HomeSceneItem) abstractRecyclerItem;

        this.position = item.getPosition();
        // A new ViewRevealAnimator when the holder takes another scene, so reveal state from a
        // recycled scene does not carry over; the same scene bound again (the list's refresh) keeps
        // a tap's reveal and its callback, which goes on to run the scene.
        if (scene == null || !TextUtils.equals(scene.getSceneId(), item.getScene().getSceneId())) {
            gestureHelper = new ViewRevealAnimator();
            gestureHelper.setVisible(true);
        }
        scene = item.getScene();
        // Listeners are removed before one is added, so rebinding never stacks several listeners
        // on the preloader. onViewDetached removes them as well.
        preloaderIcon.removeAllAnimatorListeners();
        preloaderIcon.addAnimatorListener(createAnimatorListener());
        updateContent();
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // A scene with an unsupported version consumes the touch and shows a dialog. Otherwise the
        // touch is consumed when isTouchInside accepts it. If not, the auto-hide task is scheduled
        // and false is returned.
        if (AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(
                AutomationValidationManager.getValidationStatus(scene))) {
            DialogFactory.showFeatureNotSupportedDialog();
            return true;
        } else {
            // Each new touch clears the flags that onRevealEnd reads later.
            dragging = false;
            expanded = true;
            locked = false;
            if (isTouchInside(event)) {
                return true;
            } else {
                scheduleAutoHide();
                return false;
            }
        }
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        // locked becomes true when the lift is inside and handleMenuTouch has run the scene
        // action. That also stops the DOWN step in onRevealEnd from starting the preloader.
        expanded = false;
        locked = handleMenuTouch(event);
    }

    @Override
    public void onSwipeReset() {
        // A reset clears both touch flags and stops any pending auto-hide, so a later reveal end
        // does not act on a stale gesture.
        expanded = false;
        locked = false;
        cancelAutoHide();
    }

    @Override
    public void onSwipeEnd() {
        super.onSwipeEnd();
        expanded = false;
        // dragging = true makes the DOWN step in onRevealEnd skip the icon fade and preloader.
        dragging = true;
        cancelAutoHide();
    }

    @Override
    public View getContentView() {
        return dotsIcon;
    }

    @Override
    public ConstraintLayout getContainer() {
        return parent;
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        preloaderIcon.removeAllAnimatorListeners();
    }

    @Override
    public double getHeightRatio() {
        return 1.5;
    }

    public final void swipeUp() {
        // swipeState must be set before the reveal, because onRevealEnd, the reveal's end
        // callback, reads it to choose its next step.
        swipeState = SwipeState.UP;
        gestureHelper.showWithCallback(parent, this::onRevealEnd);
    }

    public final void scheduleAutoHide() {
        autoHideTask.resetAndRun(100);
    }

    public final void cancelAutoHide() {
        autoHideTask.kill();
    }

    public final void selectScene() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        // An analytics action is recorded first, then the scene id is sent as a raw message.
        AppAccessor.getNetworkService().sendRaw(scene.getSceneId());
    }

    public final void onTapConfirmed() {
        onSceneAction();
    }

    public final boolean handleMenuTouch(MotionEvent event) {
        if (isTouchInside(event)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RowMenu));
            onSceneAction();
            return true;
        } else return false;
    }

    /**
     * Chooses what to do when a reveal ends. While a touch is down (expanded) the tile runs the
     * scene action. Otherwise UP moves to DOWN and hides the tile, and a later call in DOWN fades
     * the icon over 200 ms into the preloader, unless locked or dragging is set, before returning
     * to IDLE. Example: swipeUp with no touch goes UP, then hide and DOWN, then the fade and IDLE.
     */
    public final void onRevealEnd() {
        if (expanded) {
            onTapConfirmed();
        } else if (swipeState == SwipeState.UP) {
            swipeState = SwipeState.DOWN;
            gestureHelper.hide(parent);
        } else if (swipeState == SwipeState.DOWN) {
            if (!locked && !dragging) {
                sceneIcon.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(this::showPreloader)
                        .start();
            }
            swipeState = SwipeState.IDLE;
        }
    }

    public final void showPreloader() {
        // The running animation is cancelled before playing, so a repeated call starts the
        // preloader over instead of leaving it mid-run.
        preloaderIcon.cancelAnimation();
        preloaderIcon.setVisibility(View.VISIBLE);
        preloaderIcon.playAnimation();
    }

    /**
     * locked keeps one gesture from opening the editor twice. The first call sets it, and
     * onTouchDown and onSwipeReset clear it. The tile is hidden 100 ms after the editor starts.
     */
    public final void onSceneAction() {
        if (AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(
                AutomationValidationManager.getValidationStatus(scene))) {
            DialogFactory.showFeatureNotSupportedDialog();

        } else if (!locked) {
            locked = true;
            EditorHolder.startEditor(SceneEditor.openScene(position));
            parent.postDelayed(() -> gestureHelper.hide(parent), 100);
        }
    }

    public final Animator.AnimatorListener createAnimatorListener() {
        return new SceneAnimatorListener(this);
    }

    public final void updateContent() {
        sceneTitle.setText(scene.getName());
        int res = RulesUtils.getIconResId(scene.getIcon());
        sceneIcon.setImageResource(res);
        // GONE removes the warning's space from the tile, unlike the rule row, which uses
        // INVISIBLE.
        warning.setVisibility(hasOfflineDevice() ? View.VISIBLE : View.GONE);
    }

    enum SwipeState {
        UP,
        DOWN,
        IDLE;
    }

    // Devices that are no longer known count as offline too.
    public final boolean hasOfflineDevice() {
        // Grouping by target id checks each device once, however many commands target it.
        Map<String, List<ICommand>> devices = CommandUtils.groupByTargetId(scene.getCommands());
        for (String id : devices.keySet()) {
            Device d = AppAccessor.getNetworkService().findDevice(id);
            if (d == null || !d.isOnline())
                return true;
        }
        return false;
    }
}
