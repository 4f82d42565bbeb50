/*
 * Asks the user to type a pairing code and sends it when the keyboard's Done action fires.
 * onCreateView calls setupCodeInput, which configures the inner field of the bound
 * EditTextWithError, focuses it and opens the keyboard. clearCodeError and setCode let callers
 * reset or show an error on the same field. The Done path casts the listener to
 * IkeaBulbAddActivity, so this view only works when that activity is its listener.
 */
package com.dorvovex.internetbox.views.add_device;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

public class AddNewDevicePairView extends BaseAddDeviceView {

    public EditTextWithError code;

    public static BaseRequiredView createRequiredView(Listener listener) {
        return new BaseRequiredView(new AddNewDevicePairView(listener));
    }

    public AddNewDevicePairView(Listener listener) {
        super(listener);
    }

    @Override public int getLayoutId() {
        return R.layout.view_add_new_device_pair;
    }

    @Override public int getAnalyticsNameId() {
        return R.string.analytics_EnterCodeManually;
    }

    @Override public void onCreateView() {
        super.onCreateView();
        setupCodeInput();
    }

    public final void setupCodeInput() {
        EditText codeInput = code.getInput();
        // Any editor action first clears a shown error. Only Done submits, and returning true
        // there marks the action as handled; other actions return false and get default handling.
        codeInput.setOnEditorActionListener((v, actionId, event) -> {
            clearCodeError();
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The code is read from the wrapper widget and passed to pairGateway together with
                // true. The cast throws ClassCastException if the listener is any other type.
                String pin = code.getText();
                ((IkeaBulbAddActivity) listener).pairGateway(pin, true);

                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));
                return true;
            }

            return false;
        });
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Input is capped at 16 characters. setFilters replaces any filters set on the field
        // earlier.
        codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        codeInput.requestFocus();

        // Posting defers showing the keyboard until the current work on this thread's looper
        // finishes, after the focus request above.
        new Handler()
                .post(() -> {
                    ActivityUtils.setKeyboardVisible(true, codeInput);
                });
    }

    public final void clearCodeError() {
        code.resetState();
    }

    /**
     * Despite the parameter name, the string is shown as the error message on the code field.
     */
    public void setCode(String error) {
        code.showError(error);
    }
}
