/*
 * Runs a download only once the storage-write permission is held, and otherwise asks for it and
 * replays the download after the answer. downloadEntry either calls download on the activity
 * straight away, or stores the arguments in a pending request and then shows the activity's
 * rationale or asks the system directly. onRequestPermissionsResult later runs the stored download
 * if the permission was granted, or reports a refusal as either a plain denial or never-ask-again.
 * The activity must forward its permission results here, or a stored download never runs.
 */
package com.dorvovex.internetbox.activities.dirlist;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.model.DirEntry;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SimpleEntryListActivityPermissionsDispatcher {
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The result handler only reacts to this code and ignores any other, so it has to differ from
     * the codes used by other requests to the same activity.
     */
    private static final int REQUEST_STORAGE = 8;
    /**
     * Holds at most one waiting download for all instances; a second call before the answer
     * arrives replaces the first, and any result with REQUEST_STORAGE clears it.
     */
    private static GrantableRequest pendingRequest;

    private SimpleEntryListActivityPermissionsDispatcher() {
    }

    static void downloadEntry(SimpleEntryListActivity target, DirEntry entry, int position, String rootPath) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.download(entry, position, rootPath);
        } else {

            // Stored before asking, so that grant can later replay the same entry, position and
            // root path.
            pendingRequest = new SimpleEntryListActivityDownloadPermissionRequest(target, entry, position, rootPath);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.showDownloadRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
            }

        }
    }

    static void onRequestPermissionsResult(SimpleEntryListActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a refusal, a false rationale flag means the user has blocked further
                    // prompts, so no new request would show a dialog.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                        target.onDownloadEntryNeverAskAgain();
                    } else {
                        target.onDownloadEntryDenied();
                    }
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }


    private static final class SimpleEntryListActivityDownloadPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a finished activity in memory; each
         * callback does nothing if it has been collected.
         */
        private final WeakReference<SimpleEntryListActivity> activityRef;
        private final DirEntry entry;
        private final int position;
        private final String rootPath;

        private SimpleEntryListActivityDownloadPermissionRequest(SimpleEntryListActivity target, DirEntry entry, int position, String rootPath) {
            this.activityRef = new WeakReference<>(target);
            this.entry = entry;
            this.position = position;
            this.rootPath = rootPath;
        }

        @Override
        public void proceed() {
            // Called by the rationale UI to go on, which sends the system request with the same
            // code the result handler expects.
            SimpleEntryListActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            SimpleEntryListActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onDownloadEntryDenied();
        }

        @Override
        public void grant() {
            SimpleEntryListActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.download(entry, position, rootPath);
        }
    }
}
