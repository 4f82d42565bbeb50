/*
 * Warning dialog reporting how many phone numbers and email addresses failed to copy; it sends a
 * navigation tracking event each time it is shown.
 */
package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class FailedToCopyContactsDialog extends WarningDialog {

    private FailedToCopyContactsDialog(int phonesFailed, int emailsFailed) {
        // The two counts fill the format string's placeholders in order, phones first; for
        // example, (2, 0) puts 2 in the first placeholder and 0 in the second.
        String desc = String.format(AppHolder.getString(R.string.failed_to_copy_contacts_dialog_desc), phonesFailed, emailsFailed);
        populate(new WarningDialogContent(R.string.failed_to_copy_contacts_dialog_header, WarningDialogContent.WarningType.WARNING, desc, AppHolder.getString(R.string.simple_warning_dialog_button), null, 0, null, null, null, true));
    }

    /**
     * The factory is the only way in, since the constructor is private.
     */
    public static FailedToCopyContactsDialog create(int phonesFailed, int emailsFailed)
    {
        return new FailedToCopyContactsDialog(phonesFailed, emailsFailed);
    }

    @Override
    public void show() {
        super.show();
        TrackingHelper.trackNavigation();
    }
}
