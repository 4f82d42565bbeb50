/*
 * Base holder for cameras drawn in a FrameLayout: it creates a SurfaceView as the video view,
 * inserts it beneath everything else in the frame, and drives an optional progress spinner and
 * bottom label.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

import camera.model.CameraDevice;

import dagger.android.support.R;
import androidx.databinding.library.baseAdapters.BR;

public abstract class CameraViewHolder extends BaseCameraViewHolder {

    public FrameLayout frameLayout;
    public View bottomLabel;
    public View progress;

    public CameraViewHolder(final CameraDevice camera, final View fragmentView) {
        super(camera, fragmentView);
    }

    public boolean isProgressShown() {
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    @Override
    public View getVideoView() {
        return surfaceView;
    }

    @Override
    public void setLoading(final boolean loading) {
        // Acts only on a real change: asking for loading while the spinner already shows does
        // nothing and sends no property notice. Showing also raises the spinner above the video.
        if (progress != null && isProgressShown() != loading) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                progress.bringToFront();
            }
            notifyPropertyChanged(BR.progressVisible);
        }
    }

    @Override
    public void bringOverlaysToFront() {
        super.bringOverlaysToFront();
        if (bottomLabel != null) {
            bottomLabel.bringToFront();
        }
    }

    @Override
    public void addVideoView() {
        // a previous video view may still be attached, remove it first
        View root;
        // The surface view gets this id in createVideoView, so a match is an earlier surface view
        // still in the frame.
        if ((root = frameLayout.findViewById(R.id.action_menu_divider)) != null) {
            Log.v(this, "<ENCODED>cUHpRRgx5YOen0KH/MhERJ+6jf2sN93XxejA6PwSbmZpIl7rpeKMloZqgng+puVb</ENCODED>");
            try {
                ((WindowManager) AppHolder.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(root);
                Log.v(this, "<ENCODED>02FqGqObdWhIUk4vQPhI5R6c35cGy7Jh+alZEHYd8ckGA5nC3SGaUOsrktNn7F2Q</ENCODED>");
            }
            catch (Exception e) {
                // If the window manager refuses, the earlier view is removed from the frame directly.
                frameLayout.removeView(root);
                Log.v(this, "<ENCODED>8+wdegOoiwYeNxeJpTF6c+g+3Lz+4rWopw112aRSr6x/tceMOj9wSkjIJGthQwCv</ENCODED>");
            }
        }

        LayoutUtils.removeViewFromParent(surfaceView);
        // Sized from createLayoutParams each time it is added.
        surfaceView.setLayoutParams(createLayoutParams());
        // Index 0 draws the surface first, beneath the overlays already in the frame.
        frameLayout.addView(surfaceView, 0);
    }

    @Override
    public void createVideoView() {
        surfaceView = new SurfaceView(frameLayout.getContext());
        // This id lets addVideoView find and remove a surface view left in the frame.
        surfaceView.setId(R.id.action_menu_divider);
    }

    @Override
    public void stopStream() {
        // The spinner is hidden directly, before the base stop puts the still image back.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        super.stopStream();
    }
}
