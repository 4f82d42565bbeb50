/*
 * Shows one camera as a full-width tile whose stream preview and menu are sized from the screen at
 * construction. The constructor stores the camera, sizes the root view, then creates the view
 * holder and binds it to every sub-view of the binding, so later calls such as adjustHeight,
 * setSize and the stream methods need that holder to exist. Audio and privacy callbacks from the
 * holder go to the current activity or to an alert dialog.
 */
package app.ui.palette;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import camera.model.CameraDevice;
import app.ui.binding.CameraTileBinding;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

public class CameraTile extends ActivityTile implements CameraTileViewHolder.TileListener {
    public CameraTileViewHolder tileHolder;
    public CommonCamera camera;

    public CameraTile(CameraTileBinding tileBinding, TileBuilder builder, TileSize size, TileListener listener, boolean enabled, CommonCamera camera) {
        // The camera id, as text, becomes the tile's category.
        super(tileBinding.getRoot(), builder, size, listener, enabled, String.valueOf(camera.getCameraId()));
        this.camera = camera;
        // configureLayout runs before bindViews, so sizing happens before the holder is created.
        configureLayout();
        bindViews(tileBinding);
    }

    /**
     * executePendingBindings is called last so the views show the holder's state at once rather
     * than on the next frame.
     */
    public final void bindViews(CameraTileBinding tileBinding) {
        this.tileHolder = new CameraTileViewHolder(this.camera, this.rootView, this);
        tileBinding.setHolder(this.tileHolder);
        tileBinding.cameraName.setViewHolder(this.tileHolder);
        tileBinding.cameraDynamicMenu.setViewHolder(this.tileHolder);
        tileBinding.cameraOffline.setViewHolder(this.tileHolder);
        tileBinding.cameraPrivacy.setViewHolder(this.tileHolder);
        tileBinding.cameraRecord.setHolder(this.tileHolder);
        tileBinding.executePendingBindings();
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled whatever value was passed to the constructor.
        return true;
    }

    public void setEnabledState(boolean changeVisibility) {
        this.tileHolder.setStreamActive(changeVisibility);
    }

    @Override
    public void onResize() {
        // A resize request opens the camera in fullscreen through the automation store instead of
        // changing the tile's size.
        AppAccessor.getAutomationStore().openFullscreen(this.camera);
    }

    @Override
    public void setStreamAudio(CameraDevice cameraDevice, boolean changeVisibility) {
        BaseActivity activity = getActivity();
        // The activity may have been collected, and then the audio request is dropped.
        if (activity != null) {
            activity.setStreamAudio(cameraDevice, changeVisibility);
        }
    }

    @Override
    public void onPrivacyLocked() {
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.PrivacyDisableOnlyPhisicallyWarning));
    }

    /**
     * For a 1440-pixel-wide screen, 1440 / 1.7777778 rounds to 810, so the first child is 810 tall
     * and the root's minimum height is 810 plus the static menu height, truncated to int.
     */
    public void configureLayout() {
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // stream preview height for a 16:9 picture at full screen width
        int width = Math.round(((float) MobileUtils.getScreenWidth(AppHolder.getContext())) / 1.7777778f);
        float height = AppHolder.getDimension(R.dimen.camera_static_menu_height) + width;
        this.rootView.setMinimumHeight((int) height);
        ((ViewGroup) this.rootView).getChildAt(0).getLayoutParams().height = width;
    }

    /**
     * The overlay gets whatever screen height is left after the margin, action bar, separator,
     * last-recordings strip and settings button are subtracted, truncated to int.
     */
    public void adjustHeight() {
        float height = (float) MobileUtils.getScreenHeight(AppHolder.getContext());
        height -= AppHolder.getDimension(R.dimen.standard_view_margin);
        height -= AppHolder.getDimension(R.dimen.action_bar_height);
        height -= AppHolder.getDimension(R.dimen.action_bar_separator_height);
        height -= AppHolder.getDimension(R.dimen.last_recordings_height);
        height -= AppHolder.getDimension(R.dimen.settings_button_height);
        this.tileHolder.setOverlayHeight((int) height);
    }

    @Override
    public SwipeableFrameLayout getSwipeLayout() {
        // Returns null, so this tile offers no swipe layout.
        return null;
    }

    public void onStreamEvent() {
    }

    public CommonCamera getCamera() {
        return this.camera;
    }

    public CameraTileViewHolder getViewHolder() {
        return this.tileHolder;
    }

    public void resumeStream() {
        this.tileHolder.onStop();
    }

    public void pauseStream() {
        this.tileHolder.onStart();
    }

    public void stopStream() {
        this.tileHolder.refreshViews();
    }

    /**
     * Sets the root height to the minimum height configureLayout computed.
     */
    public void resetHeight() {
        this.rootView.getLayoutParams().height = this.rootView.getMinimumHeight();
    }

    public void refreshTile() {
        this.tileHolder.clearAlerts();
    }

    /**
     * The holder re-reads its settings state after the new size is stored.
     */
    @Override
    public void setSize(TileSize size) {
        this.size = size;
        this.tileHolder.refreshSettingsState();
    }
}
