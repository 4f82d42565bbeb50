/*
 * Base for settings screens that use SMARTVOICE authorization. It sends PAUSE to the
 * AuthorizationService before a network type change and START on restore, binds to the service
 * when it was running, and unbinds on destroy once authService is set. Back presses go through
 * onBackRequested, which finishes at once unless a subclass reports unsaved changes through
 * canSaveChanges and asks about them in promptSave.
 */
package com.dorvovex.internetbox.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.services.AuthorizationService;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.ConfirmationDialog;
import app.ui.listeners.SettingsServiceConnection;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;

public abstract class BaseSettingsActivity extends BaseContactActivity implements ConfirmationDialog.DialogResultListener {
    public ServiceConnection authServiceConnection = new SettingsServiceConnection(this);
    public AuthorizationService authService;

    @Override
    public void onBeforeNetworkTypeChange() {
        // The service is paused only while a session is active.
        if (this.application.isSessionActive()) {
            Intent intent = new Intent(this, AuthorizationService.class);
            intent.setAction("PAUSE");
            startService(intent);
        }
    }

    public void onBackRequested() {
        if (canSaveChanges()) {
            promptSave();
        } else {
            finish();
        }
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        // Both dialog buttons only close the dialog; subclasses with real prompts override these.
        DialogUtils.dismissDialog(handle);
    }

    @Override
    public void onNegative(MaterialDialog handle) {
        DialogUtils.dismissDialog(handle);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Set after super.initialize so it replaces any type chosen there; ContactActivity
        // replaces it again after calling this.
        this.authorizationType = AuthorizationType.SMARTVOICE;
    }

    @Override
    public void onRestoreState(boolean wasRunning) {
        // START is sent on every restore; binding only when wasRunning.
        if (this.application.isSessionActive()) {
            Intent intent = new Intent(this, AuthorizationService.class);
            intent.setAction("START");
            startService(intent);
            if (wasRunning) {
                bindService(intent, this.authServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // authService serves as the bound flag here, so a connection that never connected is not
        // unbound.
        if (this.authService != null) {
            unbindService(this.authServiceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed screen whose context is no longer authorized goes back to the main screen;
        // this is skipped while isPaused is set.
        if (!this.isPaused && !this.application.isAuthorizedForCurrentContext()) {
            NavigationUtils.navigateToMain();
        }
    }

    /**
     * Default: nothing to save, so onBackRequested finishes at once.
     */
    public boolean canSaveChanges() {
        return false;
    }

    public void promptSave() {
    }

    /**
     * The screen's data could not be loaded: the loading dialog is closed and the network error
     * shown.
     */
    public void showLoadFailed() {
        DialogFactory.dismissCurrentDialog();
        DialogFactory.showAlertDialog(getString(R.string.NetworkError));
    }

    @Override
    public void onContactsChanged() {
    }
}
