/*
 * Shows a text-editing dialog with Save and Cancel and reports the outcome to the target fragment
 * as an OnDialogInputClickListener. The title, starting text, action names and tag come from the
 * arguments Bundle. A text watcher keeps a dirty flag that gates Save and recolors it. Save
 * reports onInputSubmitted with the text and Cancel reports onInputConfirmed. Every dismissal then
 * reports onInputCancelled.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogInputView extends BaseDialogFragment {
    @BindView(R.id.dialog_input_title)
    TextView dialogTitleTextView;
    @BindView(R.id.dialog_input_text)
    EditText dialogEditText;
    @BindView(R.id.dialog_input_save)
    TextView dialogSave;
    @BindView(R.id.dialog_input_cancel)
    TextView dialogCancel;

    /**
     * Starts false, so Save does nothing until the user has edited the text. initialText stays
     * empty when no starting text is supplied, which makes any non-empty entry savable.
     */
    private boolean dirty = false;
    private String initialText = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_input_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            String description = getArguments().getString("DIALOG_TITLE_KEY");
            dialogTitleTextView.setText(description);
        }
        if (getArguments().containsKey("DIALOG_TEXT_KEY")) {
            String buttonText = getArguments().getString("DIALOG_TEXT_KEY");
            dialogEditText.setText(buttonText);
            // Read back from the EditText so that the watcher compares against exactly what the
            // field holds.
            initialText = dialogEditText.getText().toString();
        }

        // Puts the cursor after the starting text. setText ran before the watcher was added, so
        // the prefilled text does not mark the dialog dirty.
        dialogEditText.setSelection(dialogEditText.getText().length());
        dialogEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // With starting text Kitchen, typing Kitchen2 enables Save; deleting back to Kitchen,
            // or clearing the field, disables it again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saving is only allowed for non-empty text that differs from the initial text
                if (!s.toString().isEmpty() && !s.toString().equals(initialText)) {
                    updateSaveState(true);
                } else {
                    updateSaveState(false);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        dialogSave.setOnClickListener(this::onSaveClick);
        dialogCancel.setOnClickListener(this::onCancelClick);

        return view;
    }

    private void onSaveClick(View v) {
        // Ignores clicks while the text is empty or unchanged; nothing is dismissed then, so the
        // dialog stays open.
        if (!dirty) return;
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            // getInt yields 0 if the Bundle lacks the tag key.
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogInputClickListener) getTargetFragment()).onInputSubmitted(tag, dialogEditText.getText().toString());
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("CANCEL_ACTION"));
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogInputClickListener) getTargetFragment()).onInputConfirmed(tag);
        }
        dismiss();
    }

    /**
     * Runs after every close, so Save leads to onInputSubmitted then onInputCancelled, and Cancel
     * leads to onInputConfirmed then onInputCancelled.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogInputClickListener) getTargetFragment()).onInputCancelled(tag);
        }
    }

    /**
     * Keeps the flag and the Save color in step. Before the first edit the color is whatever the
     * layout sets.
     */
    private void updateSaveState(boolean enabled) {
        this.dirty = enabled;
        if (enabled) {
            dialogSave.setTextColor(resolveColor(R.color.colorBlueButton));
        } else {
            dialogSave.setTextColor(resolveColor(R.color.colorSubText));
        }
    }
}
