/*
 * Base for QBee device tiles: it remembers the activity that is current when a tile is built, and
 * it turns off swiping, dragging and click listeners whatever the constructor was given.
 */
package com.dorvovex.internetbox.views.tiles;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;

import java.lang.ref.WeakReference;

public abstract class QbeeDeviceTile extends CustomTile {

    /**
     * Captured as each tile is created; the weak reference lets that activity be collected, so
     * getActivity can return null.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(AppHolder.getCurrentActivity());

    public QbeeDeviceTile(View view, TileContent content, TileSize size, TileOnClickListenerInterface tocli, boolean swipeEnabled, String tileId) {
        super(view, content, size, tocli, swipeEnabled, tileId);
    }

    /**
     * Casts to BaseActivity, so a current activity of another type fails here with
     * ClassCastException.
     */
    BaseActivity getActivity() {
        return (BaseActivity) activityRef.get();
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isDragEnabled() {
        return false;
    }

    @Override
    protected void initClickListeners(TileOnClickListenerInterface tocli) {

    }
}
