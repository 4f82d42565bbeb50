/*
 * Gates two actions on a BaseActivity behind runtime permissions: a camera toggle behind
 * RECORD_AUDIO with request code 0, and a capture action behind CAMERA with request code 1.
 * withAudioPermission and withCameraPermission run the action at once when the permission is
 * already held. Otherwise they store a pending request in a static field and either hand it to the
 * activity to show a rationale or ask the system directly. The activity must forward its
 * permission result to onRequestPermissionsResult, which runs the stored request's grant on
 * success, reports a denial where the code does so, and then clears the field.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import camera.model.CameraDevice;

import com.dorvovex.internetbox.activities.BaseActivity;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class AudioCameraPermissionHelper {
    public static final String[] audioPermissions = { Manifest.permission.RECORD_AUDIO };
    public static final String[] cameraPermissions = { Manifest.permission.CAMERA };

    /**
     * Only one pending request of each kind exists: a second call before the result arrives
     * replaces the first, and the result handler clears the field after either outcome.
     */
    public static GrantableRequest pendingAudioAction;
    public static GrantableRequest pendingCameraAction;

    public static String[] getAudioPermissions() {
        return audioPermissions;
    }

    public static String[] getCameraPermissions() {
        return cameraPermissions;
    }

    /**
     * Holds the arguments of a deferred applyCameraToggle call so the exact call can be replayed
     * once RECORD_AUDIO is granted.
     */
    private static final class PendingAudioAction implements GrantableRequest {
        public final WeakReference<BaseActivity> activityRef;
        public final CameraDevice callback;
        public final boolean flag;

        public PendingAudioAction(BaseActivity activity, CameraDevice callback, boolean flag) {
            // The weak reference lets the static pending field hold this request without keeping
            // the activity from being collected; each callback returns early once it is gone.
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
            this.flag = flag;
        }

        @Override
        public void grant() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.applyCameraToggle(callback, flag);
        }

        /**
         * Runs when the user accepts the rationale; it reuses request code 0 so the answer lands
         * in case 0 of onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // We need to request user permission
            ActivityCompat.requestPermissions(activity, getAudioPermissions(), 0);
        }

        /**
         * Declining the microphone rationale makes no call on the activity.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Deferred handleCaptureAction call for the CAMERA flow; unlike the audio request, declining
     * its rationale reports a denial.
     */
    private static final class PendingCameraAction implements GrantableRequest {
        public final WeakReference<BaseActivity> activityRef;
        public final BaseActivity.CaptureAction callback;

        public PendingCameraAction(BaseActivity activity, BaseActivity.CaptureAction callback) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void grant() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.handleCaptureAction(callback);
        }

        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // We need to request user permission
            ActivityCompat.requestPermissions(activity, getCameraPermissions(), 1);
        }

        /**
         * Declining the camera rationale takes the same path as a refused system prompt:
         * onCameraPermissionDenied.
         */
        @Override
        public void cancel() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            activity.onCameraPermissionDenied();
        }
    }

    public static void withAudioPermission(BaseActivity activity, CameraDevice callback, boolean flag) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getAudioPermissions())) {
            // We already have permission, so we can just execute the callback directly
            activity.applyCameraToggle(callback, flag);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingAudioAction = new PendingAudioAction(activity, callback, flag);

            // True when the user refused before without choosing never to be asked again, so the
            // activity explains the need and later calls proceed or cancel on the stored request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getAudioPermissions())) {
                activity.showMicrophoneRationale(pendingAudioAction);
            } else {
                ActivityCompat.requestPermissions(activity, getAudioPermissions(), 0);
            }
        }
    }

    public static void withCameraPermission(BaseActivity activity, BaseActivity.CaptureAction callback) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getCameraPermissions())) {
            // We already have permission, so we can just execute the callback directly
            activity.handleCaptureAction(callback);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingCameraAction = new PendingCameraAction(activity, callback);

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
                activity.showCameraRationale(pendingCameraAction);
            } else {
                ActivityCompat.requestPermissions(activity, getCameraPermissions(), 1);
            }
        }
    }

    /**
     * Codes other than 0 and 1 fall through the switch and leave both pending fields untouched.
     */
    public static void onRequestPermissionsResult(
            BaseActivity activity,
            int requestCode,
            int[] grantResults
    ) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Every requested permission was granted
                    if (pendingAudioAction != null) {
                        pendingAudioAction.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getAudioPermissions())) {
                    // Denied with "never ask again" checked
                    activity.onMicrophonePermissionDenied();
                }

                // Clearing after every outcome keeps a later result with the same code from
                // replaying an old action.
                pendingAudioAction = null;
                break;

            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Every requested permission was granted
                    if (pendingCameraAction != null) {
                        pendingCameraAction.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
                    // Denied with "never ask again" checked
                    activity.onCameraPermissionDenied();
                } else {
                    // For the camera, a refusal is reported whether or not the rationale could
                    // still be shown.
                    activity.onCameraPermissionDenied();
                }

                pendingCameraAction = null;
                break;
        }
    }
}
