package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.activities.StargateContactEditActivity;

/**
 * Watches the name fields of the contact edit screen: after each edit, Done is enabled only while
 * there is something to save.
 */
public class NameTextWatcher implements TextWatcher {
    public final StargateContactEditActivity activity;

    public NameTextWatcher(StargateContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        StargateContactEditActivity.enableDoneButton(activity, activity.hasChanges());
    }
}
