/*
 * Keeps one camera tile inside tileWrapper in step with a camera looked up by id through the
 * network service. The constructor resolves the camera and registers this holder as an observer of
 * it and of the automation store. update filters notifications, and onCameraUpdated reacts on the
 * UI thread by changing enabled state, streaming state, tile content or the overlay. refreshCamera
 * resolves the camera again when it is null or no longer among the service's devices, and
 * bindCamera rebuilds the tile for a different camera and adds the tile and a CameraFeedView
 * overlay to an empty wrapper. removeObservers undoes the registrations.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.views.tiles.CustomTile;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.ui.palette.CameraTile;
import app.ui.palette.TileBuilder;
import app.ui.palette.TileFactory;
import app.ui.palette.TileId;
import app.camera.feed.CameraFeedView;
import app.data.AppDataManager;
import app.camera.control.QBeeCameraController;
import app.sync.redis.RedisDeviceSync;
import app.ui.binding.CameraTileBinding;
import app.ui.binding.LiveCameraEnviromentsBinding;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import camera.stream.CameraStreamHelper;

import androidx.databinding.BaseObservable;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class CameraFeedViewHolder extends BaseObservable implements Observer {

    public final View tileView;
    public ViewGroup tileWrapper;
    /**
     * Null until the first bindCamera; it is replaced whenever a different camera is bound.
     */
    public CameraTile tile;
    /**
     * Null when the network service has no camera for cameraId.
     */
    public CommonCamera camera;
    public CameraFeedView overlay;
    public boolean fullscreen;
    /**
     * Set true by startStream and false by stopStream; a VIEW update may copy it from
     * camera.isStreaming().
     */
    public boolean streaming;
    public String cameraId;
    public boolean shown;

    public CameraFeedViewHolder(final String cameraId, final boolean fullscreen, final View tileView) {
        this.cameraId = cameraId;
        // findCamera reads only cameraId, which is why cameraId is assigned first.
        this.camera = findCamera();
        this.tileView = tileView;
        this.fullscreen = fullscreen;

        // Fills tileWrapper from tileView; bindCamera adds the tile into it, so this has to run
        // before any bind.
        ButterKnife.bind(this, tileView);
        if (camera != null) {
            camera.addObserver(this);
        }
        AppAccessor.getAutomationStore().addObserver(this);
    }

    /**
     * Not forced, so it does nothing while streaming is already true.
     */
    public synchronized void resumeStream() {
        startStream(false);
    }

    public void openRecordings() {
        if (camera != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RecordingsList));
            final Bundle data = new Bundle();
            final String cameraId;
            // When isQbeeCameraOrNull accepts the camera, the numeric camera id goes under
            // DEVICE_INFO to QBeeCameraEventsActivity, and its string form becomes the key.
            // Otherwise the string id goes under DEVICE_ID to LogitechCameraEventsActivity. In
            // both cases the current time in milliseconds is then stored as the seen time for that
            // key.
            if (DeviceUtils.isQbeeCameraOrNull(camera)) {
                data.putInt("DEVICE_INFO", camera.getCameraId());
                BaseNavigationUtils.changeActivity(QBeeCameraEventsActivity.class, data);
                cameraId = String.valueOf(camera.getCameraId());
            } else {
                cameraId = camera.getId();
                data.putString("DEVICE_ID", cameraId);
                BaseNavigationUtils.changeActivity(LogitechCameraEventsActivity.class, data);
            }
            AppDataManager.getInstance().setCameraEventsViewSeenTime(cameraId, new Date().getTime());
        }
    }

    public final void showOverlay() {
        updateOverlay(true);
    }

    public final void releaseOverlay() {
        if (overlay != null) {
            // The overlay instance is kept. Only its refreshing stops, and the next bind into an
            // empty wrapper creates a new one.
            overlay.stopRefresh();
        }
    }

    public final void refreshCamera() {
        final RedisDeviceSync deviceService = AppAccessor.getNetworkService();
        // The camera is looked up again only when there is none or the device map no longer
        // contains this instance, since containsValue compares with equals. The observer moves
        // from the old object to the new one, so updates are not taken from a camera the service
        // has dropped. If the lookup returns null, nothing is bound.
        if (camera == null || !deviceService.getDevices().containsValue(camera)) {
            if (camera != null) {
                camera.deleteObserver(this);
            }
            camera = findCamera();
            // notify data-binding observers of the change
            notifyPropertyChanged(22);
            if (camera != null) {
                camera.addObserver(this);
                bindCamera(camera);
            }
        }
    }

    public final void hideOverlay() {
        updateOverlay(false);
    }

    /**
     * camera must be non-null; refreshCamera and rebind both check before calling. This lock is
     * held on the holder like the stream methods. Monitors are reentrant, so startStream can reach
     * this method through refreshCamera while it already holds the lock.
     */
    public final synchronized void bindCamera(final CommonCamera camera) {
        final ViewGroup holder = tileWrapper;
        // The tile is compared with the new camera using equals. On a mismatch the stream is
        // stopped, the wrapper is emptied and the tile is dropped, so the next block builds a
        // fresh one.
        if (tile != null && !camera.equals(tile.getCamera())) {
            stopStream();
            holder.removeAllViews();
            tile = null;
        }
        if (tile == null) {
            Log.d(this, "<ENCODED>hhOovAZcftG/rrAzRynz5hYfYEl8XoytZzNNWI7Z9//Fo2++rCvwCj58WCOQiGXi</ENCODED>");
            final TileBuilder controller = TileFactory.createTile(TileId.QBEE_CAMERA);
            // A new tile uses the QBEE_CAMERA builder at SMALL_SIZE, with no listener and settings
            // hidden.
            tile = new CameraTile(CameraTileBinding.inflate(AppHolder.getLayoutInflater(), null, false), controller, CustomTile.SMALL_SIZE, null, false, camera);
        }
        // Views are added only to an empty wrapper, so rebinding the same camera with the tile
        // already attached leaves the hierarchy as it is.
        if (holder.getChildCount() == 0) {
            Log.d(this, "<ENCODED>CiVutXxv3q9VasS1CevDqWGNVT1xmNRhpUZMf/5sG7afR01Yt1u5bkdO9yQ6t0HC</ENCODED>");
            final View view = tile.getRootView();
            // The tile root may still belong to another parent, and addView throws for a child
            // that already has one.
            LayoutUtils.removeViewFromParent(view);
            holder.addView(view);
            // The overlay (the recordings strip) is added after the tile view, so it sits below it.
            overlay = new CameraFeedView(holder.getContext(), this);
            holder.addView(overlay);
            // In fullscreen, a climate camera also gets an environments panel inflated into the
            // wrapper and bound to the tile's view holder, and the tile is refreshed. The height
            // is adjusted in fullscreen and reset otherwise.
            if (fullscreen) {
                if (camera.isClimate()) {
                    final LiveCameraEnviromentsBinding binding = LiveCameraEnviromentsBinding.inflate(AppHolder.getLayoutInflater(), holder, true);
                    binding.setHolder(tile.getViewHolder());
                    tile.refreshTile();
                }
                tile.adjustHeight();
            } else {
                tile.resetHeight();
            }
        } else {
            Log.d(this, "<ENCODED>um1T1s3nqJoT+MUYKDrYJ7PH0s2s3Cj054GkC4Ad1G2ZnRY0SLQcTGrGnfdS6FnB</ENCODED>");
        }
    }

    /**
     * Only read when a VIEW update arrives; setting it does not change the tile by itself.
     */
    public void setShown(final boolean shown) {
        this.shown = shown;
    }

    /**
     * showOverlay passes true and hideOverlay passes false. Nothing happens before bindCamera has
     * created an overlay, or while there is no camera.
     */
    public final void updateOverlay(final boolean animate) {
        if (overlay != null && camera != null) {
            overlay.setCamera(camera, animate);
        }
    }

    public void rebind() {
        if (camera != null) {
            bindCamera(camera);
        }
    }

    /**
     * The camera and the automation store keep references to this holder until it is removed here.
     */
    public void removeObservers() {
        if (camera != null) {
            camera.deleteObserver(this);
        }
        AppAccessor.getAutomationStore().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // A QBeeCameraController CAMERA_EVENTS_CHANGE hides the overlay directly. A camera
        // notification is passed on only when a tile exists, data is non-null and the sender's id
        // equals the current camera's id.
        if (observable instanceof QBeeCameraController) {
            if (QBeeCameraController.CameraEventType.CAMERA_EVENTS_CHANGE.equals(data)) {
                hideOverlay();
            }
        } else if (observable instanceof CommonCamera) {
            final CommonCamera state = (CommonCamera) observable;
            if (tile != null && camera != null && data != null && state.getId().equals(camera.getId())) {
                onCameraUpdated(data);
            }
        }
    }

    public final CommonCamera findCamera() {
        return AppAccessor.getNetworkService().getCommonCamera(cameraId);
    }

    public View getTileView() {
        return tileView;
    }

    /**
     * A missing camera returns true without asking DeviceUtils.
     */
    public boolean isQBeeOrMissing() {
        return camera == null || DeviceUtils.isQbeeCameraOrNull(camera);
    }

    public synchronized void stopStream() {
        if (tile != null && streaming) {
            Log.d(this, "<ENCODED>pyOt6KoFwQXmhd+vKAeXSE8CTR53eUmesaNYdKsIECQpruocU616l9p4iwvyC59E</ENCODED>");
            streaming = false;
            tile.resumeStream();
        }
        // Runs even when nothing was streaming.
        releaseOverlay();
    }

    public void onResume() {
        if (tile != null) {
            tile.stopStream();
        }
        hideOverlay();
    }

    public void onCameraUpdated(final Object type) {
        // Observable notifications arrive on whatever thread called notifyObservers, so the tile
        // is changed only inside this UI-thread task.
        AppHolder.runOnUiThread(() -> {
            // type is compared with equals against both enum constants and raw state strings. For
            // VIEW with shown true and streaming false, the stream is resumed; with shown false,
            // streaming is just copied from the camera. Types that match no branch are ignored.
            if (CommonCamera.CameraUpdateType.VIEW.equals(type)) {
                // The tile is enabled only while the holder is shown and
                // NavigationUtils.isCurrentActivityOf(fullscreen) holds.
                tile.setEnabledState(shown && NavigationUtils.isCurrentActivityOf(fullscreen));
                if (streaming || !shown) {
                    streaming = camera.isStreaming();
                } else {
                    resumeStream();
                }
            } else if (CommonCamera.CameraUpdateType.REFRESH.equals(type) || "state:recording".equals(type)) {
                tile.stopStream();
            } else if (CommonCamera.CameraUpdateType.ENVIRONMENT.equals(type)
                    || "state:temperature".equals(type)
                    || "state:humidity".equals(type)
                    || "state:illumination".equals(type)) {
                tile.refreshTile();
            } else if (CommonCamera.CameraUpdateType.RECORDINGS.equals(type)
                    || QBeeCameraController.CameraEventType.CAMERA_EVENTS_CHANGE.equals(type)) {
                hideOverlay();
            }
        });
    }

    public synchronized void startStream(final boolean forceStream) {
        // refreshCamera runs first, so the checks below see the current camera.
        refreshCamera();
        // With streaming true and forceStream false everything is skipped; forceStream true goes
        // ahead anyway. It proceeds only for a ready camera with privacy off.
        if (tile != null && (!streaming || forceStream)) {
            if (camera != null && camera.isReady() && !camera.isPrivacyOn()) {
                Log.d(this, "<ENCODED>YI0GGpfnR3g4P9+O0bIR1mS7OP5tkpOE2lwXJbuVjGOlgKD7eUX1dBc3yeT+mzRU</ENCODED>");
                streaming = true;
                final CommonCamera stateTile = tile.getCamera();
                // If the tile's own camera is still streaming, CameraStreamHelper stops it before
                // the tile is paused, and then the overlay is shown with animation.
                if (stateTile.isStreaming()) {
                    CameraStreamHelper.stopStream(stateTile);
                }
                tile.pauseStream();
                showOverlay();
            }
        }
    }
}
