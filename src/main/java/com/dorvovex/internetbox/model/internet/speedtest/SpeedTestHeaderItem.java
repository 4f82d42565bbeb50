/*
 * Model for a speed test header row that holds a description, an optional image resource id and a
 * click listener. It always reports a width of one column and the Header constant's ordinal as its
 * view type.
 */
package com.dorvovex.internetbox.model.internet.speedtest;

import android.view.View;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class SpeedTestHeaderItem extends AbstractRecyclerItem {

    public String description;
    public int imageResourceId;
    public View.OnClickListener onClickListener;

    public SpeedTestHeaderItem(String description, View.OnClickListener onClickListener) {
        // When no image is given, -1 is stored as the image resource id.
        this(description, -1, onClickListener);
    }

    public SpeedTestHeaderItem(String description, int imageResourceId, View.OnClickListener onClickListener) {
        this.description = description;
        this.imageResourceId = imageResourceId;
        this.onClickListener = onClickListener;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    @Override
    public int getViewType() {
        // The view type is the enum ordinal, so reordering the SpeedTestViewType constants changes
        // the value returned here.
        return SpeedTestViewType.Header.ordinal();
    }
}
