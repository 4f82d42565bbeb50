/*
 * Shows a labelled text field. It hides the keyboard on the Done action or a touch outside, and
 * hides the hint while the field has focus. Typed text goes to the stored TextCallback, with empty
 * text sent as null. It is forwarded only while this field has focus in the current activity.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

import app.ui.callback.TextCallback;
import app.camera.events.ListItemViewHolder;

public class VHListItemEnterText extends ListItemViewHolder {

    public TextView labelView;
    public EditText editText;

    public TextCallback textChangeListener;

    public VHListItemEnterText(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_enter_text, inflater, parent);
        // editText is used right after super returns, so the superclass constructor must already
        // have bound the views.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                // Returning true consumes Done. Any other action returns false and keeps its
                // default handling.
                return true;
            }
            return false;
        });
        ((CommonEditText) editText).setOnTouchOutsideListener(this::hideKeyboard);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
        // The hint is blank while focused and restored on focus loss. This replaces any focus
        // listener set before.
        editText.setOnFocusChangeListener((view, b) -> editText.setHint(b ? "" : hint));
    }

    public void handleClickEditText(View view) {
    }

    public void handleTextNameChanged(Editable text) {
        // The focus check means only user edits are reported. Text set by code while the field is
        // unfocused does not reach the callback.
        if (textChangeListener != null && AppHolder.getCurrentActivity().getCurrentFocus() == editText) {
            String txt = text.toString();
            // An empty field is reported as null, not "".
            textChangeListener.onTextEntered(TextUtils.isEmpty(txt) ? null : txt);
        }
    }

    public void setText(String value) {
        // A null value leaves the current text unchanged. Clearing and then appending places the
        // cursor after the new text.
        if (value != null) {
            editText.setText("");
            editText.append(value);
        }
    }

    public void setContentDescription(String contentDescription) {
        editText.setContentDescription(contentDescription);
    }

    public void setTextChangeListener(TextCallback textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public final void hideKeyboard() {
        ActivityUtils.hideKeyboard();
    }

}
