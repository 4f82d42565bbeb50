/*
 * Shows and edits the guest WLAN settings of an Internet box. onStart loads a settings model
 * through an async loader. modelLoaded keeps it as currentModel, the copy being edited, and as
 * savedModel, the baseline. List clicks open dialogs; their positive callbacks and the on/off
 * toggle change currentModel, then rebuild the list and the action bar. Comparing the two models
 * decides whether save/cancel buttons appear and whether back asks to save. Saving sends one HTTP
 * POST per changed group of settings, and each successful response reloads the model, which resets
 * the baseline.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.GuestWLANDetailsListAdapter;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.EditTextDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ListDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ValidatingEditTextDialog;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.model.EncryptionType;
import com.dorvovex.internetboxsettingslibrary.model.GuestWLANTimer;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DescriptionListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListItemWithToggle;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.MainMenuItem;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsLoader;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

/**
 * Acts as listener for the loader, the HTTP posts, every dialog, the toggle and the action bar
 * buttons, so all of these callbacks read and change the same currentModel and savedModel.
 */
public class GuestWLANDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, WLANSettingsLoader.ModelLoadedListener, CompoundButton.OnCheckedChangeListener,
        AsyncHttpPost.HttpPostResponseListener, EditTextDialog.EditTextDialogListener, ListDialog.ListDialogListener,
        ChoiceDialog.ChoiceDialogListener {

    ListView listView;
    /**
     * Replaced by a new loader for every load, both in onStart and after a successful save
     * response.
     */
    WLANSettingsLoader loader;

    /**
     * Stays null until the first modelLoaded; onBackPressed treats null as "nothing to save".
     */
    WLANSettingsModel savedModel;
    /**
     * Edited in place by dialogs and the toggle; it only equals savedModel again after cancel, a
     * save without reset, or a reload.
     */
    WLANSettingsModel currentModel;

    int encryptionSpinnerSelection;
    int timerSpinnerSelection;

    boolean skipModelReload; // onStart reloads the model. Some menu items like the show password menu item causes a model reload on return, in these special cases the skipModelReload variable is set to true

    // indicates whether the current operation will cause a wlan reset. Only if the wifi parameters have been actually adapted it needs to be set to true
    boolean incomingReset;

    private static final String TAG = "GuestWLANDetailsActivity";

    /**
     * Dialogs of one kind share a listener method, so the tag given to showDialog is what routes
     * each callback to the right field.
     */
    private static final String PASSWORD_DIALOG_TAG = "PDT";
    private static final String SSID_DIALOG_TAG = "SDT";
    private static final String ENCRYPTION_DIALOG_TAG = "EDT";
    private static final String TIMER_DIALOG_TAG = "TDT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlan_main_menu_layout);

        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);

        // Missing IDs only show the notice; onCreate carries on and onStart still runs.
        if (this.contextID == null || this.sessionID == null || this.deviceID == null) {
            // context ID, session ID and device ID should have been set by this point
            showExpiredSessionNotice();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared on first use, so only the one return after launchShowPassword skips
        // the reload; later onStart calls load again.
        if (skipModelReload) {
            skipModelReload = false;
        } else {
            loader = new WLANSettingsAsyncLoader(this, contextID, sessionID, deviceID);
            loader.loadModel();

            // Dismissed in modelLoaded; on a loading error internetBoxNotFound is called instead.
            showProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing is loaded yet or nothing changed; otherwise the choice
        // dialog's positive button saves and its negative button finishes, dropping the edits.
        if (savedModel == null || savedModel.equals(currentModel)) {
            super.onBackPressed();
        } else {
            showChoiceDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave), getString(R.string.Save), getString(R.string.Discard), "CHOICE_DIALOG");
        }

    }

    @Override
    public void modelLoaded(WLANSettingsModel model) {
        this.currentModel = model;
        // The copy keeps edits to currentModel from also changing the baseline, which would make
        // every equals check true.
        this.savedModel = model.copy();

        this.encryptionSpinnerSelection = model.getGuestWiFiDetails().getEncryption().getIndex();
        this.timerSpinnerSelection = model.getGuestWLANTimer().getIndex();

        updateUI();
        updateActionBar();

        dismissProgressDialog();
    }

    @Override
    public void modelLoadingError(Exception e) {
        internetBoxNotFound();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions match the item order built in updateUI: 2 name, 3 password, 4 encryption, 5
        // timer, 7 show credentials. Positions 0, 6 and 8 are separators and 1 is the toggle,
        // which reports through onCheckedChanged, so they fall through.
        switch (position) {
            case 2:
                launchSSIDEdit();
                break;
            case 3:
                launchPasswordEdit();
                break;
            case 4:
                launchEncryptionEdit();
                break;
            case 5:
                launchTimerEdit();
                break;
            case 7:
                launchShowPassword();
                break;
        }
    }

    @Override
    public void onResponseReceived(HttpResponse response) {
        // A null response or any status other than 200 counts as failure. With several posts, each
        // 200 response starts its own reload.
        if ((response != null) && (response.getStatusLine().getStatusCode() == 200)) {
            this.loader = new WLANSettingsAsyncLoader(this, contextID, sessionID, deviceID);
            this.loader.loadModel();
        } else {
            internetBoxNotFound();
        }
    }

    @Override
    public void onException(Exception e) {
        Log.e(TAG, "Exception " + e.getMessage());
        internetBoxNotFound();
    }


    private void launchEncryptionEdit() {
        ListDialog editDialog = new ListDialog();
        Bundle args = new Bundle();

        args.putString("TITLE", getString(R.string.guest_wlan_encryption_label));
        args.putString("DESCR", getString(R.string.wlan_encryption_description));
        // The index from getIndex preselects the row; onPositiveListDialogClick maps the chosen
        // row back with getEncryptionTypeByIndex, so the array order must match those indices.
        args.putInt("SELECTED", currentModel.getGuestWiFiDetails().getEncryption().getIndex());
        args.putStringArray("LIST", getResources().getStringArray(R.array.encryption_array));

        editDialog.setListener(this);
        editDialog.setArguments(args);
        showDialog(editDialog, ENCRYPTION_DIALOG_TAG);
    }

    private void launchTimerEdit() {
        ListDialog editDialog = new ListDialog();
        Bundle args = new Bundle();

        args.putString("TITLE", getString(R.string.guest_wlan_timer_title));
        args.putString("DESCR", getString(R.string.guest_wlan_timer_description));
        args.putInt("SELECTED", currentModel.getGuestWLANTimer().getIndex());
        args.putStringArray("LIST", getResources().getStringArray(R.array.timer_array));

        editDialog.setListener(this);
        editDialog.setArguments(args);
        showDialog(editDialog, TIMER_DIALOG_TAG);
    }

    private void launchSSIDEdit() {
        ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
        Bundle args = new Bundle();

        args.putString("TITLE", getString(R.string.guest_wlan_name_label));
        args.putString("SHORT_DESCR", getString(R.string.guest_wlan_name_label));
        args.putString("LONG_DESCR", getString(R.string.guest_wlan_name_description));
        args.putString("EDIT_TEXT", currentModel.getGuestWiFiDetails().getSSID());
        // Accepts 3 to 32 characters, all from the listed set.
        args.putString("VALIDATION_PATTERN", "^[a-zA-Z0-9\\s_@=:,;#%&!\\-\\*\\.\\(\\)\\{\\}\\/]{3,32}$");
        args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_name_validation_error));

        editDialog.setListener(this);
        editDialog.setArguments(args);
        showDialog(editDialog, SSID_DIALOG_TAG);
    }

    private void launchPasswordEdit() {
        ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
        Bundle args = new Bundle();

        args.putString("TITLE", getString(R.string.guest_wlan_password_label));
        args.putString("SHORT_DESCR", getString(R.string.guest_wlan_password_label));
        args.putString("LONG_DESCR", getString(R.string.guest_wlan_password_description));
        args.putString("EDIT_TEXT", currentModel.getGuestWiFiDetails().getPassword());
        // Accepts 8 to 63 characters, all from the listed set.
        args.putString("VALIDATION_PATTERN", "^[a-zA-Z0-9\\s_@=:,;#%&$!\\+\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$");
        args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_password_validation_error));

        editDialog.setListener(this);
        editDialog.setArguments(args);
        showDialog(editDialog, PASSWORD_DIALOG_TAG);
    }


    private void launchShowPassword() {
        // Set before starting the activity so that returning here does not reload the model and
        // throw away unsaved edits in currentModel.
        skipModelReload = true;
        app.settingAnalyticsReport(TrackingHelper.Page.WLAN_GUEST_SHOW_CREDENTIALS);

        Intent intent = new Intent(this, ShowPasswordActivity.class);
        intent.putExtra("PASSWORD", currentModel.getGuestWiFiDetails().getPassword());
        intent.putExtra("NAME", currentModel.getGuestWiFiDetails().getSSID());
        startActivity(intent);
    }

    @Override
    public void onPositiveEditTextDialogClick(BaseDialogFragment dialog, String newValue) {
        String dialogTag = dialog.getTag();

        // Only the two text dialog tags are handled; a value from any other tag is ignored, but
        // the list and action bar are still rebuilt.
        if (dialogTag.equals(PASSWORD_DIALOG_TAG)) {
            currentModel.getGuestWiFiDetails().setPassword(newValue);
        } else if (dialogTag.equals(SSID_DIALOG_TAG)) {

            currentModel.getGuestWiFiDetails().setSSID(newValue);
        }
        updateUI();
        updateActionBar();
    }

    @Override
    public void onPositiveListDialogClick(BaseDialogFragment dialog, int selectedItem) {
        String dialogTag = dialog.getTag();

        if (dialogTag.equals(ENCRYPTION_DIALOG_TAG)) {
            // The selected row index maps back through the same index scheme used for "SELECTED"
            // in launchEncryptionEdit and launchTimerEdit.
            currentModel.getGuestWiFiDetails().setEncryptionType(EncryptionType.getEncryptionTypeByIndex(selectedItem));
        } else if (dialogTag.equals(TIMER_DIALOG_TAG)) {
            currentModel.setGuestWLANTimer(GuestWLANTimer.getGuestWLANTimerByIndex(selectedItem));
        }
        updateUI();
        updateActionBar();
    }

    private void updateUI() {
        // Each call builds a new adapter from currentModel, so every edit path calls this after
        // changing the model.
        List<BaseListItem> listItems = new ArrayList<BaseListItem>();

        listItems.add(new ListSeparatorItem(getString(R.string.wlan_main_menu_guest_wlan_header), true));
        listItems.add(new ListItemWithToggle(getString(R.string.wlan_main_menu_guest_wlan), null, null, currentModel.isGuestWLANEnabled(), this));
        listItems.add(new DescriptionListItem(getString(R.string.guest_wlan_name_label), currentModel.getGuestWiFiDetails().getSSID()));
        // The real password is never put in the list; the full value is shown only by
        // ShowPasswordActivity.
        listItems.add(new DescriptionListItem(getString(R.string.guest_wlan_password_label), "***"));
        listItems.add(new DescriptionListItem(getString(R.string.guest_wlan_encryption_label), currentModel.getGuestWiFiDetails().getEncryption().getLocalisedString(this)));
        listItems.add(new DescriptionListItem(getString(R.string.guest_wlan_timer_label), currentModel.getGuestWLANTimer().getLocalisedString(this)));
        listItems.add(new ListSeparatorItem(getString(R.string.guest_wlan_show_password_header), true));
        listItems.add(new MainMenuItem(getString(R.string.guest_wlan_show_password_label), null));
        listItems.add(new ListSeparatorItem(getString(R.string.guest_wlan_show_password_description), false));

        listView.setAdapter(new GuestWLANDetailsListAdapter(listItems, this));
    }

    private void updateActionBar() {
        // Needs savedModel to be non-null, so it may only run after modelLoaded. Equal models show
        // up navigation; different models swap in the save/cancel bar, whose buttons go to
        // onClick.
        if (savedModel.equals(currentModel)) {
            getActionBar().setDisplayShowCustomEnabled(false);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            setHomeIndicator(true);
        } else {
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setCustomView(R.layout.save_cancel_action_bar);
            getActionBar().getCustomView().findViewById(R.id.action_bar_cancel).setOnClickListener(this);
            getActionBar().getCustomView().findViewById(R.id.action_bar_save).setOnClickListener(this);
            getActionBar().setDisplayHomeAsUpEnabled(false);
            setHomeIndicator(false);
        }
    }

    private void saveWLANConfiguration() {
        // Example: enabling guest WLAN with the timer unchanged adds the toggle post, then the
        // timer post from the else branch. Disabling adds only the toggle post. A timer change
        // alone adds only the timer post.
        if (!savedModel.equals(currentModel)) {
            try {
                List<HttpPost> posts = new ArrayList<HttpPost>();
                incomingReset = false;

                if (currentModel.isGuestWLANEnabled() != savedModel.isGuestWLANEnabled()) {
                    incomingReset = true;
                    posts.add(HttpRequestFactory.getToggleGuestWLANPost(contextID, sessionID, deviceID, currentModel));
                }

                if (currentModel.getGuestWLANTimer() != savedModel.getGuestWLANTimer()) {
                    posts.add(HttpRequestFactory.getGuestWLANActivateTimerPost(contextID, sessionID, deviceID, currentModel));
                    incomingReset = true;
                } else if (currentModel.isGuestWLANEnabled() != savedModel.isGuestWLANEnabled()) {
                    // timer unchanged but WLAN switched: the timer is re-sent when enabling
                    incomingReset = true;
                    if (currentModel.isGuestWLANEnabled()) {
                        posts.add(HttpRequestFactory.getGuestWLANActivateTimerPost(contextID, sessionID, deviceID, currentModel));
                    }
                }

                if (!currentModel.getGuestWiFiDetails().equals(savedModel.getGuestWiFiDetails())) {
                    incomingReset = true;
                    posts.add(HttpRequestFactory.getGuestWiFiSettingsPost(contextID, sessionID, deviceID, currentModel));
                }

                // Every branch that adds a post also sets incomingReset, so the reset path runs
                // whenever at least one post is sent. Otherwise the baseline is simply taken from
                // the current values.
                if (incomingReset) {
                    handleWLANReset();
                } else {
                    savedModel = currentModel.copy();
                    updateActionBar();
                    updateUI();
                }

                // Posts are started one after another without waiting; each answer arrives
                // separately at onResponseReceived or onException.
                for (int i = 0; i < posts.size(); i++) {
                    AsyncHttpPost asyncPost = new AsyncHttpPost(posts.get(i));
                    asyncPost.execute();
                }
                NetworkChangeReceiver.setListener(this);
            } catch (Exception e) {
                Log.e(TAG, "Exception in saveWLANConfiguration " + e.getMessage());
                handleWLANResetError();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        app.settingAnalyticsReport(TrackingHelper.Page.WLAN_GUEST_STATE_SWITCH);

        // Changes only the model; nothing is sent until save is pressed.
        currentModel.setGuestWLANEnabled(isChecked);
        updateUI();
        updateActionBar();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_save) {
            saveWLANConfiguration();
        } else if (v.getId() == R.id.action_bar_cancel) {
            // Restores a copy, not savedModel itself, so later edits cannot change the baseline.
            currentModel = savedModel.copy();
            updateUI();
        }
        // Runs for both buttons: after cancel the models are equal again and the up navigation
        // comes back.
        updateActionBar();
    }

    @Override
    public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
        // From the back-press prompt: saves but does not finish; the screen stays open while the
        // reset or reload goes on.
        saveWLANConfiguration();
    }

    @Override
    public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
        // Finishes without saving, so edits in currentModel are lost.
        finish();
    }
}
