package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.ui.DialogFactory;

/**
 * Enforces a 30-character limit on a phone field. After each edit, when the text is longer than 30
 * and the activity holds no dialog, it hides the keyboard, builds a dialog whose button trims the
 * text, stores the dialog on the activity and shows it. Every edit then refreshes the Done button
 * from activity.hasChanges().
 */
public class PhoneNumberLengthWatcher implements TextWatcher {
    public final StargateContactEditActivity activity;

    public PhoneNumberLengthWatcher(StargateContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The null check allows at most one dialog at a time: pasting 35 characters shows one
        // dialog, and further edits add none until PhoneNumberClearListener resets the stored
        // dialog to null.
        if (s.toString().length() > 30 && StargateContactEditActivity.getDialog(activity) == null) {
            ActivityUtils.hideKeyboard();
            StargateContactEditActivity.setDialog(activity, DialogFactory.showDialogWithButton(null,
                    R.string.MaxCharactersInPhoneNumber, R.string.OK,
                    new PhoneNumberClearListener(this, s)));
            // Not cancelable, so the dialog can only be closed through its button, which is where
            // the trim and the reset happen.
            StargateContactEditActivity.getDialog(activity).setCancelable(false);

            BaseDialogUtils.showDialog(StargateContactEditActivity.getDialog(activity));
        }

        // Runs on every edit, including those that opened the dialog.
        StargateContactEditActivity.enableDoneButton(activity, activity.hasChanges());
    }
}
