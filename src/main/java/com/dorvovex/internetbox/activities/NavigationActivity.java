package com.dorvovex.internetbox.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.utils.Log;

/**
 * Handles fragments of navigation state machine with broadcast receiver.
 */
public abstract class NavigationActivity extends SimplePairActivity {
    private static final String TAG = "NavigationActivity";

    /**
     * Keeps registerReceiver and unregisterReceiver paired, because Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    private boolean receiverRegistered;
    protected boolean silentMode; //used to control no loading dialog on navigation processing
    
    /**
     * Every "com.dorvovex.internetbox.deviceListStatus" broadcast re-runs the whole navigation
     * state machine from the first check.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "broadcast received: " + action);

            navigation();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isKillable = false;
        app.setMovedToBackground(false);
        app.clearLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // the activity is paused do not drive navigation.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        unregisterReceiver();

        super.onPause();
    }

    private void registerReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dorvovex.internetbox.deviceListStatus");
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    // =====================================================================
    // Navigation
    // =====================================================================

    // This is the common part of the navigation state machine, which can be used in the
    // most of the activities. If additional functionality is needed, have to override the
    // following methods in order to explicitly show the activity specific property or
    // extend the state machine with new state.
    protected void navigation() {
        Log.d(TAG, "navigation");

        // The checks are ordered, and the first unmet condition decides the step: license,
        // discovery failure, pending password change, login, activation, configuration, devices.
        if (!app.isLicenseAccepted()) {
            // -----> LicenseActivity

            // We have to start the license activity because the user
            // has to accept the agreement
            NavigationUtils.changeActivity(this, LicenseActivity.class);
        } else if (app.isDiscoverFailure()) {
            // -----> Navigation ready
            handleNavigationReady();            
        } else if (app.isExpiredPasswordChangeStarted()) {
            // We are waiting for the result of password change
            Log.d(TAG, "expired password change started - waiting...");
        } else if (!app.isLoggedIn()) {
            if (app.isRememberMe()) {
                handleAutologin();
            } else {
                // We are not logged in
                if (app.getAdminPassword() == null) {
                    // -----> StartActivity
                    // HO-box pass is not present

                    handleGoToStartActivity();
                } else {
                    // Implementation: handle the call back in handlePairStargate
                    Log.d(TAG, "Pair SG in background");
                    handlePairStargate();
                }
            }
        } else if (!app.isSGActivated()) {
            handleActivateLanDevice();
        } else if (!app.isConfigurationReady()) {
            handleWaitForConfiguration();
        }
        else if (app.deviceCount() == 0) {
            Log.d(TAG, "No device - pairing");

            handleGoToStartActivity();
        } 
        else {
            handleNavigationReady();
        }
    }

    protected void handleGoToStartActivity() {
        // The account is removed only when password authorization is not in use.
        if (!app.isPasswordAuthorization()) {
            app.removeAccount();
        }

        // -----> StartActivity
        NavigationUtils.changeActivity(this, app.getStartActivity());
    }

    protected void handleAutologin() {
        if(!silentMode) showLoadingDialog(getString(R.string.Logging_in_));
        
        app.autologin();
    }
    
    @Override
    public void handleAuthSuccess() {
        if(!silentMode) showLoadingDialog(getString(R.string.ConnectingToStargate));
        // Re-enters the state machine so the next unmet condition decides what happens after
        // login.
        navigation();
    }

    protected void showConnectionDialog() {
        // Skips the loading dialog when one is already visible, so repeated navigation passes do
        // not stack dialogs.
        if(!silentMode && !DialogUtils.isDialogVisible(progressDialog)) 
            showLoadingDialog(getString(R.string.ConnectingToStargate));
    }
    
    protected void handleActivateLanDevice() {
        // If devices are already known, activation is only recorded and navigation runs again
        // instead of sending an activation request.
        if (app.deviceCount() > 0) {
            app.setSGActivated(true);
            navigation();
        } else {
            String mac = app.getMac();
            // Without a MAC nothing is sent and no dialog is shown; the next broadcast runs
            // navigation again.
            if (mac != null) {
                showConnectionDialog();
                app.activateLanDevice(mac);
            }
        }
    }

    protected void handleWaitForConfiguration() {
        Log.d(TAG, "configuration not ready - waiting...");
        showConnectionDialog();
    }

    protected void handlePairStargate() {
        showConnectionDialog();
        // Stored before either path, so pairStargate() can use it directly or after discovery.
        adminPassword = app.getAdminPassword();
        // A known IP lets pairing start at once; otherwise the box is discovered first.
        if (app.getInternetBox().getIpAp() != null) {
            pairStargate();
        } else {
            Log.d(TAG, "handlePairStargate no ip - discover");
            app.discoverStargate();
        }
    }

    @Override
    protected void handleActiveStatusChange() {
        navigation();
    }
}
