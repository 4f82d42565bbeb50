/*
 * Connects the description text and OK button fields of DialogLoadingView to its inflated layout,
 * and clears them on unbind.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogLoadingView_ViewBinding implements Unbinder {
    private DialogLoadingView target;

    public DialogLoadingView_ViewBinding(DialogLoadingView target, View source) {
        this.target = target;

        // Throws, naming the field, when the id is missing from the layout or the view has the
        // wrong type.
        target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_desc, "field 'dialogDescriptionTextView'", TextView.class);
        target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_loading_ok_button, "field 'dialogOkButton'", Button.class);
    }

    @Override
    public void unbind() {
        DialogLoadingView target = this.target;
        // Calling unbind a second time throws an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogDescriptionTextView = null;
        target.dialogOkButton = null;
    }
}
