/*
 * Adds contact and call handling on top of the base screen. Permission requests go through
 * ContactPermissionHelper and rationale dialogs through DialogFactory. setContactsEnabled swaps
 * the application's contacts manager between the real and the no-op instance and calls
 * onContactsChanged only when availability actually flips. contactsEnabled is set just before each
 * setContactsEnabled call, and while it is true, requestMicrophonePermission and
 * showContactsRationale do nothing.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;

import app.contacts.ContactsManager;
import app.contacts.NoOpContactsManager;

import app.ui.DialogFactory;
import app.ui.listeners.ContactPermissionHelper;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseContactActivity extends BaseActivity {

    /**
     * false after onContactsGranted and true after either disable method. While true it suppresses
     * requestMicrophonePermission and showContactsRationale.
     */
    public boolean contactsEnabled;

    public abstract void onContactsChanged();

    public void requestContactsPermission() {
        ContactPermissionHelper.recordAudioWithPermission(this);
    }

    public void onContactsGranted(){
        contactsEnabled = false;
        setContactsEnabled(true);
    }

    public void requestMicrophonePermission() {
        if (!contactsEnabled) {
            ContactPermissionHelper.loadContactsWithPermission(this);
        }
    }

    public void disableContactSync(){
        contactsEnabled = true;
        setContactsEnabled(false);
    }

    public void hideAlerts(){
        DialogFactory.showPermissionDeniedDialog();
    }

    public void disableContactSyncAgain(){
        contactsEnabled = true;
        setContactsEnabled(false);
    }

    public void showRecordAudioRationale(PermissionRequest okConfirmCallback) {
        DialogFactory.showConfirmDialog(okConfirmCallback, R.string.PermissionMicrophoneRationale);
    }

    public void showContactsRationale(PermissionRequest okConfirmCallback) {
        if(!contactsEnabled) {
            DialogFactory.showConfirmDialog(okConfirmCallback, R.string.PermissionContactsRationale);
        }
    }

    public void storeCredentials(String deviceNumber, String deviceName) {
        application.startCall(deviceNumber, deviceName);
    }

    public void callNumber(String number, String name) {
        // The call is started through the helper that asks for the record audio permission first.
        ContactPermissionHelper.startWithRecordAudioPermission(this, number, name);
    }

    public void callNumber(String number) {
        // The number doubles as the display name.
        callNumber(number, number);
    }

    public void setContactsEnabled(boolean enabled){
        // Example: the manager is unavailable and enabled is true, so changed is true and
        // onContactsChanged runs. With the manager already available, the manager is replaced but
        // no callback follows.
        boolean changed = application.getContactsManager().isAvailable() != enabled;
        application.setContactsManager(enabled ? ContactsManager.getInstance() : NoOpContactsManager.getInstance());
        if (changed) {
            // apply immediate change
            this.onContactsChanged();
        }
    }

    public void onRecordAudioGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework and the audio and camera helper get the result first through super, then
        // the contact permission helper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // perform on activity
        ContactPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
