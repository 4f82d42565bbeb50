/*
 * Lets the user pair their account by typing an activation code, which is sent through
 * app.activateLanDevice. The screen then reacts to the ActivateLanDeviceInterface result
 * callbacks. A confirm tap shows the loading dialog and starts activation. A failure callback
 * dismisses that dialog and opens an alert chosen by the numeric status, while success swaps the
 * screen for a success layout whose continue button opens HomeActivity. The text watcher enables
 * the confirm button only while the trimmed field holds text.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.ActivateLanDeviceInterface;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.utils.Log;

public class PairAccountActivity extends HMActivity implements ActivateLanDeviceInterface {
    private static final String TAG = "PairAccountActivity";

    private EditText activationCodeEditText;
    private Button confirmBtn;
    private Button showActivationCodeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.enter_activation_code);

        activationCodeEditText = (EditText)findViewById(R.id.txt_activation_code);
        activationCodeEditText.addTextChangedListener(new OnFieldChangeListener());

        confirmBtn = (Button)findViewById(R.id.button_confirm);
        confirmBtn.setOnClickListener(new OnEnterActivationCodeClickListener());

        showActivationCodeBtn = (Button)findViewById(R.id.button_show_activation_code);
        showActivationCodeBtn.setOnClickListener(new OnShowActivationCodeClickListener());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Defaults shared by every status; only status 3 overrides both the title and the button
        // label, so that alert reads as a retry prompt.
        int titleId = R.string.UnableToPairAccount;
        int okButtonTextId = R.string.OK;
        int messageId;
        
        // id is the activation status reported in handleActivateLanDeviceFailure
        switch (id) {
        case 1:
            messageId = R.string.Device_add_already_active_msg;
            break;
        case 2:
            messageId = R.string.Device_add_not_connected_msg;
            break;
        case 3:
            titleId = R.string.ldActivationFailed3Title;
            messageId = R.string.Device_add_incorrect_code_msg;
            okButtonTextId = R.string.TryAgain;
            break;
        case 4:
            messageId = R.string.Device_add_error_msg;
            break;
        case 5:
            messageId = R.string.Device_add_manual_msg;
            break;
        case 6:
            messageId = R.string.Device_add_not_supported_msg;
            break;
        case 7:
            messageId = R.string.Device_add_another_account_msg;
            break;
        case 8:
            messageId = R.string.Device_add_max_count_msg;
            break;
        case 9:
            messageId = R.string.Device_add_no_answer_msg;
            break;
        case 10:
            messageId = R.string.Device_add_no_access_msg;
            break;
        case 11:
            messageId = R.string.Device_add_outside_local_msg;
            break;
            
        // Any status outside 1 to 11, including 0 or negative values, falls back to the
        // unexpected-error message with the default title and OK button.
        default: messageId = R.string.Device_add_unexpected_error_msg; break;
        }

        return createAlertDialog(titleId, messageId, okButtonTextId);
    }

    @Override
    public void handleActivateLanDeviceFailure(int status) {
        // Dismisses the loading dialog opened by the confirm handler before the failure alert is
        // shown.
        DialogUtils.dismissDialog(progressDialog);

        // The status doubles as the dialog id, so Android's managed dialogs build each status's
        // alert through onCreateDialog once and reuse it on later failures with the same status.
        showDialog(status);
        Log.d(TAG, "Activate lan device failure");
    }

    @Override
    public void handleActivateLanDeviceSuccess() {
        DialogUtils.dismissDialog(progressDialog);

        // Replacing the whole content view drops the code entry form; the continue button belongs
        // to the success layout, so its listener is attached only after that layout is set.
        setContentView(R.layout.pair_account_success);
        setButtonListener(R.id.button_continue, new OnPairAccountSuccessClickListener());
        Log.d(TAG, "Activate lan device success");
    }

    class OnPairAccountSuccessClickListener implements View.OnClickListener {
        public void onClick(View v) {
            NavigationUtils.changeActivity(PairAccountActivity.this, HomeActivity.class);
        }
    }

    class OnShowActivationCodeClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Only delegates to the app object; no state of this screen changes here.
            app.showActivationCode();
        }
    }

    class OnEnterActivationCodeClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Surrounding spaces are trimmed before sending, e.g. " ab12 " is sent as "ab12"; the
            // text watcher disables the button whenever the trimmed text becomes empty.
            String activationCode = activationCodeEditText.getText().toString().trim();
            if (activationCode != null) {
                showLoadingDialog();
                // This is the same app entry point that NavigationActivity calls with the MAC
                // address, here given the typed code instead.
                app.activateLanDevice(activationCode);
            }
        }
    }

    class OnFieldChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String email = activationCodeEditText.getText().toString().trim();
            // Runs after every edit, so the button state follows the current trimmed text; typing
            // only spaces, for example, leaves it disabled.
            confirmBtn.setEnabled(!email.isEmpty());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }
}
