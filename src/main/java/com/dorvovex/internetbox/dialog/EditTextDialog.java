/*
 * Shows a non-cancelable dialog with one text field, optional short and long description lines,
 * and Save and Cancel buttons. createBuilder and newInstance are meant to receive the same Bundle.
 * The first takes the title and sets up the buttons with auto-dismiss off; the second reads the
 * descriptions, the initial text and the keyboard flag, then setupDialog binds the views and wires
 * the buttons. Save closes the dialog only when the field has text, after passing that text to the
 * confirm listener.
 */
package com.dorvovex.internetbox.dialog;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.TimeUtils;
import app.ui.DialogFactory;

public class EditTextDialog extends MaterialDialog {

    public TextView etLongDescription;

    public TextView etShortDescription;

    public EditText editText;

    public String shortDescription;
    public String longDescription;
    public String initialText;
    public boolean shouldOpenKeyboard;

    public OnConfirmListener confirmListener;


    public static void refreshButtonColor(EditTextDialog dialog) {
        dialog.updateButtonColor();
    }

    public EditTextDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    public final void updateButtonColor() {
        // Only the colour changes, so an empty field leaves Save clickable; the length check in
        // the positive handler is what ignores the click.
        int color = editText.length() > 0 ? R.color.water_blue : R.color.silver_btn_disabled;
        getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setTextColor(ContextCompat.getColor(editText.getContext(), color));
    }

    @Override
    public void show() {
        super.show();
        if (shouldOpenKeyboard) {
            // Posting with a 100 ms delay lets the newly shown window settle before focus and the
            // keyboard are requested.
            editText.postDelayed(() -> {
                editText.requestFocus();
                ActivityUtils.setKeyboardVisible(shouldOpenKeyboard, editText);
            }, 100L);
        }
    }

    public static EditTextDialog newInstance(final MaterialDialog.Builder builder, final Bundle args) {
        final String shortDescription = args.getString("SHORT_DESCR", null);
        final String longDescription = args.getString("LONG_DESCR", null);
        final String initialText = args.getString("EDIT_TEXT", null);
        final EditTextDialog dialog = new EditTextDialog(builder);
        dialog.shortDescription = shortDescription;
        dialog.longDescription = longDescription;
        dialog.initialText = initialText;
        // These fields must be set before setupDialog, which reads them to show or hide the
        // description views and to fill the field.
        dialog.shouldOpenKeyboard = args.getBoolean("dialogShouldOpenKeyboard", false);
        dialog.setupDialog(builder);
        return dialog;
    }

    public static MaterialDialog.Builder createBuilder(final Bundle args) {
        final MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
        builder.cancelable(false);
        final String title = args.getString("TITLE", null);
        builder.customView(R.layout.edit_text_dialog, false);
        builder.title(title);
        builder.positiveText(R.string.save);
        builder.negativeText(R.string.Cancel);
        // With auto-dismiss off, each button handler must call dismiss itself, which is what keeps
        // the dialog open when Save is pressed on empty input.
        builder.autoDismiss(false);
        return builder;
    }

    public final void setupDialog(final MaterialDialog.Builder b) {
        ButterKnife.bind(this, getView());
        // A null description hides its view with GONE, so the view takes no space.
        etShortDescription.setVisibility(shortDescription != null ? View.VISIBLE : View.GONE);
        etShortDescription.setText(shortDescription);
        etLongDescription.setVisibility(longDescription != null ? View.VISIBLE : View.GONE);
        etLongDescription.setText(longDescription);
        editText.addTextChangedListener(new TimeUtils(this));
        if (initialText != null) {
            editText.setText(initialText);
            // Puts the cursor after the prefilled text, for example at position 5 for "hello".
            editText.setSelection(initialText.length());
        }

        builder.onPositive((dialog, which) -> {
            if (editText.length() == 0) {
                return;
            }

            if (confirmListener != null) {
                // The listener runs before dismiss, so it sees the dialog still open.
                confirmListener.onConfirm(EditTextDialog.this, editText.getText().toString());

            }
            dismiss();
        });
        // Colours Save for the text present now: blue if initialText filled the field, silver
        // otherwise.
        updateButtonColor();
        builder.onNegative((dialog, which) -> dismiss());
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(MaterialDialog handle, String text);
    }
}
