/*
 * Shows, sizes and dismisses dialogs through static helpers, taking the host activity from
 * AppHolder where one is needed. Show and dismiss calls are wrapped so that any Throwable is
 * logged as a warning instead of propagating.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.AlertDialog
import android.app.Dialog

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

/**
 * Class - Base dialog utilities
 */
open class BaseDialogUtils {

    companion object {

        @JvmField
        var TAG: String = "BaseDialogUtils"

        @JvmStatic
        fun dismissDialog(dialog: Dialog?) {
            try {
                // Dismissing only a dialog that is showing makes repeated calls and null input
                // no-ops.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (th: Throwable) {
                Log.w(TAG, "<ENCODED>CQst19B3nwYdGuNLwCUOe1eMx19xOUO6m/DijlDwrV7n8/gpD426QzMPfq2ybjWvhE8LzazflfJryMj87R6NOw==</ENCODED>" + th.message)
            }

        }

        @JvmStatic
        fun setDialogWidth(dialog: Dialog, width: Int) {
            val window = dialog.window
            if (window != null) {
                // The width is written into the window's existing attributes object. Nothing
                // happens when the dialog has no window.
                val layoutParams = window.attributes
                if (layoutParams != null) {
                    layoutParams.width = width
                }
            }
        }

        fun showAlertDialog(message: String) {
            try {
                AlertDialog.Builder(AppHolder.getCurrentActivity()).let {
                    it.setMessage(message)
                    it.create().show()
                }
            } catch (th: Throwable) {
                Log.w(TAG, "showAlertDialog: could not show alert: " + th.message)
            }
        }

        @JvmStatic
        fun showDialog(dialog: Dialog) {
            try {
                val activity = AppHolder.getCurrentActivity<android.app.Activity>()
                // A null or finishing activity skips the dialog entirely. After showing, the back
                // key can cancel the dialog but a touch outside it cannot.
                if (activity != null && activity.isFinishing.not()) {
                    dialog.show()
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(false)
                }
            } catch (th: Throwable) {
                Log.w(TAG, "<ENCODED>QkaNxeJ1aKnaJHmwwjBuGFd3IQiuQCS9D6Yy/Ch5GghNPbgd2QdxPWRZyK+V0q3J</ENCODED>" + th.message)
            }

        }
    }

}
