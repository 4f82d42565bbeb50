/*
 * Settings screen built from the settings preference XML, with account, cache, PIN protection and
 * about sections. bindValues prunes that tree by pairing state and authorization type and attaches
 * click listeners; updateValues then copies stored values from the application object into
 * whatever preferences remain. Unpair and account deletion show a loading dialog before calling
 * the application object, and the UnpairInterface callbacks dismiss progressDialog and report the
 * outcome. Confirmation and failure dialogs use the activity's managed dialog ids, and turning the
 * PIN off goes through a PIN check screen started for a result.
 */
package com.dorvovex.internetbox.activities.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.ChangePasswordActivity;
import com.dorvovex.internetbox.activities.DisconnectActivity;
import com.dorvovex.internetbox.activities.HMPreferenceActivity;
import com.dorvovex.internetbox.activities.LicenseActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.activities.interfaces.UnpairInterface;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.Utils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public class SettingsActivity extends HMPreferenceActivity implements UnpairInterface {
    private static final String TAG = "SettingsActivity";
    /**
     * Dialog ids passed to showDialog and resolved in onCreateDialog.
     */
    private static final int DIALOG_LOGOUT = 0;
    private static final int DIALOG_DELETE_ACCOUNT = 1;
    private static final int DIALOG_DELETE_ACCOUNT_FAILURE = 2;
    /**
     * Status values compared against the int handed to handleUnpairFailure to choose the dialog
     * text.
     */
    private static final int REMOVE_DEVICE_OK = 0;
    private static final int REMOVE_DEVICE_FAILED = 1;
    private static final int REMOVE_DEVICE_ERROR = 2;
    private static final int REMOVE_DEVICE_UNEXPECTED_ERROR = 3;

    /**
     * Root preference screen, assigned in bindValues; each bind method removes categories or
     * entries from it, so it must be set before they run.
     */
    private PreferenceScreen settings;
    /**
     * Request code for the PIN check screen. It shares the value 0 with DIALOG_LOGOUT and
     * REMOVE_DEVICE_OK, which is harmless because request codes and dialog ids are matched in
     * separate places.
     */
    private static final int DISABLE_PIN_AUTHORISATION = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.xml.settings, R.layout.settings);
        Utils.setListViewHeightBasedOnChildren(getListView());
    }

    /**
     * Order matters only in that settings is looked up first. Every bind method after it may call
     * settings.removePreference, which would throw on a null field.
     */
    protected void bindValues() {
        super.bindValues();
        settings = (PreferenceScreen) findPreference("SettingsPref");
        bindAccountCategory();
        bindCacheCategory();
        bindPinProtectionCategory();
        bindAboutCategory();
    }

    public void bindAccountCategory() {
        PreferenceCategory accountCategory = (PreferenceCategory) findPreference("AccountPrefCategory");
        PreferenceScreen disconnectAccount = (PreferenceScreen) findPreference("AccountPrefDisconnectAccount");
        // When unpaired, the whole account category goes. When paired, the disconnect entry is
        // taken off the top screen for password accounts, which unpair from the account screen.
        if (app.isPaired()) {
            // Looked up before the branch because the password branch wires these entries and the
            // other branch removes them.
            PreferenceScreen account = (PreferenceScreen) findPreference("AccountPrefScreen");
            PreferenceScreen changePassword = (PreferenceScreen) findPreference("AccountPrefChangePassword");
            CheckBoxPreference autologinMeCheckBox = (CheckBoxPreference) findPreference("AccountPrefRememberMe");
            if (app.isPasswordAuthorization()) {
                settings.removePreference(disconnectAccount);
                String email = app.getUsername();
                // For password accounts the account screen's title shows the stored username.
                account.setTitle(email);
                PreferenceScreen unpairAccount = (PreferenceScreen) this
                        .findPreference("AccountPrefUnpairAccount");
                // Reports the disconnect page, then unpair() shows the loading dialog and hands
                // this activity to the application as the receiver of handleUnpairSuccess or
                // handleUnpairFailure.
                unpairAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        app.nasAnalyticsReport(TrackingHelper.Page.DISCONNECT);
                        unpair();
                        return true;
                    }
                });
                PreferenceScreen deleteAccount = (PreferenceScreen) findPreference("AccountPrefDeleteAccount");
                // Deletion is not started here; it opens the DIALOG_DELETE_ACCOUNT confirmation,
                // whose positive button starts the removal.
                deleteAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        showDialog(DIALOG_DELETE_ACCOUNT);
                        return true;
                    }
                });
                changePassword.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(final Preference preference) {
                        NavigationUtils.changeActivity(SettingsActivity.this, ChangePasswordActivity.class);
                        return true;
                    }
                });
 
                // Returning true lets the checkbox keep its new value as well as pushing it to the
                // application; for a CheckBoxPreference newValue is a Boolean, so the cast holds.
                autologinMeCheckBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        app.setRememberMe((Boolean) newValue);
                        return true;
                    }
                });

            } else {
                // Non-password accounts lose the account screen, password change and remember-me,
                // leaving only the disconnect entry, which opens DisconnectActivity instead of
                // unpairing in place.
                accountCategory.removePreference(account);
                accountCategory.removePreference(changePassword);
                accountCategory.removePreference(autologinMeCheckBox);
                disconnectAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        app.nasAnalyticsReport(TrackingHelper.Page.DISCONNECT);
                        NavigationUtils.changeActivity(SettingsActivity.this, DisconnectActivity.class);
                        return true;
                    }
                });
            }
        } else {
            // When not paired the whole account category is dropped, so later findPreference calls
            // for its keys return null; updateValues checks for that.
            settings.removePreference(accountCategory);
        }
    }

    /**
     * Entries and entry values both come from the same label array, so the stored value is the
     * label text itself. That matches updateValues, which feeds getSelectedCacheSpaceLabel back in
     * as the value.
     */
    public void bindCacheCategory() {
        if (app.isPaired()) {
            CustomListPreference cachePreference = (CustomListPreference) findPreference("CachePrefMaxSpace");
            cachePreference.setActivity(this);
            cachePreference.setPage(TrackingHelper.Page.CACHE);
            cachePreference.setEntries(R.array.max_cache_disk_space_labels);
            cachePreference.setEntryValues(R.array.max_cache_disk_space_labels);
        } else {
            PreferenceCategory cacheCategory = (PreferenceCategory) findPreference("CachePrefCategory");
            settings.removePreference(cacheCategory);
        }
    }

    public void bindPinProtectionCategory() {
        // Only the unpaired case changes anything here; when paired the switch stays and its
        // checked state is set in updateValues.
        if (!app.isPaired()) {
            PreferenceCategory cacheCategory = (PreferenceCategory) findPreference("LoginPinProtectionCategory");
            settings.removePreference(cacheCategory);
        }
    }

    public void bindAboutCategory() {

        (this.findPreference("AboutPrefVersion")).setSummary(R.string.version_number);
        Preference help = this.findPreference("OnlineHelp");
        help.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                try {
                    // ACTION_VIEW with the help URI opens any app that handles it. If none does,
                    // startActivity throws ActivityNotFoundException and the alert is shown
                    // instead; the help page is reported only after a successful start, because
                    // the report follows startActivity inside the try.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsActivity.this
                            .getString(R.string.online_help_uri)));
                    SettingsActivity.this.startActivity(browserIntent);
                    app.genericAnalyticsReport(TrackingHelper.Page.HELP);
                } catch (ActivityNotFoundException e) {
                    SettingsActivity.this.showAlertDialog(R.string.NoWebBrowser);
                }

                return true;
            }
        });

        PreferenceScreen termsAndConditions = (PreferenceScreen) this
                .findPreference("LegalAspectsPrefTermsAndConditions");
        termsAndConditions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {

                app.nasAnalyticsReport(TrackingHelper.Page.GTC);
                NavigationUtils.changeActivity(SettingsActivity.this, LicenseActivity.class);
                return true;
            }
        });
    }

    /**
     * Each lookup is null-checked because bind methods may have removed the preference. For
     * example, remember-me is gone for non-password accounts, and the cache and PIN entries are
     * gone when unpaired.
     */
    protected void updateValues() {
        CheckBoxPreference autologinMeCheckBox = (CheckBoxPreference) findPreference("AccountPrefRememberMe");
        if (autologinMeCheckBox != null) {
            autologinMeCheckBox.setChecked(app.isRememberMe());
        }
        CustomListPreference cachePreference = (CustomListPreference) findPreference("CachePrefMaxSpace");
        if (cachePreference != null) {
            String selected = app.getSelectedCacheSpaceLabel();
            // Value, default, index and summary are all set from the application's stored choice
            // so the list opens on it. setValueIndex runs last, so the entry value at that index
            // (for index 2, the third label) is what the preference finally holds.
            cachePreference.setDefaultValue(selected);
            cachePreference.setValue(selected);
            cachePreference.setValueIndex((app.getSelectedCacheSpaceIndex()));
            cachePreference.setSummary(selected);
        }

        CustomSwitchPreference pinSwitch = (CustomSwitchPreference) findPreference("LoginPinProtectionSwitch");
        if (pinSwitch != null) {
            String pin = app.getPin();
            // Checked exactly when a PIN is stored, that is, when getPin returns non-null.
            pinSwitch.setChecked(pin != null, true);
        }
    }

    /**
     * Turning the switch on starts PIN setup through the application. Turning it off first marks
     * the PIN as already checked, then opens the PIN screen for a result; the PIN is cleared only
     * if that screen returns RESULT_OK.
     */
    public void handleCustomSwitchChange(boolean value) {
        if (value) { // enable PIN
            app.startLoginPinProtectionActivity();
        } else { // disable PIN
            app.setPinAlreadyChecked(true);
            Intent i = new Intent(this, LoginPinProtectionActivity.class);
            startActivityForResult(i, DISABLE_PIN_AUTHORISATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of the PIN screen, leaves the stored PIN
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case DISABLE_PIN_AUTHORISATION:
                app.setPin(null);
                break;
            }
        }
    }

    /**
     * Stores the index of the chosen cache size; updateValues reads it back through
     * getSelectedCacheSpaceIndex.
     */
    @Override
    public void onPreferenceValueChange(int valueIndex) {
        app.setSelectedCacheSpaceIndex(valueIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.settings, menu);
        // Logout is shown only for password accounts, the same condition that decides which
        // account entries bindAccountCategory keeps.
        menu.findItem(R.id.item_logout).setVisible(app.isPasswordAuthorization());
        return true;
    }
    
    @Override
    public boolean onMenuItemSelected(int featureId, final MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case R.id.item_logout:
            showDialog(DIALOG_LOGOUT);
            break;
        default:
            // Items other than logout go to the superclass, and its result is returned unchanged.
            result = super.onMenuItemSelected(featureId, item);
        }
        return result;
    }

    /**
     * Maps an unpair status to a title and message pair; both error statuses share one title and
     * differ only in message. A status outside the four constants leaves both ids at -1, and they
     * are passed on as they are.
     */
    private void showRemoveDeviceStatusDialog(int deleteStatus) {
        int title = -1;
        int message = -1;

        switch (deleteStatus) {
        case REMOVE_DEVICE_OK:
            title = R.string.Device_delete_success_title;
            message = R.string.Device_delete_success_msg;
            break;
        case REMOVE_DEVICE_FAILED:
            title = R.string.Device_delete_failed_title;
            message = R.string.Device_delete_failed_msg;
            break;
        case REMOVE_DEVICE_ERROR:
            title = R.string.Device_delete_error_title;
            message = R.string.Device_delete_error_msg;
            break;
        case REMOVE_DEVICE_UNEXPECTED_ERROR:
            title = R.string.Device_delete_error_title;
            message = R.string.Device_delete_error_unexpected_msg;
            break;
        }
        DialogUtils.showDialog(this, DialogUtils.createAlertDialog(this, title, message));
    }

    @Override
    public void handleUnpairFailure(int deleteStatus) {
        Log.d(TAG, "Unpair account failure");
        DialogUtils.dismissDialog(progressDialog);
        showRemoveDeviceStatusDialog(deleteStatus);
    }

    @Override
    public void handleUnpairSuccess() {
        // Closes the loading dialog before handing success on to the application.
        DialogUtils.dismissDialog(progressDialog);
        app.handleUnpairSuccess();
    }

    @Override
    public void handleRemoveUserFailure(String reason) {
        Log.d(TAG, "Delete account failure, reason: " + reason);
        DialogUtils.dismissDialog(progressDialog);
        showDialog(DIALOG_DELETE_ACCOUNT_FAILURE);
    }

    @Override
    public void handleRemoveUserSuccess() {
        // Here the application is told before the loading dialog is dismissed, the reverse of the
        // order in handleUnpairSuccess.
        app.handleRemoveUserSuccess();
        DialogUtils.dismissDialog(progressDialog);
    }
    
    /**
     * Part of Android's managed-dialog mechanism, which calls this once per id and reuses the
     * dialog it returns on later showDialog calls. Unknown ids yield null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case DIALOG_LOGOUT:
            dialog = buildLogoutDialog();
            break;
        case DIALOG_DELETE_ACCOUNT:
            dialog = buildDeleteAccountDialog();
            break;
        case DIALOG_DELETE_ACCOUNT_FAILURE:
            dialog = DialogUtils.createAlertDialog(SettingsActivity.this, null, R.string.AccountDeleteFailed);
            break;
        default:
            dialog = null;
        }
        return dialog;
    }

    /**
     * Shows the loading dialog and passes this activity, which implements UnpairInterface, to
     * unpairAccount; the unpair handlers dismiss progressDialog when the outcome arrives.
     */
    private void unpair() {
        showLoadingDialog();
        app.unpairAccount(SettingsActivity.this);
    }

    private Dialog buildLogoutDialog() {
        // Confirming cancels the dialog and then logs out through the application.
        return DialogUtils.createConfirmationDialog(this, R.string.Logout, R.string.Are_you_sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        app.logout();
                    }
                });
    }

    private Dialog buildDeleteAccountDialog() {
        // Uses the same title and message resources as the logout dialog. Confirming shows the
        // loading dialog and calls removeUser, and handleRemoveUserSuccess and
        // handleRemoveUserFailure dismiss progressDialog.
        return DialogUtils.createConfirmationDialog(this, R.string.Logout, R.string.Are_you_sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        showLoadingDialog();
                        app.removeUser();
                    }
                });
    }
}
