/*
 * Gates three BaseContactActivity actions behind runtime permissions. Initialising the contact
 * manager needs READ_CONTACTS (request code 4), while placing a call (code 3) and answering one
 * (code 2) both request RECORD_AUDIO. Each show method runs the action directly if the permission
 * is held; otherwise it passes a request object to the activity's rationale method or prompts the
 * system. Only the outgoing call keeps a static pending GrantableRequest, because it must remember
 * number and name. For contacts and answer-call, onRequestPermissionsResult calls
 * initContactManager or answerCall on the target directly, so the activity must forward its
 * permission results there for any deferred action to run.
 */
package com.dorvovex.internetbox.activities;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseContactActivityPermissionsDispatcher {
    /**
     * Holds the last deferred call's number and name until the code 3 result arrives; a newer
     * showCall overwrites it.
     */
    private static GrantableRequest pendingCallRequest;

    /**
     * Answer and call use separate arrays holding the same permission, and each flow passes its
     * own array to the checks and prompts.
     */
    private static final String[] ANSWER_CALL = {"android.permission.RECORD_AUDIO"};

    private static final String[] CALL = {"android.permission.RECORD_AUDIO"};
    private static final String[] READ_CONTACTS = {"android.permission.READ_CONTACTS"};

    private BaseContactActivityPermissionsDispatcher() {
    }

    static void showInitContactManager(BaseContactActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, READ_CONTACTS)) {
            target.initContactManager();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, READ_CONTACTS)) {
            // A new request is built on each call because nothing keeps it; on acceptance the code
            // 4 branch of onRequestPermissionsResult runs initContactManager itself.
            target.showContactsRationale(new BaseContactActivityInitContactManagerPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, READ_CONTACTS, 4);
        }
    }

    /**
     * Has only proceed and cancel: accepting the rationale re-prompts with code 4, and declining
     * it reports onContactsDenied.
     */
    private static final class BaseContactActivityInitContactManagerPermissionRequest implements PermissionRequest {
        private final WeakReference<BaseContactActivity> weakTarget;

        private BaseContactActivityInitContactManagerPermissionRequest(BaseContactActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            BaseContactActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, BaseContactActivityPermissionsDispatcher.READ_CONTACTS, 4);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
            BaseContactActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onContactsDenied();
        }
    }

    static void showCall(BaseContactActivity target, String number, String name) {
        if (PermissionUtils.hasSelfPermissions((Context) target, CALL)) {
            target.call(number, name);
            return;
        }
        // Stored before prompting so the result handler can replay call with the same number and
        // name.
        pendingCallRequest = new BaseContactActivityCallPermissionRequest(target, number, name);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL)) {
            target.showCallRationale(pendingCallRequest);
        } else {
            ActivityCompat.requestPermissions(target, CALL, 3);
        }
    }

    private static final class BaseContactActivityCallPermissionRequest implements GrantableRequest {
        private final String name;
        private final String number;
        private final WeakReference<BaseContactActivity> weakTarget;

        private BaseContactActivityCallPermissionRequest(BaseContactActivity target, String number, String name) {
            this.weakTarget = new WeakReference<>(target);
            this.number = number;
            this.name = name;
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            BaseContactActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, BaseContactActivityPermissionsDispatcher.CALL, 3);
        }

        /**
         * Declining the call rationale reports nothing to the activity.
         */
        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
        }

        @Override // permissions.dispatcher.GrantableRequest
        public void grant() {
            BaseContactActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.call(this.number, this.name);
        }
    }

    static void showAnswerCall(BaseContactActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, ANSWER_CALL)) {
            target.answerCall();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, ANSWER_CALL)) {
            // Answering shares showCallRationale with outgoing calls but passes a request whose
            // proceed prompts with code 2.
            target.showCallRationale(new BaseContactActivityAnswerCallPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, ANSWER_CALL, 2);
        }
    }

    private static final class BaseContactActivityAnswerCallPermissionRequest implements PermissionRequest {
        private final WeakReference<BaseContactActivity> weakTarget;

        private BaseContactActivityAnswerCallPermissionRequest(BaseContactActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            BaseContactActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, BaseContactActivityPermissionsDispatcher.ANSWER_CALL, 2);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
        }
    }

    /**
     * Nested ifs dispatch on request code: 4 is contacts, 3 is outgoing call and 2 is answering,
     * and any other code has no effect. A refusal for which no rationale may be shown is treated
     * as never-ask-again.
     */
    static void onRequestPermissionsResult(BaseContactActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 2) {
            if (requestCode != 3) {
                if (requestCode == 4) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.initContactManager();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, READ_CONTACTS)) {
                        target.onContactsNeverAskAgain();
                    } else {
                        // Only contacts reports an ordinary, re-askable denial; for codes 2 and 3
                        // such a denial calls nothing.
                        target.onContactsDenied();
                    }
                }
            } else {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest grantableRequest = pendingCallRequest;
                    if (grantableRequest != null) {
                        grantableRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL)) {
                    target.onCallNeverAskAgain();
                }
                // Cleared on every code 3 outcome, so a result consumes the stored call once.
                pendingCallRequest = null;
            }
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            target.answerCall();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, ANSWER_CALL)) {
            // Answering shares onCallNeverAskAgain with outgoing calls.
            target.onCallNeverAskAgain();
        }
    }
}
