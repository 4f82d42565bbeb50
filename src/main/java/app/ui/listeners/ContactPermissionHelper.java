/*
 * Gates three BaseContactActivity flows behind runtime permissions: storing two strings behind
 * RECORD_AUDIO with request code 3, reading contacts with code 4, and a record-audio action with
 * code 2. Only the code-3 flow keeps its arguments in a static pending request; the code-2 and
 * code-4 flows build a fresh rationale object that only repeats the request, and their success
 * path in onRequestPermissionsResult calls the activity directly. The activity must forward
 * permission results to onRequestPermissionsResult, which dispatches on the request code, so each
 * code must stay unique across the flows sharing that activity.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Context;

import com.dorvovex.internetbox.activities.BaseContactActivity;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class ContactPermissionHelper {
    public static final String[] recordAudioPermissions = { Manifest.permission.RECORD_AUDIO };
    /**
     * Holds the same permission as recordAudioPermissions; the two arrays back different request
     * codes (3 and 2), which keeps the call flow and the plain recording flow apart in the result
     * handler.
     */
    public static final String[] recordAudioPermissionsForCall = { Manifest.permission.RECORD_AUDIO };
    public static final String[] contactsPermissions = { Manifest.permission.READ_CONTACTS };

    /**
     * Set only by startWithRecordAudioPermission and cleared in case 3; a second start before the
     * result replaces the stored arguments.
     */
    public static GrantableRequest pendingStartAction;

    public static String[] getContactsPermissions() {
        return contactsPermissions;
    }

    public static String[] getRecordAudioPermissionsForCall() {
        return recordAudioPermissionsForCall;
    }

    /**
     * Deferred storeCredentials call; grant replays it with the two saved strings once
     * RECORD_AUDIO is granted under code 3.
     */
    private static final class PendingStartAction implements GrantableRequest {
        public final WeakReference<BaseContactActivity> activityRef;
        public final String firstArg;
        public final String secondArg;

        public PendingStartAction(BaseContactActivity activity, String firstArg, String secondArg) {
            activityRef = new WeakReference<>(activity);
            this.firstArg = firstArg;
            this.secondArg = secondArg;
        }

        @Override
        public void grant() {
            BaseContactActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Permission granted: run the postponed call on the activity.
            activity.storeCredentials(firstArg, secondArg);
        }

        @Override
        public void proceed() {
            // We need to request user permission
            BaseContactActivity activity = activityRef.get();
            if (activity == null)
                return;

            androidx.core.app.ActivityCompat.requestPermissions(activity, getRecordAudioPermissionsForCall(), 3);
        }

        /**
         * Declining this rationale makes no call, and the pending field stays set until a code-3
         * result clears it.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * With permission held the strings are stored at once; otherwise the call is postponed through
     * pendingStartAction and resumed in case 3.
     */
    public static void startWithRecordAudioPermission(BaseContactActivity activity, String firstArg, String secondArg) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getRecordAudioPermissionsForCall())) {
            activity.storeCredentials(firstArg, secondArg);
        } else {
            // Save a callback to make after the user reacts to the permission request.
            pendingStartAction = new PendingStartAction(activity, firstArg, secondArg);

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getRecordAudioPermissionsForCall())) {
                // The same activity hook also receives a RecordAudioRationale from
                // recordAudioWithPermission, so it must handle both request kinds through proceed
                // and cancel.
                activity.showRecordAudioRationale(pendingStartAction);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(activity, getRecordAudioPermissionsForCall(), 3);
            }
        }
    }

    /**
     * Contacts rationale holds no arguments: proceed repeats the code-4 call handled by case 4, and
     * cancel reports a denial.
     */
    private static final class ReadContactsRationale implements PermissionRequest {
        public final WeakReference<BaseContactActivity> activityRef;

        public ReadContactsRationale(BaseContactActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BaseContactActivity activity = activityRef.get();
            if (activity == null)
                return;

            androidx.core.app.ActivityCompat.requestPermissions(activity, getContactsPermissions(), 4);
        }

        @Override
        public void cancel() {
            BaseContactActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Same reaction as a refusal that can still be asked again in case 4.
            activity.disableContactSync();
        }
    }

    /**
     * No pending state is kept: success in case 4 calls onContactsGranted directly, so nothing
     * needs replaying.
     */
    public static void loadContactsWithPermission(BaseContactActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getContactsPermissions())) {
            activity.onContactsGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getContactsPermissions())) {
            // Show an additional rationale for the permission
            activity.showContactsRationale(new ReadContactsRationale(activity));
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, getContactsPermissions(), 4);
        }
    }

    /**
     * Recording rationale: proceed repeats the code-2 call handled by case 2, while declining does
     * nothing.
     */
    private static final class RecordAudioRationale implements PermissionRequest {
        public final WeakReference<BaseContactActivity> activityRef;

        public RecordAudioRationale(BaseContactActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BaseContactActivity activity = activityRef.get();
            if (activity == null)
                return;

            androidx.core.app.ActivityCompat.requestPermissions(activity, getRecordAudioPermissions(), 2);
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getRecordAudioPermissions() {
        return recordAudioPermissions;
    }

    /**
     * Mirrors loadContactsWithPermission for RECORD_AUDIO under code 2; success in case 2 calls
     * onRecordAudioGranted.
     */
    public static void recordAudioWithPermission(BaseContactActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, getRecordAudioPermissions())) {
            activity.onRecordAudioGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getRecordAudioPermissions())) {
            // Show an additional rationale for the permission
            activity.showRecordAudioRationale(new RecordAudioRationale(activity));
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, getRecordAudioPermissions(), 2);
        }
    }

    /**
     * Codes other than 2, 3 and 4 are ignored; only case 3 has stored state to clear.
     */
    public static void onRequestPermissionsResult(
            BaseContactActivity activity,
            int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Every requested permission was granted
                    if (pendingStartAction != null) {
                        pendingStartAction.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getRecordAudioPermissionsForCall())) {
                    // Denied with "never ask again" checked
                    activity.hideAlerts();
                }

                pendingStartAction = null;
                break;

            // No pending field belongs to this flow, so nothing is cleared here.
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onRecordAudioGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getRecordAudioPermissions())) {
                    // Denied with "never ask again" checked
                    activity.hideAlerts();
                }

                break;

            // Contacts distinguish the two refusals: a permanent one calls
            // disableContactSyncAgain, a refusal that can still be asked again calls
            // disableContactSync.
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onContactsGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getContactsPermissions())) {
                    // Denied with "never ask again" checked
                    activity.disableContactSyncAgain();
                } else {
                    activity.disableContactSync();
                }
                break;
        }
    }
}
