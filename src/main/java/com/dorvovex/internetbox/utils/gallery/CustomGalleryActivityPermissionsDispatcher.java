/*
 * Gates CustomGalleryActivity's gallery setup behind the read-external-storage permission.
 * initGalleryWithPermissionCheck does one of three things: it runs initGallery at once, or it has
 * the activity show a rationale that carries a pending request, or it asks the system directly
 * with request code 5. The activity must pass its permission result callback to
 * onRequestPermissionsResult. That method turns code 5 into initGallery, onStorageDenied or
 * onStorageNeverAskAgain.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomGalleryActivityPermissionsDispatcher {

    private static final String[] storagePermissions = {

            Manifest.permission.READ_EXTERNAL_STORAGE};

    private CustomGalleryActivityPermissionsDispatcher() {

    }


    /**
     * The rationale is checked only when the permission is missing, so a user who already granted
     * it never sees the rationale.
     */
    static void initGalleryWithPermissionCheck(CustomGalleryActivity target) {

        if (PermissionUtils.hasSelfPermissions((Context) target, storagePermissions)) {

            target.initGallery();

        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {

            target.showRationaleForStorage(new CustomGalleryActivityInitPermissionRequest(target));

        } else {

            // Request code 5 must match the case in onRequestPermissionsResult and the code used
            // in proceed, or the result falls to the default branch and is ignored.
            ActivityCompat.requestPermissions(target, storagePermissions, 5);

        }

    }


    static void onRequestPermissionsResult(CustomGalleryActivity target, int requestCode,
                                           int[] grantResults) {

        switch (requestCode) {

            case 5:

                if (PermissionUtils.verifyPermissions(grantResults)) {

                    target.initGallery();

                } else {

                    // After a denial, a false rationale answer means the user chose not to be
                    // asked again, so the never-ask path is taken.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {

                        target.onStorageNeverAskAgain();

                    } else {

                        target.onStorageDenied();

                    }

                }

                break;

            default:

                break;

        }

    }


    /**
     * The activity's rationale UI holds this object. The weak reference does not keep the activity
     * alive, and if it has been collected, proceed and cancel do nothing.
     */
    private static final class CustomGalleryActivityInitPermissionRequest implements PermissionRequest {

        private final WeakReference<CustomGalleryActivity> weakTarget;


        private CustomGalleryActivityInitPermissionRequest(CustomGalleryActivity target) {

            this.weakTarget = new WeakReference<CustomGalleryActivity>(target);

        }


        @Override
        public void proceed() {

            CustomGalleryActivity target = this.weakTarget.get();

            if (target == null) {

                return;

            }

            ActivityCompat.requestPermissions(target, CustomGalleryActivityPermissionsDispatcher.storagePermissions, 5);

        }


        @Override
        public void cancel() {

            CustomGalleryActivity target = this.weakTarget.get();

            if (target == null) {

                return;

            }

            target.onStorageDenied();

        }

    }

}
