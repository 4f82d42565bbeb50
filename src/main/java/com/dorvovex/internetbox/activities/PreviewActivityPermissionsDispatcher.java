/*
 * Starts a download from the preview screen only once write access to shared storage is held. If
 * the permission is already granted, the download runs at once. If not, the download's arguments
 * are kept in a static pending request, and either the activity shows a rationale or the system
 * prompt opens. The activity must pass its permission result to onRequestPermissionsResult, which
 * then grants the pending download or reports denial, and clears it.
 */
package com.dorvovex.internetbox.activities;

import androidx.core.app.ActivityCompat;

import com.dorvovex.internetbox.model.DirEntry;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PreviewActivityPermissionsDispatcher {
   private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
   /**
    * Request code that ties the system's answer back to this dispatcher; results carrying any
    * other code are ignored.
    */
   private static final int REQUEST_PERMISSION = 7;
   /**
    * Only one download can wait at a time; calling startDownload again before a result arrives
    * replaces the earlier one.
    */
   private static GrantableRequest pendingRequest;

   private PreviewActivityPermissionsDispatcher() {
   }

   static void startDownload(PreviewActivity activity, DirEntry entry, int position, String name) {
      if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
         activity.downloadEntry(entry, position, name);
      } else {
         pendingRequest = new PreviewActivityDownloadPermissionRequest(activity, entry, position, name);
         // When a rationale is due, the activity shows it and later calls proceed or cancel on the
         // pending request, so the system prompt is not opened here.
         if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showStorageRationale(pendingRequest);
         } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSION);
         }
      }

   }

   /**
    * A denial is split in two: if the platform no longer wants a rationale shown after the denial,
    * the user has chosen not to be asked again. Otherwise it is an ordinary denial.
    */
   static void onRequestPermissionsResult(PreviewActivity activity, int requestCode, int[] grantResults) {
      switch(requestCode) {
      case REQUEST_PERMISSION:
         if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingRequest != null) {
               pendingRequest.grant();
            }
         } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.onStorageNeverAskAgain();
         } else {
            activity.onStoragePermissionDenied();
         }

         // Cleared after every outcome, so a later result cannot replay a stale download.
         pendingRequest = null;
      default:
      }
   }

   /**
    * Holds one deferred download. The activity is held weakly so a waiting request does not keep a
    * destroyed screen alive, and each callback does nothing once it has been collected.
    */
   private static final class PreviewActivityDownloadPermissionRequest implements GrantableRequest {
      private final DirEntry entry;
      private final WeakReference<PreviewActivity> activityRef;
      private final String name;
      private final int position;

      private PreviewActivityDownloadPermissionRequest(PreviewActivity activity, DirEntry entry, int position, String name) {
         this.activityRef = new WeakReference<>(activity);
         this.entry = entry;
         this.position = position;
         this.name = name;
      }

      @Override
      public void proceed() {
         PreviewActivity activity = this.activityRef.get();
         if (activity != null) {
            ActivityCompat.requestPermissions(activity, PreviewActivityPermissionsDispatcher.PERMISSIONS, REQUEST_PERMISSION);
         }
      }

      @Override
      public void cancel() {
         PreviewActivity activity = this.activityRef.get();
         if (activity != null) {
            activity.onStoragePermissionDenied();
         }
      }

      @Override
      public void grant() {
         PreviewActivity activity = this.activityRef.get();
         if (activity != null) {
            activity.downloadEntry(this.entry, this.position, this.name);
         }
      }
   }
}
