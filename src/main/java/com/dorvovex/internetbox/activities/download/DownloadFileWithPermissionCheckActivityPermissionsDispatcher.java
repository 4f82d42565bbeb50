/*
 * Wraps the download of a camera event in a storage-write permission check.
 * downloadWithPermissionCheck downloads at once when the permission is held; otherwise it keeps
 * the event in a pending request and either lets the activity show a rationale, which then calls
 * proceed or cancel, or asks the system directly. When the activity passes on the result for
 * REQUEST_STORAGE, onRequestPermissionsResult replays the stored download if the permission was
 * granted, or tells the activity whether the user simply refused or has blocked further prompts.
 */
package com.dorvovex.internetbox.activities.download;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class DownloadFileWithPermissionCheckActivityPermissionsDispatcher {
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Requests are matched to results only by this code; a result with any other code is ignored.
     */
    private static final int REQUEST_STORAGE = 6;
    /**
     * Shared by all instances and holding at most one event, so a second request before the answer
     * replaces the first; cleared after every matching result.
     */
    private static GrantableRequest pendingRequest;

    private DownloadFileWithPermissionCheckActivityPermissionsDispatcher() {
    }

    static void downloadWithPermissionCheck(DownloadFileWithPermissionCheckActivity target, BaseCameraEvent event) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.download(event);
        } else {
            // Saved before asking so the event survives until the asynchronous result arrives.
            pendingRequest = new DownloadFileWithPermissionCheckActivityDownloadPermissionRequest(target, event);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.showDownloadRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
            }

        }
    }

    static void onRequestPermissionsResult(DownloadFileWithPermissionCheckActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // A false rationale flag after a refusal means the user chose never to be
                    // asked again, so the activity should point elsewhere rather than asking
                    // again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                        target.onDownloadNeverAskAgain();
                    } else {
                        target.onDownloadDenied();
                    }
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }


    private static final class DownloadFileWithPermissionCheckActivityDownloadPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so that an activity that has been destroyed can be collected; every
         * callback then returns without acting.
         */
        private final WeakReference<DownloadFileWithPermissionCheckActivity> activityRef;
        private final BaseCameraEvent event;

        private DownloadFileWithPermissionCheckActivityDownloadPermissionRequest(DownloadFileWithPermissionCheckActivity target, BaseCameraEvent event) {
            this.activityRef = new WeakReference<>(target);
            this.event = event;
        }

        @Override
        public void proceed() {
            DownloadFileWithPermissionCheckActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            // Called when the user dismisses the rationale, which counts the same as a denial,
            // with no system prompt.
            DownloadFileWithPermissionCheckActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onDownloadDenied();
        }

        @Override
        public void grant() {
            DownloadFileWithPermissionCheckActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.download(event);
        }
    }
}
