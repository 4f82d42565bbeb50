/*
 * Click listener that closes the shared ImportantMessageDialog through its static reset, which
 * also clears the stored activity.
 */
package app.dialogs;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final ImportantMessageDialog dialog;

    public DismissClickListener(ImportantMessageDialog importantMessageDialog) {
        this.dialog = importantMessageDialog;
    }

    @Override
    public void onClick(View v) {
        ImportantMessageDialog.onDismissClicked();
    }
}
