/*
 * Builds a two-button confirmation dialog from a MaterialDialog builder, optionally filling the
 * title, message and button labels from a Bundle. The result goes to a single
 * DialogResultListener. A positive or negative click notifies the listener and then dismisses the
 * dialog, and cancelling also reports onNegative.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

public class ConfirmationDialog extends MaterialDialog {

    public interface DialogResultListener {
        void onPositive(MaterialDialog chosenButtons);
        void onNegative(MaterialDialog chosenButtons);
    }

    /**
     * May be null, in which case a button click only dismisses the dialog.
     */
    public DialogResultListener listener;

    public ConfirmationDialog(MaterialDialog.Builder b) {
        super(b);

        b.onPositive((dialog, which) -> {

            if (listener != null) {
                listener.onPositive(ConfirmationDialog.this);
            }
            dismiss();
        });

        b.onNegative((dialog, which) -> {

            if (listener != null) {
                listener.onNegative(ConfirmationDialog.this);
            }
            dismiss();
        });

        // Cancelling, such as a back press, counts as a negative answer; there is no dismiss call
        // here because a cancelled dialog is already being closed.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onNegative(ConfirmationDialog.this);
                }
            }
        });
    }

    public static ConfirmationDialog create(MaterialDialog.Builder b, @Nullable Bundle args) {

        // With null args the builder is used exactly as the caller set it up; a missing key gives
        // a null value for that field.
        if (args!=null) {
            String title = args.getString("TITLE", null);
            String message = args.getString("MESSAGE", null);
            String positiveLabel = args.getString("POSITIVE_LABEL", null);
            String negativeLabel = args.getString("NEGATIVE_LABEL", null);

            b.title(title);
            b.content(message);
            b.positiveText(positiveLabel);
            b.negativeText(negativeLabel);
        }

        return new ConfirmationDialog(b);
    }

    public void setListener(DialogResultListener listener) {
        this.listener = listener;
    }
}
