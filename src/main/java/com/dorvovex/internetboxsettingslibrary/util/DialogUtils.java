package com.dorvovex.internetboxsettingslibrary.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.dorvovex.swisscomutils.utils.BaseNavigationUtils;

/**
 * BaseDialogUtils plus the loading dialog and an alert that leads to another screen.
 */
public class DialogUtils extends BaseDialogUtils {

    /**
     * An indeterminate, non-cancelable loading dialog; the caller keeps it to dismiss it later.
     * Nothing is shown over a finishing activity, and null is returned then.
     */
    public static ProgressDialog showLoadingDialog(Activity activity, String message) {
        if (activity.isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * An alert whose OK button opens the screen of the given class.
     */
    public static AlertDialog createAlertDialog(final Context context, final Class targetClass, Integer titleId, Integer messageId) {
        return createAlertDialog(context, titleId, messageId, com.dorvovex.swisscomutils.R.string.OK,
                (dialog, which) -> BaseNavigationUtils.changeActivity(context, targetClass));
    }
}
