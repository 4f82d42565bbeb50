/*
 * Gates a PreviewActivity entry action behind the WRITE_EXTERNAL_STORAGE runtime permission using
 * request code 7. openWithStoragePermission runs showEntryAction at once when the permission is
 * held; otherwise it stores the call's arguments in a static pending request and either passes
 * that request to the activity's onCaptureAction hook as a rationale or asks the system directly.
 * The activity must forward permission results to onRequestPermissionsResult, which replays the
 * stored call on success, dismisses dialogs on any refusal, and clears the pending field.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.activities.PreviewActivity;
import com.dorvovex.internetbox.model.DirEntry;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {
    public static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Single slot: a second open before the result arrives replaces the stored entry, and the
     * field is cleared after each code-7 result.
     */
    public static GrantableRequest pendingAction;

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /**
     * Captures the entry, index and path of a deferred showEntryAction call; the activity is held
     * weakly so the static field does not keep it from being collected.
     */
    private static final class PendingPreviewAction implements GrantableRequest {
        public final WeakReference<PreviewActivity> activityRef;
        public final DirEntry entry;
        public final int index;
        public final String path;

        public PendingPreviewAction(PreviewActivity activity, DirEntry entry, int index, String path) {
            activityRef = new WeakReference<>(activity);
            this.entry = entry;
            this.index = index;
            this.path = path;
        }

        @Override
        public void grant() {
            PreviewActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.showEntryAction(entry, index, path);
        }

        /**
         * Called when the user accepts the rationale; code 7 routes the answer back to
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            // We need to request user permission
            PreviewActivity activity = activityRef.get();
            if (activity == null)
                return;

            ActivityCompat.requestPermissions(activity, getStoragePermissions(), 7);
        }

        @Override
        public void cancel() {
            // The user declined the rationale
            PreviewActivity activity = activityRef.get();
            if (activity == null)
                return;

            activity.dismissDialogs();
        }
    }

    /**
     * Runs the entry action now or defers it until the user answers the storage prompt.
     */
    public static void openWithStoragePermission(PreviewActivity activity, DirEntry entry, int index, String path) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getStoragePermissions())) {
            // We already have permission, so we can just execute the callback directly
            activity.showEntryAction(entry, index, path);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingAction = new PendingPreviewAction(activity, entry, index, path);

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                // onCaptureAction is the activity's rationale hook here; it receives the pending
                // request and must call proceed or cancel on it.
                activity.onCaptureAction(pendingAction);
            } else {
                ActivityCompat.requestPermissions(activity, getStoragePermissions(), 7);
            }
        }
    }

    /**
     * Any request code other than 7 is ignored and leaves pendingAction untouched.
     */
    public static void onRequestPermissionsResult(
            PreviewActivity activity,
            int requestCode,
            int[] grantResults
    ) {
        if (requestCode == 7) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Every requested permission was granted
                if (pendingAction != null) {
                    pendingAction.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                // Denied with "never ask again" checked
                activity.dismissDialogs();
            } else {
                activity.dismissDialogs();
            }

            // Cleared after every outcome so a later code-7 result cannot replay an old action.
            pendingAction = null;
        }
    }
}
