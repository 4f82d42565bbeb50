/*
 * Connects the title, edit field, Save and Cancel views of DialogInputView to its inflated layout,
 * and clears all four on unbind.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogInputView_ViewBinding implements Unbinder {
    private DialogInputView target;

    public DialogInputView_ViewBinding(DialogInputView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type;
        // Save and Cancel only need to be TextViews.
        target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_input_title, "field 'dialogTitleTextView'", TextView.class);
        target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.dialog_input_text, "field 'dialogEditText'", EditText.class);
        target.dialogSave = Utils.findRequiredViewAsType(source, R.id.dialog_input_save, "field 'dialogSave'", TextView.class);
        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_input_cancel, "field 'dialogCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogInputView target = this.target;
        // Unbind may run once; a repeat throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleTextView = null;
        target.dialogEditText = null;
        target.dialogSave = null;
        target.dialogCancel = null;
    }
}
