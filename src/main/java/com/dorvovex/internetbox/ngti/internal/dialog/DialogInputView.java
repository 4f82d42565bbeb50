/*
 * Shows an editable text dialog with save and cancel actions that report to a StatusCallback
 * target under an integer tag. onCreateView fills the title and starting text from the arguments
 * and attaches a DialogInputWatcher; save does nothing until updateSaveButton(true) sets
 * saveEnabled, reached through the static setSaveEnabled. Save passes the edited text to
 * onStatusMessage, cancel calls onError, and every dismissal then calls onStatus.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import dialog.progress.DialogInputWatcher;
import dialog.progress.StatusCallback;

public class DialogInputView extends BaseDialogFragment {

    public TextView dialogTitleTextView;

    public EditText dialogEditText;

    public TextView dialogSave;

    public TextView dialogCancel;

    /**
     * Starts false, so taps on save are ignored until setSaveEnabled or updateSaveButton is called
     * with true.
     */
    public boolean saveEnabled = false;
    /**
     * Holds the starting text from the arguments, or empty when none was given; getCurrentText
     * exposes it to static callers.
     */
    public String currentText = "";

    public static String getCurrentText(DialogInputView view) {
        return view.currentText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_input_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            dialogTitleTextView.setText(getArguments().getString("DIALOG_TITLE_KEY"));
        }

        if (getArguments().containsKey("DIALOG_TEXT_KEY")) {
            dialogEditText.setText(getArguments().getString("DIALOG_TEXT_KEY"));
            currentText = dialogEditText.getText().toString();
        }
        // Puts the cursor after the last character, which is position 0 when there is no starting
        // text.
        dialogEditText.setSelection(dialogEditText.getText().length());
        // Added after the initial setText, so filling in the starting text does not reach the
        // watcher.
        dialogEditText.addTextChangedListener(new DialogInputWatcher(this));


        dialogSave.setOnClickListener(v -> {
            if (saveEnabled) {
                if (getTargetFragment() != null) {
                    trackEvent(getArguments().getString("OK_ACTION"));

                    int tag = getArguments().getInt("DIALOG_TAG_KEY");
                    ((StatusCallback) getTargetFragment()).onStatusMessage(tag, dialogEditText.getText().toString());
                }

                dismiss();
            }
        });

        dialogCancel.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("CANCEL_ACTION"));

                int tag = getArguments().getInt("DIALOG_TAG_KEY");
                ((StatusCallback) getTargetFragment()).onError(tag);
            }

            dismiss();
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((StatusCallback) getTargetFragment()).onStatus(tag);
        }
    }

    public static void setSaveEnabled(DialogInputView view, boolean enabled) {
        view.updateSaveButton(enabled);
    }

    /**
     * Stores the flag the save handler checks and recolours the save label: the blue button colour
     * when enabled, the sub-text colour when disabled.
     */
    public final void updateSaveButton(boolean enabled) {
        saveEnabled = enabled;
        if (enabled) {
            dialogSave.setTextColor(getColorCompat(R.color.colorBlueButton));
        } else {
            dialogSave.setTextColor(getColorCompat(R.color.colorSubText));
        }
    }
}
