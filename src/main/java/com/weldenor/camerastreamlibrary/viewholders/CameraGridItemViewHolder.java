/*
 * Grid cell form of the camera holder: its listener is registered for the frame's attach and
 * detach events, and a tap on the cell passes the cell's camera to that listener.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import camera.model.CameraDevice;

public class CameraGridItemViewHolder extends CameraViewHolder {

    public interface GridItemListener extends View.OnAttachStateChangeListener {
        void onItemClick(CameraDevice camera);
    }
    public GridItemListener listener;

    @Override
    public void bindListeners() {
        frameLayout.addOnAttachStateChangeListener(listener);
    }

    public void onLayoutClick() {
        listener.onItemClick(camera);
    }

    @Override
    public boolean isGridItem() {
        return true;
    }

    protected CameraGridItemViewHolder() {
        super(null, null);
    }
}
