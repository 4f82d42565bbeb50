/*
 * Drives one camera's live video in a SurfaceView and keeps the overlays around it in step with
 * the camera's state. showStream adds the video view and asks CameraStreamHelper to start.
 * startStream opens a Stream and hands it the surface once the surface has a size. The stream's
 * callbacks (first frame, every frame, codec stopped) swap the placeholder image, spinner and
 * overlays. attachSurface, surfaceDestroyed and stopStream share the surfaceAttached flag, so the
 * surface is handed over at most once until it is removed. Subclasses supply the video view,
 * listeners and spinner, and data binding reads the getters.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import geometry.Size;
import camera.stream.CameraStreamHelper;
import camera.model.CameraDevice;
import androidx.databinding.library.baseAdapters.BR;

public abstract class BaseCameraViewHolder extends androidx.databinding.BaseObservable implements Stream.StreamEventCallback, SurfaceHolder.Callback {

    public View label;
    public View privacy;
    public View offline;
    public View recordIndicator;
    /**
     * True while the stream holds this view's surface; set in attachSurface, cleared by stopStream
     * and surfaceDestroyed.
     */
    public boolean surfaceAttached;
    public final CameraDevice camera;
    public SurfaceView surfaceView;
    /**
     * Passed to camera.getResolution in createLayoutParams, so it changes which resolution the
     * video view is sized from.
     */
    public boolean menuOnBottom;

    public int getCameraId() {
        return camera.getCameraId();
    }

    public String getName() {
        return camera.getName();
    }

    public String getHumidityText() {
        return formatValue(camera.getHumidity());
    }

    public String getIlluminationText() {
        return formatValue(camera.getIllumination());
    }

    public String getTemperatureText() {
        return formatValue(camera.getTemperature());
    }

    public boolean isOffline() {
        return !camera.isOnline();
    }

    /**
     * Shown only for an online camera; an offline one gets the offline overlay instead, so the two
     * overlays never show together.
     */
    public boolean isPrivacyShown() {
        return camera.isOnline() && camera.isPrivacyOn();
    }

    public boolean isRecordIndicatorVisible() {
        return recordIndicator.getVisibility() == View.VISIBLE;
    }

    public boolean isMotionDetectionRequired() {
        return camera.isRecordVideoNeedsMotionDetection();
    }

    public boolean isRecordingActive() {
        return camera.isRecording() || camera.isForceMotionDetectionForRecordVideo();
    }

    /**
     * Video counts as shown only for an online camera with privacy off; many steps below check
     * this first.
     */
    public boolean isShowingVideo() {
        return camera.isOnline() && !camera.isPrivacyOn();
    }

    public BaseCameraViewHolder(final CameraDevice camera, final View fragmentView) {
        super();

        this.camera = camera;

        // Fills the bound view fields while still inside the base constructor, so subclass
        // constructors can use those views once super returns.
        ButterKnife.bind(this, fragmentView);
    }

    public void onStop() {
        stopStream();
    }

    /**
     * The holder is being discarded: its stream stops and it no longer follows the surface.
     */
    public void release() {
        stopStream();
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    public void onStart() {
        showStream();
    }

    public void initViews() {
        bindListeners();
        createVideoView();
    }

    public void refreshViews() {
        updateVisibility();
        // With no video the spinner is turned off here; otherwise onFirstFrame or onCodecStopped
        // clears it.
        if (!isShowingVideo()) {
            setLoading(false);
        }
        refreshRecordIndicator();
    }

    public void refreshRecordIndicator() {
        updateRecordIndicator();
    }

    public abstract void addVideoView();

    public final void updateRecordIndicator() {
        // Shown only when video is visible, recording is active and the camera is streaming; if
        // any one fails, the indicator is GONE.
        if (isShowingVideo() && isRecordingActive() && camera.isStreaming()) {
            Log.d(this, "<ENCODED>LIZh6YYGHq+Mg9Nx7iSDNWTVao70YaG8/rGugHm+HnNU83Z/SQP/QpIs1kBEuZ86iqxN5a7rlMrZzCTQEbnArg==</ENCODED>");
            // Raised above its siblings so the video surface does not cover it.
            recordIndicator.bringToFront();
            recordIndicator.setVisibility(View.VISIBLE);
        } else {
            Log.d(this, "<ENCODED>IEuHxGqjBYWteEvVTMjT9BHwTql+uBFoKLyrvdANUbpHgA4kAxaZeNtaG0v8biwZcnlcNS5jQo5RDCOqS0L+7w==</ENCODED>");
            recordIndicator.setVisibility(View.GONE);
        }
    }

    public final void attachSurface() {
        try {
            // All five checks must pass: not yet attached, streaming started, non-zero width and
            // height, and attached to a window. A 0x0 surface before layout is skipped, and the
            // later surfaceChanged call retries.
            if (!surfaceAttached && camera.isStreaming() && surfaceView.getWidth() > 0 && surfaceView.getHeight() > 0 && surfaceView.isAttachedToWindow()) {
                surfaceAttached = true;
                Stream stream = camera.getStream();
                // The stream gets the raw Surface and its current pixel size, with this holder as
                // the callback for frame and codec events.
                stream.set_surface(surfaceView.getHolder().getSurface(), surfaceView.getWidth(), surfaceView.getHeight(), this);
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    public void updateVisibility() {
        // INVISIBLE rather than GONE keeps the video view laid out with a size, which
        // attachSurface needs to be non-zero.
        getVideoView().setVisibility(isShowingVideo() ? View.VISIBLE : View.INVISIBLE);
        offline.setVisibility(isOffline() ? View.VISIBLE: View.GONE);
        privacy.setVisibility(isPrivacyShown() ? View.VISIBLE : View.GONE);
        resetBackgrounds();
    }

    public abstract void createVideoView();
    public abstract View getVideoView();

    /**
     * Math.round on the unboxed value gives the nearest whole number, so 21.6 becomes "22"; a null
     * reading gives "N/A".
     */
    public final String formatValue(Float value) {
        return (value != null) ? String.valueOf(Math.round(value)) : "N/A";
    }

    public boolean isReady() {
        return camera.isReady();
    }

    /**
     * true shows the camera's last still image as the video view's background, a placeholder while
     * no frames arrive; false removes any background.
     */
    public final void setBackgroundImage(boolean setIt) {
        if (setIt) {
            Bitmap bm = camera.getLastImage();
            if (bm != null) {
                BitmapDrawable draw = new BitmapDrawable(null, bm);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getVideoView().getLayoutParams();

                if (layoutParams != null) {
                    draw.setBounds(0, 0, layoutParams.width, layoutParams.height);
                }
                getVideoView().setBackground(draw);
            }
        }
        else {
            if (getVideoView().getBackground() != null) {
                getVideoView().setBackgroundResource(0);
            }
        }
    }

    public void setLoading(final boolean loading) {
    }

    public void startStream() {
        try {
            int cameraId = camera.getCameraId();
            Log.d(this, "<ENCODED>TY3vjwpZBlKwkEgZJfyoRkBYBrW0GhSag/+RSlhtgblvivQacYnrzmXbxGN7H43U</ENCODED>"+ cameraId);

            // Opens a new stream for this camera id and stores it on the camera, where
            // attachSurface, stopStream and surfaceDestroyed read it.
            camera.setStream(HomeMonitor.getInstance().stream(cameraId));
            camera.getStream().start();
            // The order matters: the camera must be marked streaming before attachSurface, which
            // refuses otherwise. The holder callback is added so a later size change can retry the
            // binding.
            camera.setStreaming(true);
            surfaceView.getHolder().addCallback(this);

            attachSurface();
        } catch (Exception e) {
            Log.e(this, e);
        }
    }


    public abstract void bindListeners();

    public void setStreamActive(final boolean active) {
        if (active) {
            // Only activation notifies CameraStreamHelper; deactivation just refreshes the views.
            CameraStreamHelper.onCameraSelected(this, getCameraId());
        }

        refreshViews();
    }

    public void clearAlerts() {
        // Makes data binding re-read the three sensor properties through their getters.
        notifyPropertyChanged(BR.temperature);
        notifyPropertyChanged(BR.humidity);
        notifyPropertyChanged(BR.illumination);
    }

    public void onRecordingChanged() {
        updateRecordIndicator();
    }

    public final void resetBackgrounds() {
        notifyPropertyChanged(BR.offlineView);
        notifyPropertyChanged(BR.videoView);
    }

    @Override
    public void onCodecStopped() {
        // Stream callbacks touch views, so the work is moved to the UI thread; the last image
        // returns as placeholder.
        AppHolder.runOnUiThread(() -> {
            setBackgroundImage(true);
            if (isShowingVideo()) {
                setLoading(false);
            }

            surfaceView.invalidate();
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each size change retries binding; attachSurface does nothing once already attached.
        attachSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            Stream stream = camera.getStream();
            // remove_surface runs only if this holder had attached. The flag is cleared either way
            // and the callback dropped, so only another startStream registers for surface events
            // again.
            if (stream != null && surfaceAttached) {
                stream.remove_surface();
            }

            surfaceAttached = false;
            holder.removeCallback(this);
        } catch (Exception e) {
            Log.e(this, "<ENCODED>RM9JYa5j22hpbuVHisfSfoZDtQLrv53lVft4UjrvtEnJevSlQ3FRUXYfUgGa9dgGzX8pQJeTOk9OG48Lz6oURQ==</ENCODED>", e);
        }
    }

    @Override
    public void onEveryFrame() {
        // postInvalidate queues the redraw on the UI thread, since this callback does not switch
        // threads itself.
        surfaceView.postInvalidate();
    }

    @Override
    public void onFirstFrame() {
        // On the first decoded frame the placeholder and spinner go, and the surface is shown and
        // raised. The overlays are then raised again so the video stays beneath them, and the
        // record indicator is re-evaluated.
        AppHolder.runOnUiThread(() -> {
            setBackgroundImage(false);
            setLoading(false);

            surfaceView.setVisibility(View.VISIBLE);
            surfaceView.invalidate();
            surfaceView.bringToFront();
            ((View) surfaceView.getParent()).invalidate();

            bringOverlaysToFront();
            onRecordingChanged();
        });
    }

    /**
     * Each bringToFront puts a view above its siblings, so later calls win: label ends above
     * privacy, which sits above offline.
     */
    public void bringOverlaysToFront() {
        offline.bringToFront();
        privacy.bringToFront();
        label.bringToFront();
        if (isShowingVideo() && isRecordingActive() && camera.isStreaming()) {
            recordIndicator.bringToFront();
        }
    }

    public void showStream()
    {
        addVideoView();
        bringOverlaysToFront();
        // Without video (offline or privacy on) nothing starts and no spinner shows. With video
        // the last image is the placeholder, the helper is asked to start only if the camera is
        // ready, and the spinner turns on.
        if (isShowingVideo()) {
            setBackgroundImage(true);
            if (isReady()) {
                CameraStreamHelper.startIfIdle(this);
            }

            setLoading(true);
        }
    }

    public boolean isSwitchable() {
        return true;
    }

    public FrameLayout.LayoutParams createLayoutParams() {
        // With no fixed width the view fills the parent's width with content height. Otherwise the
        // resolution for the menu position is scaled to that width and used as the exact size,
        // centred either way.
        Integer width = getFixedWidth();

        Size size = (width != null) ? camera.getResolution(menuOnBottom).scaleToWidth(width) : null;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                size != null ? size.getWidth() : FrameLayout.LayoutParams.MATCH_PARENT,
                size != null ? size.getHeight() : FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER;

        return layoutParams;
    }

    public Integer getFixedWidth() {
        return null;
    }

    public boolean isFullscreen() {
        return false;
    }

    public void stopStream() {
        try {
            // Cleared first so a later attachSurface can bind again; any failure during the stop
            // is only logged.
            surfaceAttached = false;
            if (camera != null && camera.getStream() != null) {
                camera.getStream().remove_surface();
            }

            CameraStreamHelper.stopIfStreaming(this);

            recordIndicator.setVisibility(View.GONE);

            // Leaves the last still image showing in place of the stopped video.
            setBackgroundImage(true);
        }
        catch (Exception e) {
            Log.e(this, e);
        }
    }

    public CameraDevice getCamera() {
        return camera;
    }

    public boolean isGridItem() {
        return false;
    }
}
