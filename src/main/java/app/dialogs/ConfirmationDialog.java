package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import d.b.a.m;

/**
 * Two-button confirmation dialog that reports the result to an optional listener.
 */
public class ConfirmationDialog extends m {

    public interface DialogResultListener {
        void onPositive(m chosenButtons);
        void onNegative(m chosenButtons);
    }

    public DialogResultListener listener;

    public ConfirmationDialog(m.a_2 b) {
        super(b);

        // This callback reports onPositive, then dismisses.
        b.b((dialog, which) -> {

            if (listener != null) {
                listener.onPositive(ConfirmationDialog.this);
            }
            dismiss();
        });

        // This callback reports onNegative, then dismisses.
        b.a((dialog, which) -> {

            if (listener != null) {
                listener.onNegative(ConfirmationDialog.this);
            }
            dismiss();
        });

        // Cancelling also reports onNegative, so a cancel reaches the listener the same way as the
        // negative button.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onNegative(ConfirmationDialog.this);
                }
            }
        });
    }

    /**
     * With null args the builder is used as given. Missing keys pass null texts.
     */
    public static ConfirmationDialog create(m.a_2 b, @Nullable Bundle args) {

        if (args!=null) {
            String title = args.getString("TITLE", null);
            String message = args.getString("MESSAGE", null);
            String positiveLabel = args.getString("POSITIVE_LABEL", null);
            String negativeLabel = args.getString("NEGATIVE_LABEL", null);

            b.d(title);
            b.a(message);
            b.c(positiveLabel);
            b.b(negativeLabel);
        }

        return new ConfirmationDialog(b);
    }

    /**
     * Can be set after creation. Until then clicks only dismiss the dialog.
     */
    public void setListener(DialogResultListener listener) {
        this.listener = listener;
    }
}
