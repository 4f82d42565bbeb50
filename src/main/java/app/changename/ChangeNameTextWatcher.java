/*
 * Watches the rename field. On each text change it checks the text against the presenter's length
 * limit and shows a too-long note on the view; otherwise it consults ChangeNameView.isNameValid
 * before resetting the note. The before and after hooks do nothing.
 */
package app.changename;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

/**
 * Watcher for edit text field in ChangeName view.
 */
public class ChangeNameTextWatcher implements TextWatcher {

    public final ChangeNameView view;

    public ChangeNameTextWatcher(ChangeNameView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // isTooLong is true above 32 characters, so a 33-character entry shows the note.
        if (this.view.presenter.isTooLong(charSequence.toString())) {
            ChangeNameView.showNoteOn(this.view, this.view.getString(R.string.deviceDetailsRenameTooLong));
        } else if (!ChangeNameView.isNameValid(this.view)) {
            ChangeNameView.resetNoteOn(this.view);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
