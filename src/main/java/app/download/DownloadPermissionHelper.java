package app.download;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.activities.download.DownloadFileWithPermissionCheckActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Helper class to handle storage permission for {@link DownloadFileWithPermissionCheckActivity}
 */
public final class DownloadPermissionHelper {

	public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Only one download is parked at a time. A new requestDownload replaces it, and any result for
	 * code 6 clears it.
	 */
	public static GrantableRequest pendingCallback;

	public static String[] getStoragePermissions() {
		return storagePermissions;
	}

	/**
	 * Check permissions and launch download or ask for permission
	 *
	 * @param activity : {@link DownloadFileWithPermissionCheckActivity}
	 * @param event : the event to download
	 */
	public static void requestDownload(final DownloadFileWithPermissionCheckActivity activity,final BaseCameraEvent event) {

		// When this first check passes, the event is downloaded at once and nothing is parked.
		if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
			activity.onCameraEvent(event);
		} else {
			pendingCallback = new PendingDownloadCallback(activity, event);

			if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
				activity.showPermissionRationale(pendingCallback);
			} else {
				// Request code 6 must match handlePermissionResult and
				// PendingDownloadCallback.b(). It differs from the 8 used by the dirlist helper.
				ActivityCompat.requestPermissions(activity, storagePermissions, 6);
			}
		}
	}

	/**
	 * Handle result
	 *
	 * @param activity : {@link DownloadFileWithPermissionCheckActivity}
	 */
	public static void handlePermissionResult(DownloadFileWithPermissionCheckActivity activity, int requestCode, int[] grantResults) {

		if (requestCode == 6) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				//Permission granted, do download
				if (pendingCallback != null) {
					pendingCallback.grant();
				}
			} else {
				//Permission rejected
				if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
					//permission is permanently disabled
					activity.dismissAllDialogs();
				} else {
					//permission is no yet granted
					activity.onDownloadFailed();
				}
			}
			// Cleared after every code-6 result, granted or not, so a later grant cannot replay an
			// old event.
			pendingCallback = null;
		}
	}

	/**
	 * Callback class for dialog options
	 */
	private static final class PendingDownloadCallback implements GrantableRequest {
		public final BaseCameraEvent event;
		/**
		 * Held weakly so a parked callback does not keep the activity alive. Once it is collected,
		 * every callback method returns without effect.
		 */
		public final WeakReference<DownloadFileWithPermissionCheckActivity> activityRef;

		public PendingDownloadCallback(DownloadFileWithPermissionCheckActivity activity, BaseCameraEvent event) {
			activityRef = new WeakReference<>(activity);
			this.event = event;
		}

		/**
		 * Launch the download when the permission is granted
		 */
		@Override
		public void grant() {
			DownloadFileWithPermissionCheckActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}
			
			activity.onCameraEvent(event);
		}

		/**
		 * Ask the system for the permission
		 */
		@Override
		public void proceed() {
			DownloadFileWithPermissionCheckActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}

			ActivityCompat.requestPermissions(activity, DownloadPermissionHelper.getStoragePermissions(), 6);
		}

		/**
		 * Called when the request is cancelled
		 */
		@Override
		public void cancel() {
			DownloadFileWithPermissionCheckActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}

			activity.onDownloadFailed();
		}
	}
}
