/*
 * Shows one camera's stream full screen. onCreate registers three camera broadcast actions and
 * looks up the camera by the cameraId extra. It then binds one CameraFullscreenViewHolder into
 * every sub-binding. Resume starts the holder and observes the camera, and pause stops it and
 * removes the observer. Recording, privacy and mute callbacks, plus observer updates, refresh the
 * holder only for the camera on screen. A refresh while the privacy overlay is shown closes the
 * screen through resizeView.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.ui.binding.CameraFullscreenBinding;
import app.ui.binding.CameraFullscreenBindingImpl;
import app.ui.DialogFactory;
import camera.model.CameraDevice;

import java.util.Observer;

public class QBeeCameraFullscreenActivity extends BaseActivity implements CameraFullscreenViewHolder.FullscreenListener {

    public CommonCamera camera;

    @Override
    public boolean canChangeOrientation() {
        Log.d(this, "<ENCODED>hCEGP6QQCZlzcxNpFmYNCMfDPEybjvCnn3ssUdFq5Jc=</ENCODED>");

        // An orientation change request closes this screen; returning true reports the change as
        // handled.
        finish();
        return true;
    }

    @Override
    public boolean isPrivacyEnabled() {
        return false;
    }

    @Override
    public void onRecordingChanged(int cameraId) {
        // Events for other cameras are ignored.
        if (viewHolder.getCameraId() == cameraId) {
            viewHolder.refreshViews();
        }
    }

    @Override
    public void onPrivacyChanged(int cameraId) {
        if (viewHolder.getCameraId() == cameraId) {
            refreshCamera(cameraId);
        }
    }

    @Override
    public void onMuteChanged(int cameraId) {
        // After the superclass handling, the stream is marked active for the shown camera.
        super.onMuteChanged(cameraId);

        setRecordingState(cameraId);
    }

    public final void setRecordingState(int cameraId) {
        if (viewHolder.getCameraId() == cameraId) {
            viewHolder.setStreamActive(true);
        }
    }

    public final void refreshCamera(int cameraId) {
        // With the privacy overlay visible, the refresh tracks an action and finishes the screen
        // instead of reactivating the stream.
        if (viewHolder.isPrivacyShown()) {
            resizeView();
        } else {
            setRecordingState(cameraId);
        }
    }

    @Override
    public boolean isRotationAllowed() {
        return true;
    }

    public CameraFullscreenViewHolder viewHolder;
    /**
     * The camera changed listener.
     */
    public Observer cameraObserver = (observable, data) -> {
        if (observable instanceof CommonCamera) {
            CommonCamera updatedCamera = (CommonCamera) observable;
            // Because && binds tighter than ||, the non-null and id checks apply only to the VIEW
            // case. A REFRESH or "state:recording" update from any CommonCamera triggers a
            // refresh.
            if (camera != null &&
                    data != null && camera.getId().equals(updatedCamera.getId())
                    && CommonCamera.CameraUpdateType.VIEW.equals(data)
                    || CommonCamera.CameraUpdateType.REFRESH.equals(data)
                    || "state:recording".equals(data)) {

                // The refresh touches views, so it is posted to the UI thread.
                AppHolder.runOnUiThread(() -> refreshCamera(camera.getCameraId()));
            }
        }
    };

    @Override
    public boolean isMenuLocked() {
        return false;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before initActivity, together with the three broadcast actions this screen reacts
        // to.
        cameraActions = new String[]{
                "com.dorvovex.internetbox.cameraStatus",
                "com.dorvovex.internetbox.cameraPrivacy",
                "com.dorvovex.internetbox.activity.recording"
        };
        super.initActivity(savedInstanceState, R.layout.camera_fullscreen);
        setTitle(R.string.QBee);
        String cameraId = getIntent().getExtras().getString("cameraId");
        Log.d(this, "<ENCODED>+Y+v1L/xFT6O0sKHnuGdc0eLojxc68uAAE1hzDNuPzs=</ENCODED>" + cameraId);
        camera = application.getRedisDeviceSync().getCommonCamera(cameraId);
        Log.d(this, "<ENCODED>irHRQnuRxBDzFklYUF3zCxIS1xvx00xmfM+pyJNlSSU=</ENCODED>" + camera);
        if (camera != null) {
            bindCamera((CameraFullscreenBinding) binding, camera);
        } else {
            // When lookup fails no view holder is created, so viewHolder stays null.
            wasFinishRequested = true;
        }
    }

    @Override
    public void onPause() {
        // Null checks cover the case where onCreate found no camera.
        if (viewHolder != null) {
            viewHolder.onStop();
        }

        if (camera != null) {
            camera.deleteObserver(cameraObserver);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            // Starts the stream and subscribes only when the base class did not leave the screen
            // paused; onPause undoes both.
            viewHolder.onStart();

            camera.addObserver(cameraObserver);
        }
    }

    @Override
    public void resizeView() {
        // Leaving full screen is tracked as an analytics action and then closes the activity.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CameraFullScreen));
        finish();
    }

    public final void bindCamera(CameraFullscreenBinding binding, CommonCamera camera) {
        // One holder drives every sub-binding, with this activity as its fullscreen listener.
        viewHolder = new CameraFullscreenViewHolder(camera, binding.contentFrame, this);
        binding.setViewHolder(viewHolder);

        binding.privacyBinding.setViewHolder(viewHolder);
        binding.dynamicMenuBinding.setViewHolder(viewHolder);
        binding.recordBinding.setHolder(viewHolder);
        binding.offlineBinding.setViewHolder(viewHolder);
        binding.nameBinding.setViewHolder(viewHolder);
        ((CameraFullscreenBindingImpl) binding).cameraViewBinding.setViewHolder(viewHolder);

        // cameraViewBinding is reached through the generated Impl class. executePendingBindings
        // applies all assignments at once instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onPrivacyLocked() {
        DialogFactory.showAlertDialog(getString(R.string.PrivacyDisableOnlyPhisicallyWarning));
    }

    /**
     * No-op on this screen.
     */
    @Override
    public void showGridView() {

    }

    /**
     * No-op: this screen shows a single camera.
     */
    @Override
    public void navigateCamera(CameraDevice camera, boolean next) {

    }

    /**
     * No-op on this screen.
     */
    @Override
    public void onSettingsClick() {

    }

    @Override
    public boolean hasNavigation() {
        return false;
    }
}
