/*
 * Runs the pairing flow with the Internet box as a chain of callback handlers. A successful
 * discovery pairs with the entered admin password. If no one is logged in, a random account is
 * registered, saved and logged in automatically. Once logged in, the phone's LAN device is
 * activated by MAC. Failure handlers set communicationError and end by leaving for HomeActivity,
 * unless a dialog is shown instead. The generated name, email and password live in fields so that
 * registration, its retries and the saved account all use the same values.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.ActivateLanDeviceInterface;
import com.dorvovex.internetbox.activities.interfaces.AuthorizationInterface;
import com.dorvovex.internetbox.activities.interfaces.DiscoverStargateInterface;
import com.dorvovex.internetbox.activities.interfaces.RegisterInterface;
import com.dorvovex.internetbox.activities.interfaces.SaveAccountInterface;
import com.dorvovex.internetbox.internetbox.InternetBox;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.MobileUtils;

public class SimplePairActivity extends HMActivity implements DiscoverStargateInterface, RegisterInterface, SaveAccountInterface, AuthorizationInterface, ActivateLanDeviceInterface {
        
    /**
     * Set in both onCreate overloads, so it is ready before pairStargate reads its AP address and
     * pair success stores the password on it.
     */
    protected InternetBox internetBox;
    
    // the password entered by the user, which will be used to pair
    protected String adminPassword;
    
    /**
     * Filled by createAccount and reused by the registration retry and by saveAccount, so the
     * stored account matches the registered one.
     */
    protected String email;
    protected String name;
    protected String password;
    
    /**
     * Set by the failure handlers and cleared in handleNavigationReady, right after the activity
     * change is started.
     */
    protected boolean communicationError;
    
    /**
     * Only this status makes handlePairStargateFailure show the denied dialog; any other status
     * goes straight to navigation.
     */
    private static final int PAIR_DENIED = 1;
    
    private static final String TAG = "SimplePairActivity";
    
    /**
     * Ids handled by onCreateDialog; any id not listed there gets the generic LAN activation
     * failure dialog.
     */
    private static final int DIALOG_PASSWORD_EMPTY = 13;
    private static final int DIALOG_PAIR_DENIED = 14;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        internetBox = app.getInternetBox();
    }
        
    @Override
    public void onCreate(Bundle icicle, int layout) {
        super.onCreate(icicle, layout);
        internetBox = app.getInternetBox();
    }
    
    /**
     * Pairs with the fixed user "admin". The loading dialog shown here is later dismissed by the
     * pair, save and auth handlers.
     */
    protected void pairStargate() {
        Log.d(TAG, "Pair stargate");
        showLoadingDialog();
        app.pairStargate(internetBox.getIpAp(), "admin", adminPassword);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        case DIALOG_PASSWORD_EMPTY:
            dialog = createAlertDialog(R.string.Password_empty);
            break;
        case DIALOG_PAIR_DENIED:
            dialog = createAlertDialog(null, R.string.InternetBoxPasswordFailed, R.string.Continue);
            break;
        default:
            dialog = createAlertDialog(R.string.LanDeviceActivationFailed, R.string.UnableToPairAccount, R.string.OK);
            break;
        }
        return dialog;
    }
    
    /**
     * Empty here; handlePairStargateFailure calls it after a failed pairing, so a subclass that
     * overrides it decides what is cleared.
     */
    protected void clearPassword() {
    }
    
    /*** DISCOVER STARGATE ***/

    @Override
    public void handleDiscoverStargateSuccess() {
        // A null adminPassword means none was entered, so the user is sent to ConnectActivity
        // instead of pairing.
        app.setDiscoverFailure(false);
        if (adminPassword != null) {
            pairStargate();
        }
        else { // no admin password
            NavigationUtils.changeActivity(this, ConnectActivity.class);
        }
    }
    
    @Override
    public void handleDiscoverStargateFailure(int returnCode) {
        Log.d(TAG, "Discover stargate failure, status: " + returnCode);
        // The failure is only recorded for the app; the flow still moves on to the home screen.
        app.setDiscoverFailure(true);
        handleNavigationReady();
    }
    
    /*** PAIR-STARGATE ***/
    
    public void handlePairStargateSuccess() {
        // The password is stored on the box before any branch, so account creation and LAN
        // activation both see a paired box.
        internetBox.setAdminPassword(adminPassword);
        String mac = app.getMac();
        // When logged in but no MAC is known, navigation happens right away.
        if (!app.isLoggedIn()) {
            //User is not logged in, create a new account for this user
            createAccount();
        }
        else if (mac != null) {
            // The loading dialog stays up here; handleActivateLanDeviceSuccess only logs, and
            // navigation comes later through handleActiveStatusChange.
            app.activateLanDevice(mac);
        }
        else {
            DialogUtils.dismissDialog(progressDialog);
            handleNavigationReady();
        }
    }

    /**
     * A denial (status 1) keeps the user here with the denied dialog. Every other status navigates
     * home without a dialog.
     */
    public void handlePairStargateFailure(int status) {
        Log.d(TAG, "Pair stargate failure, status: " + status);
        communicationError = true;
        DialogUtils.dismissDialog(progressDialog);
        clearPassword();
        if (status == PAIR_DENIED) {
            showDialog(DIALOG_PAIR_DENIED);
        }
        else {
            handleNavigationReady();
        }
    }
    
    /*** REGISTER ***/
    
    protected void createAccount() {
        // Builds throw-away credentials. If the device name is null or empty, the random email
        // also serves as the name. An empty string is passed as the register call's second
        // argument.
        showLoadingDialog();
        // random register data
        name = MobileUtils.getMobileName();
        email = TextUtils.generateRandomEmail();
        password = TextUtils.generateRandomPassword();
        if (name==null || name.isEmpty())
            name=email;
        Log.d(TAG, "Register new account name=" + name);
        app.register(this, name, "", email, password);
    }

    @Override
    public void handleRegistrationSuccess() {
        // Saves exactly the credentials that were just registered; save success then triggers
        // autologin.
        app.saveAccount(name, email, password);
    }

    @Override
    public void handleRegistrationFailure(int returnCode) {
        Log.d(TAG, "Registration failure, status: " + returnCode);
        communicationError = true;
        // Codes 5 and 6 retry with a fresh random email and keep the name and password. A retry
        // that fails the same way comes back here and tries again.
        if (returnCode == 5 || returnCode == 6) {
            // retry the register with another random email
            email = TextUtils.generateRandomEmail();
            app.register(this, name, "", email, password);
        } else {
            handleNavigationReady();
        }
    }
    
    /*** SAVE ACCOUNT */
    
    @Override
    public void handleSaveAccountSuccess() {
        // Logs in with the account just saved, which leads on to the auth handlers below.
        app.autologin();
    }

    @Override
    public void handleSaveAccountFailure() {
        Log.e(TAG, "Save account using AccountManager failed");
        communicationError = true;
        DialogUtils.dismissDialog(progressDialog);
        handleNavigationReady();
    }
    
    /*** AUTH ***/
    
    @Override
    public void handleAuthSuccess() {
        // Same branch as the logged-in case of pair success: activate by MAC if one is known,
        // otherwise close the loader and go home.
        String mac = app.getMac();
        if (mac != null) {
            app.activateLanDevice(mac);
        }
        else {
            DialogUtils.dismissDialog(progressDialog);
            handleNavigationReady();
        }
    }

    @Override
    public void handleAuthFailure(int status) {
        Log.d(TAG, "Login failed, status=" + status);
        communicationError = true;
        // Status 5 shows the excessive-attempts alert and stays, 6 hands the expired password to
        // the app, and anything else goes home.
        switch (status) {
        case 5:
            DialogUtils.showAlertDialog(this, getString(R.string.LoginExcessiveAttemptsTitle),
                    getString(R.string.LoginExcessiveAttempts), null);
            break;
        case 6:
            app.passwordExpired();
            break;
        default:
            handleNavigationReady();
            break;
        }
    }

    /*** ACTIVATE LAN DEVICE ***/

    @Override
    public void handleActivateLanDeviceSuccess() {
        Log.d(TAG, "waiting for device activation...");
    }

    @Override
    public void handleActivateLanDeviceFailure(int returnCode) {
        Log.d(TAG, "Activate lan device failure, mac: " + app.getMac() + ", status:" + returnCode);
        communicationError = true;
        handleNavigationReady();
    }
    
    /*** NAVIGATION ***/
    
    @Override
    protected void handleActiveStatusChange() {
        handleNavigationReady();
    }
    
    /**
     * Navigation is started first and the error flag reset afterwards, so the next pairing attempt
     * starts clean.
     */
    protected void handleNavigationReady() {
        NavigationUtils.changeActivity(this, HomeActivity.class);
        communicationError = false;
    }

}
