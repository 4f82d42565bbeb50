/*
 * Base for palette tiles built around an existing root view. The constructor stores the view,
 * builder, size and listener, tags the root with the tile id, binds the settings button and
 * overlays, then wires the touch, long-click and settings-button handlers. Subclasses supply
 * setListener, which initListeners calls while the constructor is still running, so subclass field
 * initialisers have not yet run at that point.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.tiles.Tile;
import com.weldenor.commonutilityandroid.tiles.TileSize;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;

import app.ui.palette.TileBuilder;
import app.ui.palette.TileListener;

public abstract class CustomTile extends Tile implements SwipeableFrameLayout.SwipeableView {
    public static final TileSize SMALL_SIZE = new TileSize(2, 1);
    public static final TileSize LARGE_SIZE = new TileSize(2, 2);
    
    public View rootView;
    
    public ImageButton settingsButton;

    public View disabledOverlay;

    public View settingsOverlay;

    public TileListener listener;
    public TileBuilder controller;
    /**
     * Mirrors whether settingsOverlay is shown; setSettingsVisible updates both together.
     */
    public boolean settingsVisible = false;

    public CustomTile(final View rootView, final TileBuilder controller, final TileSize size, final TileListener listener,
                      final boolean withSettings, final String id) {
        this.rootView = rootView;
        this.controller = controller;
        this.size = size;
        this.listener = listener;
        
        setId(id);
        // Binding has to come before initListeners, which dereferences settingsButton and
        // settingsOverlay.
        ButterKnife.bind(this, rootView);
        initListeners(withSettings);
    }

    public abstract void setListener(TileListener listener);

    public void initListeners(final boolean withSettings) {
        rootView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTileClick(CustomTile.this, v);
                return true;
            }
            return false;
        });
        // Only ACTION_DOWN reaches the listener, and its return value decides whether the touch is
        // consumed. Every other action, and any touch when there is no listener, returns false and
        // is left unconsumed.
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    return listener.onTileLongClick(CustomTile.this, v);
                }
            }

            return false;
        });
        setListener(listener);

        settingsButton.setOnClickListener(v -> onSettingsClick());
        setSettingsVisible(withSettings);
    }

    public void onSettingsClick() {
        listener.onTileAction(this, null);
    }

    /**
     * Only heights are compared. TileSize(2, 2) has height 2 and counts as large; TileSize(2, 1)
     * has height 1 and does not. Width is ignored.
     */
    public boolean isLarge() {
        return size.getHeight() == LARGE_SIZE.getHeight();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setId(String id) {
        // The id is also written as the root view's tag, so the tag and the tile id stay equal.
        super.setId(id);
        rootView.setTag(id);
    }

    public void setSettingsVisible(boolean settingsVisible) {
        this.settingsVisible = settingsVisible;
        settingsOverlay.setVisibility(settingsVisible ? View.VISIBLE:View.GONE);
    }
}
