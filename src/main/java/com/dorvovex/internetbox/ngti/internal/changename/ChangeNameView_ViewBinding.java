/*
 * Binds and unbinds the four input and note views of ChangeNameView on top of the base bindings.
 * The constructor looks each view up by id as optional, so a missing view leaves its field null
 * instead of throwing. unbind clears this class's fields before the base bindings and may run only
 * once.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class ChangeNameView_ViewBinding extends BaseView_ViewBinding {
    private ChangeNameView target;

    public ChangeNameView_ViewBinding(ChangeNameView target, View source) {
        super(target, source);
        this.target = target;

        target.changeNameTextView = Utils.findOptionalViewAsType(source, R.id.change_name_text, "field 'changeNameTextView'", EditText.class);
        target.changeNameImageView = Utils.findOptionalViewAsType(source, R.id.change_name_clear_image, "field 'changeNameImageView'", ImageView.class);
        target.changeNameNote = Utils.findOptionalViewAsType(source, R.id.change_name_note, "field 'changeNameNote'", LinearLayout.class);
        target.changeNameNoteTextView = Utils.findOptionalViewAsType(source, R.id.change_name_note_text, "field 'changeNameNoteTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNameView target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.changeNameTextView = null;
        target.changeNameImageView = null;
        target.changeNameNote = null;
        target.changeNameNoteTextView = null;
        super.unbind();
    }

}
