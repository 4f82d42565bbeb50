/*
 * Shows a titled message with a single OK button and passes its positive click and its cancel on
 * to listeners the caller sets. create copies the title and message from a bundle into the builder
 * before the dialog is built. The constructor's wrappers read the listener fields only when an
 * event fires.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvovex.internetbox.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class SimpleMessageDialog extends MaterialDialog {

    public OnAcceptListener acceptListener;
    public DialogInterface.OnCancelListener cancelListener;

    public SimpleMessageDialog(MaterialDialog.Builder builder) {
        super(builder);
        // A null listener turns the event into a no-op, and a listener set after construction
        // still takes effect.
        builder.onPositive((dialog, which) -> {
            if (acceptListener != null) {
                acceptListener.onClick(this);
            }
        });
        setOnCancelListener((dialog) -> {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        });
    }

    public static SimpleMessageDialog create(MaterialDialog.Builder builder, Bundle bundleData) {
        // Bundle.getString returns null for a missing key, so a bundle without MESSAGE or TITLE
        // gives null content or a null title.
        String message = bundleData.getString("MESSAGE");
        builder.title(bundleData.getString("TITLE"));
        builder.content(message);
        builder.positiveText(R.string.OK);
        return new SimpleMessageDialog(builder);
    }

    public void setAcceptListener(OnAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnAcceptListener {

        void onClick(MaterialDialog dialog);
    }
}
