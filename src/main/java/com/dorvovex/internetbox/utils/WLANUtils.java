package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.ShowPasswordActivity;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.controller.settings.WLANController;
import app.dialogs.WarningDialogContent;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * Utility-Class for wlan.
 */
public class WLANUtils {

    /**
     * Implemented by screens that own the guest WLAN controller. It supplies the controller and
     * receives the outcome of the guest dialog.
     */
    public interface WLANUtilsClientInterface {

        WLANController getWlanController();

        void onGuestSettingChanged( boolean isEnabled, int delayPosition );
    }

    
    /**
     * This method shows the password screen with the given Parameters
     * 
     * @param networkName The SSID of the WLAN-network
     * @param password The password of the WLAN-network
     * @param encryptionType The name encryption of the WLAN-network
     */
    public static void showPasswordScreen( String networkName, String password, EncryptionType encryptionType ) {

        Log.d( "WLANUtils", "<ENCODED>u15iBPzzIboT7G8LB7e3tJ8zPdPrFLZsb6sEdBA3IfxxEkBKy1XV44ffdhbmD9pK</ENCODED>" );

        // There is no null check here, so callers must make sure an activity is showing, as
        // connectToGuestWlan does.
        Activity activity = AppHolder.getCurrentActivity();

        Intent showPasswordActivityIntent = new Intent( activity, ShowPasswordActivity.class );
        showPasswordActivityIntent.putExtra( "NAME", networkName );
        showPasswordActivityIntent.putExtra( "PASSWORD", password );
        // The encryption is passed as its QR code name, not as the enum.
        showPasswordActivityIntent.putExtra( "ENCRYPTION", encryptionType.getQrCode() );
        showPasswordActivityIntent.putExtra( "PAUSE_AUTHORISATION", IBAppHolder.getApp().isNetworkTypeSet() );
        activity.startActivity( showPasswordActivityIntent );
    }


    /**
     * Show WLAN selection dialog
     * 
     * @param listener The listener for WLAN selection dialog
     * @param selectedValue selected value position
     * @param showPositiveButton TRUE - show positive button. FALSE - otherwise
     * @param tag String tag to identify the dialog
     */
    public static void showWlanSelectionDialog( MaterialDialogListener listener, int selectedValue, boolean showPositiveButton, String tag ) {

        Bundle bundle = new Bundle();
        bundle.putString( "TITLE", AppHolder.getString( R.string.wlan_selection_dialog_title ) );
        bundle.putString( "DESCR", AppHolder.getString( R.string.wlan_selection_dialog_description ) );
        bundle.putInt( "SELECTED", selectedValue );
        bundle.putStringArray( "LIST", AppHolder.getResources().getStringArray( R.array.guest_wlan_timer_options ) );
        // The positive button is added only on request, and without it the bundle has no
        // "POSITIVE_BUTTON" key.
        if (showPositiveButton) {
            bundle.putInt( "POSITIVE_BUTTON", R.string.wlan_selection_dialog_positive );
        }

        DialogUtils.showDialogInActivity( DialogUtils.createListDialog( bundle, listener, tag ) );

    }


    /**
     * Show warning dialog for pairing with Starlink
     */
    public static void showPairingWarningDialog() {
        
        Activity currentActivity = AppHolder.getCurrentActivity();
        
        if (currentActivity != null) {

            //Compose the correct string id based on the tv box model
            String warningText;
            // The first matching model decides the text; when neither matches, the general text is
            // used.
            if (DeviceInfo.isPairedWithStarlink()) {
                warningText = currentActivity.getString( R.string.pairing_warning_dialog_warning_text_paired_with_starlink );
            } else if (DeviceInfo.isPairedWithStarlite()) {
                warningText = currentActivity.getString( R.string.pairing_warning_dialog_warning_text_paired_with_starlite );
            } else {
                warningText = currentActivity.getString( R.string.pairing_warning_dialog_warning_text_other );
            }

            WarningDialogContent warningDialogContent = new WarningDialogContent(
                R.string.pairing_warning_dialog_header,
                WarningDialogContent.WarningType.WARNING,
                warningText,
                AppHolder.getString( R.string.simple_edit_text_dialog_builder ),
                view -> NavigationUtils.restartMainActivity()
            );
            DialogUtils.showWarningDialogContent( warningDialogContent );
        }
    }

