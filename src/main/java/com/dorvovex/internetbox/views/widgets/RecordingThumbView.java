/*
 * Shows a recording thumbnail in an inflated layout with an image and an overlay. Every
 * constructor chains to the three-argument one, which takes a Picasso manager from the application
 * and binds the children. setIsQbee applies a local placeholder icon with the overlay shown, and
 * loadImage fetches a remote thumbnail through the manager, handing a ThumbLoadCallback this view,
 * the timeline flag, the timeout and the URL.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import app.camera.feed.ThumbLoadCallback;

public class RecordingThumbView extends ConstraintLayout {

    public PicassoManager picassoManager;
    public RecordingThumbView(Context context) {
        this(context, null);
    }

    public RecordingThumbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults to true, but no placeholder is drawn until setIsQbee calls updateImage;
     * construction alone sets no image.
     */
    public boolean isQbee = true;
    public ImageView imageView;
    public View overlay;

    public RecordingThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        picassoManager = InternetBoxApplication.getSecondaryPicassoManager();
        bindViews();
    }

    public final void bindViews() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // bindings are found among the new children.
        ButterKnife.bind(this, ViewGroup.inflate(getContext(), R.layout.view_recording_thumb, this));
    }

    public void updateImage() {
        imageView.setImageResource(isQbee ? R.drawable.icon_home_qbee_camera_recordings : R.drawable.icon_home_tile_logitech_circle);
        setOverlay(true);
        setBackgroundColor(AppHolder.getColor(R.color.white_two));
    }

    public void setIsQbee(boolean isQbee) {
        this.isQbee = isQbee;
        updateImage();
    }

    public void setOverlay(boolean overlay) {
        this.overlay.setVisibility(overlay ? VISIBLE : GONE);
    }

    public void setPicassoManager(PicassoManager picassoManager) {
        this.picassoManager = picassoManager;
    }

    public void loadImage(String thumbnailUrl, boolean isTimeline, int timeoutMillis) {
        picassoManager.loadAndCenterCrop(thumbnailUrl,imageView, null, new ThumbLoadCallback(this, isTimeline, timeoutMillis, thumbnailUrl));
    }
}
