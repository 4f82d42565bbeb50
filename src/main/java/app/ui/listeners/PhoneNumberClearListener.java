/*
 * Button callback for the phone-length dialog built by PhoneNumberLengthWatcher: any button trims
 * the text and clears the activity's stored dialog, so the watcher can show the dialog again.
 */
package app.ui.listeners;

import android.text.Editable;

import com.dorvovex.internetbox.activities.StargateContactEditActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class PhoneNumberClearListener extends MaterialDialog.ButtonCallback {
    public final PhoneNumberLengthWatcher watcher;
    public final Editable text;

    public PhoneNumberClearListener(PhoneNumberLengthWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void onAny(MaterialDialog handle) {
        // Removes everything from index 30 to the end, e.g. a 34-character number keeps its first
        // 30 characters.
        text.delete(30, text.length());

        StargateContactEditActivity.setDialog(watcher.activity, null);
    }
}
