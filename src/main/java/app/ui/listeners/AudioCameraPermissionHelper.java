package app.ui.listeners;

import android.Manifest;
import android.content.Context;

import b.h.a.b_2;

import camera.model.CameraDevice;

import com.dorvovex.internetbox.activities.BaseActivity;

import j.a.a_2;
import j.a.c_2;

import java.lang.ref.WeakReference;

/**
 * Gates audio actions behind code 0 and camera actions behind code 1. Each kind keeps one pending
 * action, which a newer request of that kind replaces.
 */
public final class AudioCameraPermissionHelper {
    public static final String[] audioPermissions = { Manifest.permission.RECORD_AUDIO };
    public static final String[] cameraPermissions = { Manifest.permission.CAMERA };

    public static a_2 pendingAudioAction;
    public static a_2 pendingCameraAction;

    public static String[] getAudioPermissions() {
        return audioPermissions;
    }

    public static String[] getCameraPermissions() {
        return cameraPermissions;
    }

    private static final class PendingAudioAction implements a_2 {
        /**
         * A weak reference, so a pending request does not keep the activity alive; every callback
         * is a no-op once it is gone.
         */
        public final WeakReference<BaseActivity> activityRef;
        public final CameraDevice callback;
        public final boolean flag;

        public PendingAudioAction(BaseActivity activity, CameraDevice callback, boolean flag) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
            this.flag = flag;
        }

        @Override
        public void a() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.startAudio(callback, flag);
        }

        /**
         * Must pass code 0 so the result reaches the audio case in onRequestPermissionsResult.
         */
        @Override
        public void b() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // We need to request user permission
            b_2.a(activity, getAudioPermissions(), 0);
        }

        /**
         * Declining the audio rationale has no callback; the pending action stays until the next
         * audio request or code-0 result.
         */
        @Override
        public void cancel() {
        }
    }

    private static final class PendingCameraAction implements a_2 {
        public final WeakReference<BaseActivity> activityRef;
        public final BaseActivity.CaptureAction callback;

        public PendingCameraAction(BaseActivity activity, BaseActivity.CaptureAction callback) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void a() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.startCapture(callback);
        }

        /**
         * Must pass code 1 so the result reaches the camera case in onRequestPermissionsResult.
         */
        @Override
        public void b() {
            BaseActivity activity = activityRef.get();
            if (activity == null)
                return;

            // We need to request user permission
            b_2.a(activity, getCameraPermissions(), 1);
        }

        /**
         * Declining the camera rationale reports the same denial as the code-1 result handler.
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
        if (c_2.a((Context) activity, getAudioPermissions())) {
            // We already have permission, so we can just execute the callback directly
            activity.startAudio(callback, flag);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingAudioAction = new PendingAudioAction(activity, callback, flag);

            // pendingAudioAction is set first, so the rationale can hand on the same instance.
            if (c_2.a(activity, getAudioPermissions())) {
                activity.showAudioRationale(pendingAudioAction);
            } else {
                b_2.a(activity, getAudioPermissions(), 0);
            }
        }
    }

    public static void withCameraPermission(BaseActivity activity, BaseActivity.CaptureAction callback) {
        if (c_2.a((Context) activity, getCameraPermissions())) {
            // We already have permission, so we can just execute the callback directly
            activity.startCapture(callback);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingCameraAction = new PendingCameraAction(activity, callback);

            // pendingCameraAction is set first, so the rationale can hand on the same instance.
            if (c_2.a(activity, getCameraPermissions())) {
                activity.showCameraRationale(pendingCameraAction);
            } else {
                b_2.a(activity, getCameraPermissions(), 1);
            }
        }
    }

    public static void onRequestPermissionsResult(
            BaseActivity activity,
            int requestCode,
            int[] grantResults
    ) {
        // The codes must match those passed in withAudioPermission and withCameraPermission; other
        // codes are ignored and leave both pending actions as they are.
        switch (requestCode) {
            case 0:
                // Unlike the camera case, this case has no final else, so on a non-grant only the
                // never-ask-again callback can fire.
                if (c_2.a(grantResults)) {
                    // Every requested permission was granted
                    if (pendingAudioAction != null) {
                        pendingAudioAction.a();
                    }
                } else if (!c_2.a(activity, getAudioPermissions())) {
                    // Denied with "never ask again" checked
                    activity.onAudioPermissionNeverAskAgain();
                }

                // Cleared after every code-0 outcome, so a later grant cannot replay an old
                // action.
                pendingAudioAction = null;
                break;

            case 1:
                if (c_2.a(grantResults)) {
                    // Every requested permission was granted
                    if (pendingCameraAction != null) {
                        pendingCameraAction.a();
                    }
                } else if (!c_2.a(activity, getCameraPermissions())) {
                    // Denied with "never ask again" checked
                    activity.onCameraPermissionNeverAskAgain();
                } else {
                    activity.onCameraPermissionDenied();
                }

                // Cleared after every code-1 outcome, so a later grant cannot replay an old
                // action.
                pendingCameraAction = null;
                break;
        }
    }
}
