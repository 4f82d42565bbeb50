/*
 * Observable holder of a tile's icon, tint, text and color resources plus its controller type and
 * TileID. Setters return this so calls chain, and every setter except setController raises a
 * property change so bound views refresh.
 */
package com.dorvovex.internetbox.views.tiles;

import androidx.databinding.BaseObservable;

import com.dorvovex.internetbox.R;

public class TileContent extends BaseObservable {

    private int iconResId;
    private Integer textResId;
    private TileControllerType controllerType;
    /**
     * These defaults hold until a setter runs: gray tint, white color, transparent background.
     */
    private Integer tintResId = R.color.mdgray200;
    private int colorResId = R.color.white;
    private int backgroundResId = R.color.transparent;
    private final TileID tileId;

    public TileContent(TileID tileId) {
        this.tileId = tileId;
    }

    public TileContent setController(TileControllerType mController) {
        // Raises no change notification, unlike the resource setters.
        controllerType = mController;
        return this;
    }

    public TileContent setIconResId(int mIconResId) {
        iconResId = mIconResId;
        notifyPropertyChanged(25);
        return this;
    }

    public TileContent setTintResId(Integer mTintResId) {
        tintResId = mTintResId;
        notifyPropertyChanged(43);
        return this;
    }

    public TileContent setTextResId(int mTextResId) {
        textResId = mTextResId;
        notifyPropertyChanged(34);
        return this;
    }

    public TileContent setColorResId(int mColorResId) {
        colorResId = mColorResId;
        notifyPropertyChanged(24);
        return this;
    }
}