    /**
     * Resets the guest WLAN state of the application.
     * 
     * @param updateNeeded Not used
     * @param wlanUtilClientInterface Not used
     */
    public static void disableGuestWlan( boolean updateNeeded, WLANUtilsClientInterface wlanUtilClientInterface ) {
        // Both parameters are ignored. Only the app flag is reset and the controller is not
        // contacted.
        IBAppHolder.getApp().setDialogsSuppressed( false );
    }
    
    
    /**
     * Shows a confirmation dialog if the guest wlan should be disabled or not
     * 
     * @param wlanUtilClientInterface The wlan utils client interface which contains the guest setting changed and getWlanController method.
     */
    public static void showGuestWlanDialog( WLANUtilsClientInterface wlanUtilClientInterface ) {

        // With no activity showing, no dialog is created.
        if (AppHolder.getCurrentActivity() != null) {

            MaterialDialog dialog = DialogUtils.createResourceDialog(
                R.string.guest_wlan_dialog_title,
                R.string.guest_wlan_dialog_message,
                new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive( MaterialDialog materialDialog ) {
                        // This callback reports guest WLAN switched off with delay position 0, and
                        // the other callback shows the credentials instead.
                        wlanUtilClientInterface.onGuestSettingChanged( /* Active*/ false, /* Timer */ 0 );
                    }


                    @Override
                    public void onNegative( MaterialDialog materialDialog ) {
                        connectToGuestWlan( wlanUtilClientInterface );
                    }
                },
                R.string.wlan_dialog_ok,
                R.string.wlan_dialog_cancel );

            DialogUtils.showDialog( dialog );
        }
    }

    /**
     * Connects the device to the guest WLAN
     * 
     * @param wlanUtilClientInterface The wlan utils client interface which contains the guest setting changed and getWlanController method.
     */
    public static void connectToGuestWlan( WLANUtilsClientInterface wlanUtilClientInterface ) {

        Log.d( "WLANUtils", "<ENCODED>njTfjVBUwf+NA5rshuqJhM1yCqfzGHCDYLKPLf3EyRo43DUJILuFJM+gosGz0/O2YcHqcXQ46k8Y5Qf5hEKdFQ==</ENCODED>" );
        
        InternetBoxApplication app = IBAppHolder.getApp();
        WiFiDetails wifiDetails = wlanUtilClientInterface.getWlanController().getWifiDetails( WLANEventType.GUEST );
        // When details exist but no activity is showing, nothing happens. When there are no
        // details, the active flag is reset so the app stops treating guest WLAN as active.
        if (wifiDetails != null) {
            if (AppHolder.getCurrentActivity() != null) {
                showPasswordScreen( wifiDetails.getSSID(), wifiDetails.getPassword(), wifiDetails.getEncryption() );
            }
        } else if (app.isDialogsSuppressed()) {
            Log.d( "WLANUtils", "<ENCODED>JUZ7ScA5wlqhGtGk9xyUKCiNtvHarxU9A/FffN0o5J/2tnxax8uKj0uVpwrZUUNkZ8wHgsBW1hpA40uxYKUX9KZMdfuwUVLbdSdY9wRAqPw=</ENCODED>" );
            app.setDialogsSuppressed( false );
        }
    }


    /**
     * Map guest timer off seconds to guest timer enum
     *
     * @param seconds number of seconds for the timer
     * @return the corresponding guest timer
     */
    public static GuestWLANTimer guestTimerFromSeconds( long seconds ) {
        // 0 maps to DISABLED, and anything above the 6-hour value maps to 24 hours. Everything
        // else maps to 6 hours, including negative values and exactly the 6-hour value; for
        // example, 7200 gives ACTIVE_6_H.
        if (seconds == 0) {
            return GuestWLANTimer.DISABLED;
        } else if (seconds > GuestWLANTimer.ACTIVE_6_H.toSeconds()) {
            return GuestWLANTimer.ACTIVE_24_H;
        } else {
            return GuestWLANTimer.ACTIVE_6_H;
        }
    }


    /**
     * Get guest timer off seconds from guest timer enum
     *
     * @param guestWlanTimer guest timer enum
     * @return the corresponding number of seconds for the timer
     */
    public static long getGuestTimerSeconds( GuestWLANTimer guestWlanTimer ) {
        return guestWlanTimer.toSeconds();
    }
}
