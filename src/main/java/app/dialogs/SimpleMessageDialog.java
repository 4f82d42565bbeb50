package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvovex.internetbox.R;

import d.b.a.m;

public class SimpleMessageDialog extends m {

    public OnAcceptListener acceptListener;
    public DialogInterface.OnCancelListener cancelListener;

    public SimpleMessageDialog(m.a_2 builder) {
        super(builder);
        // The listener field is read at click time, so setAcceptListener may be called after
        // construction. While it is null, the tap does nothing.
        builder.b((dialog, which) -> {
            if (acceptListener != null) {
                acceptListener.onClick(this);
            }
        });
        // Hands this dialog to the listener, not the framework's interface.
        setOnCancelListener((dialog) -> {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        });
    }

    public static SimpleMessageDialog create(m.a_2 builder, Bundle bundleData) {
        // A missing "MESSAGE" or "TITLE" key yields null.
        String message = bundleData.getString("MESSAGE");
        builder.d(bundleData.getString("TITLE"));
        builder.a(message);
        builder.b(R.string.OK);
        return new SimpleMessageDialog(builder);
    }

    public void setAcceptListener(OnAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnAcceptListener {

        void onClick(m dialog);
    }
}
