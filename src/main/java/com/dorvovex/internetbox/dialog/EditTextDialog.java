package com.dorvovex.internetbox.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import d.b.a.m;
import app.dialogs.TimeUtils;
import app.ui.DialogFactory;

public class EditTextDialog extends m {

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

    public EditTextDialog(m.a_2 builder) {
        super(builder);
    }

    /**
     * Only the colour reflects empty input; the button stays clickable, so the positive callback
     * checks for empty text itself.
     */
    public final void updateButtonColor() {
        int color = editText.length() > 0 ? R.color.water_blue : R.color.silver_btn_disabled;
        a(d.b.a.c_2.POSITIVE).setTextColor(b.h.b.a_2.a(editText.getContext(), color));
    }

    @Override
    public void show() {
        super.show();
        if (shouldOpenKeyboard) {
            // Deferred 100 ms after show() so focus and the keyboard request come once the dialog
            // window is up.
            editText.postDelayed(() -> {
                editText.requestFocus();
                ActivityUtils.setKeyboardVisible(shouldOpenKeyboard, editText);
            }, 100L);
        }
    }

    /**
     * Missing keys give null, which hides that description and leaves the field empty. The
     * keyboard flag defaults to false. The fields must be set before setupDialog, which reads
     * them.
     */
    public static EditTextDialog newInstance(final m.a_2 builder, final Bundle args) {
        final String shortDescription = args.getString("SHORT_DESCR", null);
        final String longDescription = args.getString("LONG_DESCR", null);
        final String initialText = args.getString("EDIT_TEXT", null);
        final EditTextDialog dialog = new EditTextDialog(builder);
        dialog.shortDescription = shortDescription;
        dialog.longDescription = longDescription;
        dialog.initialText = initialText;
        dialog.shouldOpenKeyboard = args.getBoolean("dialogShouldOpenKeyboard", false);
        dialog.setupDialog(builder);
        return dialog;
    }

    /**
     * TITLE may be absent, in which case a null title is passed on.
     */
    public static m.a_2 createBuilder(final Bundle args) {
        final m.a_2 builder = DialogFactory.newActivityDialogBuilder();
        builder.b(false);
        final String title = args.getString("TITLE", null);
        builder.a(R.layout.edit_text_dialog, false);
        builder.d(title);
        builder.b(R.string.save);
        builder.a(R.string.Cancel);
        builder.a(false);
        return builder;
    }

    public final void setupDialog(final m.a_2 b) {
        ButterKnife.bind(this, g());
        etShortDescription.setVisibility(shortDescription != null ? View.VISIBLE : View.GONE);
        etShortDescription.setText(shortDescription);
        etLongDescription.setVisibility(longDescription != null ? View.VISIBLE : View.GONE);
        etLongDescription.setText(longDescription);
        // The watcher is added before the initial text is set, so it also sees that text.
        editText.addTextChangedListener(new TimeUtils(this));
        if (initialText != null) {
            editText.setText(initialText);
            // Places the cursor after the prefilled text.
            editText.setSelection(initialText.length());
        }

        b.b((dialog, which) -> {
            // Empty input keeps the dialog open and calls no listener.
            if (editText.length() == 0) {
                return;
            }

            if (confirmListener != null) {
                confirmListener.onConfirm(EditTextDialog.this, editText.getText().toString());

            }
            dismiss();
        });
        // Sets the starting colour for the prefilled or empty field.
        updateButtonColor();
        b.a((dialog, which) -> dismiss());
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        /**
         * text is never empty, because empty input is rejected before this is called.
         */
        void onConfirm(m handle, String text);
    }
}
