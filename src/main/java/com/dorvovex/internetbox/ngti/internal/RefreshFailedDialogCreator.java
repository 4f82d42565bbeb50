/*
 * Builds a dialog with no picture and a single OK button for a failed refresh, with clicks going
 * back to the calling fragment.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogClickListener;

public class RefreshFailedDialogCreator {

    /**
     * The bound T extends Fragment & OnDialogClickListener lets one argument both resolve the
     * support string and receive the button clicks.
     */
    public static <T extends Fragment & OnDialogClickListener> DialogPictureView createDialog(T fragment, int requestCode, String notificationText, String headerText, String titleText) {
        return new DialogPictureView.Builder<>()
                .setRequestCode(requestCode)
                .setHeaderText(headerText)
                .setTitleText(titleText)
                .setSupportText(fragment.getString(2131889140))
                .setSupportIcon(2131230998)
                .setPictureVisibility(View.GONE)
                .setNegativeButtonVisibility(View.GONE)
                .setNotificationText(notificationText)
                .setPositiveButtonText("OK")
                .setOnDialogClickListener(fragment).build();
    }
}
