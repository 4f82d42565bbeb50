/*
 * Gates two BaseActivity actions behind runtime permissions: talking or listening through a camera
 * view needs RECORD_AUDIO, and opening the camera needs CAMERA. Each show method runs the action
 * at once when the permission is held. Otherwise it stores a GrantableRequest in a static pending
 * field and either hands it to the activity's rationale method or prompts the system directly. The
 * activity has to forward its permission result to onRequestPermissionsResult, which matches
 * request code 0 or 1 to the pending request, calls grant on success and then clears the field.
 * Request objects hold the activity only weakly, so each callback does nothing once the activity
 * has been collected.
 */
package com.dorvovex.internetbox.activities;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
    /**
     * Static, so one pending request per permission is shared by all BaseActivity instances; a
     * second show call before the result arrives replaces the first.
     */
    private static GrantableRequest pendingCameraTalkListenRequest;
    private static GrantableRequest pendingOpenCameraRequest;

    private static final String[] RECORD_AUDIO = {"android.permission.RECORD_AUDIO"};
    private static final String[] CAMERA = {"android.permission.CAMERA"};

    private BaseActivityPermissionsDispatcher() {
    }

    /**
     * Request code 0 used here must match case 0 in onRequestPermissionsResult and the code used
     * in proceed.
     */
    static void showCameraTalkListen(BaseActivity target, CameraViewInterface cameraView, boolean listenOnly) {
        if (PermissionUtils.hasSelfPermissions((Context) target, RECORD_AUDIO)) {
            target.cameraTalkListen(cameraView, listenOnly);
            return;
        }
        // Stored before prompting so the grant path in onRequestPermissionsResult can replay
        // cameraTalkListen with the same view and listenOnly flag.
        pendingCameraTalkListenRequest = new BaseActivityCameraTalkListenPermissionRequest(target, cameraView, listenOnly);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, RECORD_AUDIO)) {
            target.showTalkListenRationale(pendingCameraTalkListenRequest);
        } else {
            ActivityCompat.requestPermissions(target, RECORD_AUDIO, 0);
        }
    }

    /**
     * Captures the arguments of a deferred cameraTalkListen call; proceed re-issues the system
     * prompt after the rationale, and grant performs the call.
     */
    private static final class BaseActivityCameraTalkListenPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final CameraViewInterface cameraView;
        private final boolean listenOnly;

        private BaseActivityCameraTalkListenPermissionRequest(BaseActivity target, CameraViewInterface cameraView, boolean listenOnly) {
            this.weakTarget = new WeakReference<>(target);
            this.cameraView = cameraView;
            this.listenOnly = listenOnly;
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.RECORD_AUDIO, 0);
        }

        /**
         * Declining the talk/listen rationale reports nothing back to the activity, unlike the
         * camera request.
         */
        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
        }

        @Override // permissions.dispatcher.GrantableRequest
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.cameraTalkListen(this.cameraView, this.listenOnly);
        }
    }

    /**
     * Same flow as showCameraTalkListen, but with CAMERA and request code 1.
     */
    static void showOpenCamera(BaseActivity target, BaseActivity.CameraOpenMode cameraOpenMode) {
        if (PermissionUtils.hasSelfPermissions((Context) target, CAMERA)) {
            target.openCamera(cameraOpenMode);
            return;
        }
        pendingOpenCameraRequest = new BaseActivityOpenCameraPermissionRequest(target, cameraOpenMode);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA)) {
            target.showCameraRationale(pendingOpenCameraRequest);
        } else {
            ActivityCompat.requestPermissions(target, CAMERA, 1);
        }
    }

    private static final class BaseActivityOpenCameraPermissionRequest implements GrantableRequest {
        private final BaseActivity.CameraOpenMode cameraOpenMode;
        private final WeakReference<BaseActivity> weakTarget;

        private BaseActivityOpenCameraPermissionRequest(BaseActivity target, BaseActivity.CameraOpenMode cameraOpenMode) {
            this.weakTarget = new WeakReference<>(target);
            this.cameraOpenMode = cameraOpenMode;
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, BaseActivityPermissionsDispatcher.CAMERA, 1);
        }

        /**
         * Declining the camera rationale is treated as a denial and routed to onCameraDenied.
         */
        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraDenied();
        }

        @Override // permissions.dispatcher.GrantableRequest
        public void grant() {
            BaseActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.openCamera(this.cameraOpenMode);
        }
    }

    /**
     * Codes other than 0 and 1 are ignored. After a refusal, shouldShowRequestPermissionRationale
     * returning false is taken to mean the user chose not to be asked again.
     */
    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // For talk/listen, a denial that could still be re-asked calls nothing on the
                // activity; only the never-ask-again case is reported.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest grantableRequest = pendingCameraTalkListenRequest;
                    if (grantableRequest != null) {
                        grantableRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, RECORD_AUDIO)) {
                    target.onTalkListenNeverAskAgain();
                }
                // Cleared on every outcome, so a later result cannot replay this request a second
                // time.
                pendingCameraTalkListenRequest = null;
                return;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest grantableRequest2 = pendingOpenCameraRequest;
                    if (grantableRequest2 != null) {
                        grantableRequest2.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA)) {
                    target.onCameraNeverAskAgain();
                } else {
                    // A camera denial that can still be re-asked goes to onCameraDenied, the same
                    // handler used for a declined rationale.
                    target.onCameraDenied();
                }
                pendingOpenCameraRequest = null;
                return;
            default:
                return;
        }
    }
}
