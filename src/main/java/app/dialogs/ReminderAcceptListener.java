/*
 * Relays a click to the reminder dialog's accept handler. The ButterKnife base class filters rapid
 * repeat clicks and calls doClick only for the ones it lets through. The binding is stored as
 * passed.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.dorvovex.internetbox.dialog.ReminderDialog_ViewBinding;

public class ReminderAcceptListener extends DebouncingOnClickListener {
    public final ReminderDialog_ViewBinding binding;
    public final ReminderDialog dialog;

    public ReminderAcceptListener(ReminderDialog_ViewBinding binding, ReminderDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onAcceptButtonClicked();
    }
}
