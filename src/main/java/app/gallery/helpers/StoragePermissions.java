package app.gallery.helpers;

import permissions.dispatcher.PermissionRequest;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;

import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * A class that is used from CustomGalleryActivity to request required permissions for storage access.
 */
public final class StoragePermissions {
    /**
     * The only permission requested; getPermissions returns this same array.
     */
    public static final String[] READ_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
    };

    /**
     * @return Set of permissions that are required and must be provided by user to complete the flow.
     */
    public static String[] getPermissions() {
        return READ_PERMISSIONS;
    }

    /**
     * Requests access to device storage that is required to display gallery images from the user.
     *
     * @param activity Caller {@link CustomGalleryActivity} instance.
     */
    public static void requestStoragePermission(CustomGalleryActivity activity) {
        // The Context cast selects the c_2.a overload taking a Context; the next branch passes the
        // activity uncast.
        if (PermissionUtils.hasSelfPermissions((Context) activity, READ_PERMISSIONS)) {
            activity.startLoading();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, READ_PERMISSIONS)){
            activity.showRationale(new StoragePermissionCallback(activity));
        } else {
            // Request code 5 must match the value checked in handlePermissionResult, or the result
            // is ignored.
            ActivityCompat.requestPermissions(activity, READ_PERMISSIONS, 5);
        }
    }

    /**
     * Handles the result of the storage permission request.
     *
     * @param activity Caller {@link CustomGalleryActivity} instance.
     * @param requestCode Code of the permission request result.
     * @param grantResults Results for the corresponding permissions.
     */
    public static void handlePermissionResult(CustomGalleryActivity activity, int requestCode, int[] grantResults) {
        // Results carrying any other request code are ignored.
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startLoading();
            } else {
                // If c_2.a returns false for the activity, the request is repeated; otherwise the
                // gallery closes.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, READ_PERMISSIONS)) {
                    activity.requestStoragePermission();
                } else {
                    activity.close();
                }
            }
        }
    }

    /**
     * Callback passed to {@link CustomGalleryActivity} to continue or cancel the permission request.
     */
    //region StoragePermissionCallback
    private static final class StoragePermissionCallback implements PermissionRequest {
        /**
         * Held weakly so a pending callback does not keep the activity alive; both callbacks do
         * nothing once it is gone.
         */
        public final WeakReference<CustomGalleryActivity> activityRef;

        public StoragePermissionCallback(CustomGalleryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            CustomGalleryActivity activity = activityRef.get();
            if (activity == null) return;

            ActivityCompat.requestPermissions(
                    activity,
                    getPermissions(),
                    5
            );
        }

        @Override
        public void cancel() {
            CustomGalleryActivity activity = activityRef.get();
            if (activity == null) return;

            activity.close();
        }
    }
    //endregion
}
