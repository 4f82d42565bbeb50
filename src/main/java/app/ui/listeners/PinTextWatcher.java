/*
 * Watches the PIN input field, and only afterTextChanged does any work. Each edit first refreshes
 * the digit display. Once the text is exactly four characters, it is stored as the new PIN if none
 * is set yet, or otherwise checked against the stored PIN.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;

/**
 * Set/check pin values when 4 entered
 */
public class PinTextWatcher implements TextWatcher {

    public final LoginPinProtectionActivity pinActivity;

    public PinTextWatcher(LoginPinProtectionActivity pinActivity) {
        this.pinActivity = pinActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void afterTextChanged(Editable p0) {
        LoginPinProtectionActivity.refreshDigits(pinActivity);
        String pinContent = LoginPinProtectionActivity.getPinInput(pinActivity).getText().toString();
        // Lengths other than four only refresh the display. For example, after typing "123" only
        // the digits are updated, and the fourth character triggers the set or the check.
        if (pinContent.length() == 4) {
            if (LoginPinProtectionActivity.isNoPinSet(pinActivity)) {
                LoginPinProtectionActivity.setPinEntry(pinActivity, pinContent);
            } else {
                LoginPinProtectionActivity.checkPinEntry(pinActivity, pinContent);
            }
        }
    }
}
