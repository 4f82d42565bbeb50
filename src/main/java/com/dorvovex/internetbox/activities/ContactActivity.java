/*
 * Base for contact screens. It chooses SMARTVOICE or VOIP authorization from the fromSettings
 * extra, requests microphone permission during initialization, and keeps a receiver for the
 * VoIP-inactive broadcast registered while the screen is in use. The voipReceiverRegistered flag
 * keeps registration and unregistration paired, because unregistering a receiver that is not
 * registered throws.
 */
package com.dorvovex.internetbox.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.model.Contact;

import app.ui.common.listeners.VoipInactiveReceiver;
import app.ui.MobileUtils;

public abstract class ContactActivity extends BaseSettingsActivity {
    public boolean fromSettings;
    public Contact contact;
    public boolean voipReceiverRegistered;
    public BroadcastReceiver voipReceiver = new VoipInactiveReceiver(this);

    public void registerVoipReceiver() {
        if (!this.voipReceiverRegistered) {
            this.voipReceiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dorvovex.internetbox.voipInactive");
            registerReceiver(this.voipReceiver, intentFilter);
        }
    }

    public final void unregisterVoipReceiver() {
        if (this.voipReceiverRegistered) {
            this.voipReceiverRegistered = false;
            unregisterReceiver(this.voipReceiver);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Requires the launching intent to carry extras; a missing fromSettings key counts as
        // false.
        this.fromSettings = getIntent().getExtras().getBoolean("fromSettings", false);
        // Overrides the SMARTVOICE type that super.initialize set.
        this.authorizationType = this.fromSettings ? AuthorizationType.SMARTVOICE : AuthorizationType.VOIP;
        requestMicrophonePermission();
    }

    @Override
    public void onPause() {
        // Unregisters only while the screen is on, so a pause that happens with the screen off
        // keeps the receiver registered.
        if (MobileUtils.isScreenOn()) {
            unregisterVoipReceiver();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        unregisterVoipReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isPaused) {
            // The receiver is registered when the screen was opened from settings or the call
            // controller reports VoIP capability; otherwise the orientation is released instead.
            if (this.fromSettings || application.getCallController().isVoipCapable()) {
                registerVoipReceiver();
            } else {
                releaseOrientation();
            }
        }
    }
}
