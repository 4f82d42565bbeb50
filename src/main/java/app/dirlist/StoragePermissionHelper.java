package app.dirlist;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.activities.dirlist.SimpleEntryListActivity;
import com.dorvovex.internetbox.model.DirEntry;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Helper class to handle storage permission for {@link SimpleEntryListActivity}
 */
public final class StoragePermissionHelper {

	public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Only one entry is parked at a time. A new requestEntry replaces it, and any result for code
	 * 8 clears it.
	 */
	public static GrantableRequest pendingCallback;

	public static String[] getStoragePermissions() {
		return storagePermissions;
	}

	/**
	 * Check permissions and handle the entry or ask for permission
	 *
	 * @param activity : {@link SimpleEntryListActivity}
	 */
	public static void requestEntry(final SimpleEntryListActivity activity,final DirEntry entry,final int currentPreviewEntryType,final String onlyPreview) {

		// When this first check passes, the entry is handled at once and nothing is parked.
		if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
			activity.previewEntry(entry,currentPreviewEntryType,onlyPreview);
		} else {
			pendingCallback = new PendingEntryCallback(activity,entry, currentPreviewEntryType, onlyPreview);

			if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
				activity.showStoragePermissionRationale(pendingCallback);
			} else {
				// Request code 8 must match the value checked in handlePermissionResult and the
				// one used by PendingEntryCallback.b().
				ActivityCompat.requestPermissions(activity, storagePermissions, 8);
			}
		}
	}

	/**
	 * Handle result
	 *
	 * @param activity : {@link SimpleEntryListActivity}
	 */
	public static void handlePermissionResult(SimpleEntryListActivity activity, int requestCode, int[] grantResults) {

		if (requestCode == 8) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				//Permission granted
				if (pendingCallback != null) {
					pendingCallback.grant();
				}
			} else {
				//Permission rejected
				if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
					//permission is permanently disabled
					activity.dismissDialogs();
				} else {
					//permission is no yet granted
					activity.dismissDialogs();
				}
			}
			// Cleared after every code-8 result, granted or not, so a later grant cannot replay an
			// old entry.
			pendingCallback = null;
		}
	}

	/**
	 * Callback class for dialog options
	 */
	private static final class PendingEntryCallback implements GrantableRequest {
		public final DirEntry entry;
		/**
		 * Held weakly so a parked callback does not keep the activity alive. Once it is collected,
		 * every callback method returns without effect.
		 */
		public final WeakReference<SimpleEntryListActivity> activityRef;
		/**
		 * position and path hold currentPreviewEntryType and onlyPreview, and are passed back to
		 * handleEntry in that order.
		 */
		public final int position;
		public final String path;

		public PendingEntryCallback(final SimpleEntryListActivity activity,final DirEntry entry,final int position,final String path) {
			activityRef = new WeakReference<>(activity);
			this.entry = entry;
			this.position = position;
			this.path = path;
		}

		/**
		 * Handle the entry when the permission is granted
		 */
		@Override
		public void grant() {
			SimpleEntryListActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}

			activity.previewEntry(entry,position,path);
		}

		/**
		 * Ask the system for the permission
		 */
		@Override
		public void proceed() {
			SimpleEntryListActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}

			ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), 8);
		}

		/**
		 * Called when the request is cancelled
		 */
		@Override
		public void cancel() {
			SimpleEntryListActivity activity = activityRef.get();
			if (activity == null) {
				//do nothing
				return;
			}

			activity.dismissDialogs();
		}
	}
}
