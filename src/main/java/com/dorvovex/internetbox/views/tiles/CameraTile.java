/*
 * Shows one camera as a full-width tile whose first child is sized to a 16:9 stream area, with
 * room below it for controller info. The constructor sizes the layout first and then creates a
 * CameraTileViewHolder that gets this tile as its callback and is shared by all the data bindings.
 * Stream, activity and size calls are passed straight to that holder. Selecting the camera goes to
 * the QBee controller, and camera views open through the activity that the base class captured.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.databinding.CameraTileBinding;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

public class CameraTile extends QbeeDeviceTile implements CameraTileViewHolder.CameraTileViewHolderInterface {
    private CommonCamera camera;
    /**
     * Created by bindViewHolder at the end of the constructor; every delegating method below
     * relies on it being non-null.
     */
    private CameraTileViewHolder viewHolder;


    public CommonCamera getCamera() {
        return camera;
    }

    public CameraTileViewHolder getViewHolder() {
        return viewHolder;
    }

    public CameraTile(CameraTileBinding layout, TileContent content, TileSize size, TileOnClickListenerInterface tocli, boolean swipeEnabled, CommonCamera camera) {
        super(layout.getRoot(), content, size, tocli, swipeEnabled, String.valueOf(camera.getCameraId()));
        this.camera = camera;
        configureLayout();
        bindViewHolder(layout);
    }

    /**
     * Worked example: a 1920-pixel screen width gives a 1080-pixel stream area, so the tile's
     * minimum height is 1080 plus controller_info_height, and the layout's first child is set to
     * exactly 1080.
     */
    protected void configureLayout() {
        tileView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        float cwidth = MobileUtils.getScreenWidth(AppHolder.getContext());

        // 16:9 stream area
        int cheight = Math.round(cwidth / 1.77777778f);

        int minHeight = (int) (cheight + AppHolder.getDimension(R.dimen.controller_info_height));

        tileView.setMinimumHeight(minHeight);

        ViewGroup tileLayout = (ViewGroup) tileView;
        tileLayout.getChildAt(0).getLayoutParams().height = cheight;
    }

    public void updateViewSize() {
        // The value held in cwidth is vertical: screen height minus the toolbar, the top, bottom
        // and additional bottom paddings and the main navigation height, handed to the holder as
        // its available height.
        int cwidth = (int) (MobileUtils.getScreenHeight(AppHolder.getContext())
                - AppHolder.getDimension(R.dimen.toolbar_height)
                - AppHolder.getDimension(R.dimen.common_padding_top)
                - AppHolder.getDimension(R.dimen.common_padding_bottom)
                - AppHolder.getDimension(R.dimen.common_additional_bottom_padding)
                - AppHolder.getDimension(R.dimen.main_navigation_height));

        viewHolder.setAvailableHeight(cwidth);
    }

    public void restoreMinimumHeight() {
        // Resets the layout height to the minimum height set in configureLayout, undoing any
        // explicit height given to the tile since then.
        tileView.getLayoutParams().height = tileView.getMinimumHeight();
    }

    /**
     * Needs the camera field already set because the holder is built from it; each included
     * binding gets the same holder, and executePendingBindings applies the bindings at once rather
     * than on the next frame.
     */
    private void bindViewHolder(CameraTileBinding layout) {
        viewHolder = new CameraTileViewHolder(camera, tileView, this);
        layout.setViewHolder(viewHolder);
        layout.cameraName.setViewHolder(viewHolder);
        layout.dynamicMenu.setViewHolder(viewHolder);
        layout.offlineView.setViewHolder(viewHolder);
        layout.privacyView.setViewHolder(viewHolder);
        layout.recordView.setViewHolder(viewHolder);
        layout.executePendingBindings();
    }

    public void setActive(boolean active) {
        viewHolder.setActive(active);
    }

    public void stopStream() {
        viewHolder.stopStream();
    }

    public void destroyStream() {
        viewHolder.destroyStream();
    }

    public void pauseStream() {
        viewHolder.pauseStream();
    }

    public void resumeStream() {
        viewHolder.resumeStream();
    }

    @Override
    public boolean isTileView() {
        return true;
    }

    @Override
    public SwipeableFrameLayout getSwipeLayout() {
        // Returns null, so this tile supplies no swipe layout.
        return null;
    }

    @Override
    public void onCameraSelected() {
        IBAppHolder.getQBeeController().selectCamera(camera);
    }

    @Override
    public void showCameraView(CameraViewInterface cameraView, boolean verify) {
        // The activity is held through a weak reference in the base class and may be gone; the
        // request is then dropped.
        BaseActivity activity = getActivity();
        if (activity != null) activity.showCameraView(cameraView, verify);
    }

    @Override
    public void setSize(TileSize size) {
        // Stores the new size first, then has the view holder refresh for it.
        this.size = size;
        viewHolder.updateSize();
    }

    @Override
    public void showLoading() {
        // Only shows a message; hideLoading has nothing to dismiss and stays empty.
        DialogUtils.showMessage(AppHolder.getString(R.string.loading_livestream));

    }

    @Override
    public void hideLoading() {
    }

}
