package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class FailedToCopyContactsDialog extends WarningDialog {

    private FailedToCopyContactsDialog(int phonesFailed, int emailsFailed) {
        // Arguments fill the format in order, phones then emails: 2 and 0 fill the first and
        // second placeholders.
        String desc = String.format(AppHolder.getString(2131887297), phonesFailed, emailsFailed);
        populate(new WarningDialogContent(2131886593, WarningDialogContent.WarningType.WARNING, desc, AppHolder.getString(2131886311), null, 0, null, null, null, true));
    }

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
