/*
 * Connects the three view fields of DialogConfirmationView to the views in its inflated layout,
 * and clears them again on unbind.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogConfirmationView_ViewBinding implements Unbinder {
    private DialogConfirmationView target;

    public DialogConfirmationView_ViewBinding(DialogConfirmationView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_desc, "field 'dialogDescriptionTextView'", TextView.class);
        target.dialogButton1 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button1, "field 'dialogButton1'", Button.class);
        target.dialogButton2 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button2, "field 'dialogButton2'", Button.class);
    }

    @Override
    public void unbind() {
        DialogConfirmationView target = this.target;
        // A second unbind fails with an exception instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogDescriptionTextView = null;
        target.dialogButton1 = null;
        target.dialogButton2 = null;
    }
}
