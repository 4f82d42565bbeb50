/*
 * Connects the button and radio group fields of DialogGroupingView to its inflated layout, and
 * releases them on unbind.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogGroupingView_ViewBinding implements Unbinder {
    private DialogGroupingView target;

    public DialogGroupingView_ViewBinding(DialogGroupingView target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks the id or the view is of another type.
        target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_button, "field 'dialogButton'", Button.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        DialogGroupingView target = this.target;
        // An unbind on already cleared bindings is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogButton = null;
        target.radioGroup = null;
    }
}
