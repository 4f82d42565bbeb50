/*
 * Warning dialog that reports a failed contact copy, with a formatted message and a single Close
 * button; showing it also records a navigation event.
 */
package app.dialogs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class CopyContactsFailedDialog extends WarningDialog {

    public CopyContactsFailedDialog(int numberOfContactsCopied, int numberOfSavedContacts) {

        // The copied count is passed first and the saved count second, so the resource's
        // placeholders must follow that order; for example, 3 and 10 fill the first and second
        // placeholders.
        String message = String.format(AppHolder.getString(R.string.PleaseDeselectOrDeleteContacts), numberOfContactsCopied,
                numberOfSavedContacts);

        populate(new WarningDialogContent(
                R.string.FailedToCopyContacts,
                WarningDialogContent.WarningType.WARNING,
                message,
                AppHolder.getString(R.string.Close),
                null,
                0,
                null,
                null,
                null,
                true));
    }

    public static CopyContactsFailedDialog create(int numberOfContactsCopied, int numberOfSavedContacts) {
        return new CopyContactsFailedDialog(numberOfContactsCopied, numberOfSavedContacts);
    }

    @Override
    public void show() {
        super.show();
        TrackingHelper.trackNavigation();
    }
}
