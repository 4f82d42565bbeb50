/*
 * Builds AlertDialogs from strings or resource ids and shows them only while the activity is not
 * finishing. It also shows or dismisses dialogs and BaseDialogFragments, logging any thrown error
 * instead of rethrowing it. The resource-id builders all start from getAlertDialogBuilder, which
 * adds a neutral button with a CancelListener. Overloads that take their own listener then set the
 * neutral button again, replacing that default. Only showAlertDialog displays its dialog; the
 * create methods return theirs for the caller to show, for example through showDialog.
 */
package com.dorvovex.swisscomutils.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvovex.swisscomutils.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * AlertDialog helper class
 * 
 */
public class BaseDialogUtils {

	private static final String TAG = "BaseDialogUtils";

	public static void showAlertDialog(Activity activity, String message) {
		showAlertDialog(activity, null, message, null);
	}

	public static void showAlertDialog(Activity activity, String message,
			OnClickListener okButtonListener) {
		showAlertDialog(activity, null, message, okButtonListener);
	}

	public static void showAlertDialog(Activity activity, String title,
			String message, OnClickListener okButtonListener) {
		AlertDialog.Builder builder = new Builder(activity);
		if (title != null) {
			builder.setTitle(title);
		}
		if (message != null) {
			builder.setMessage(message);
		}

		// A null listener falls back to a CancelListener, so the button always has a listener.
		OnClickListener listener = okButtonListener == null ? new CancelListener()
				: okButtonListener;
		builder.setNeutralButton(R.string.OK, listener);

		showDialog(activity, builder.create());
	}

	public static Dialog createCustomDialog(Activity context, int layoutId,
			int titleId, int buttonTextId,
			DialogInterface.OnClickListener buttonListener) {
		AlertDialog.Builder builder = new Builder(context);
		builder.setTitle(titleId);
		// The layout's root view must be a LinearLayout, or the cast throws ClassCastException.
		// The dialog gets only a negative button and is returned unshown.
		LinearLayout view = (LinearLayout) context.getLayoutInflater()
				.inflate(layoutId, null);
		builder.setView(view);

		builder.setNegativeButton(buttonTextId, buttonListener);

		AlertDialog dialog = builder.create();

		return dialog;
	}

	private static AlertDialog.Builder getAlertDialogBuilder(Context context,
			Integer titleId, Integer messageId, int okButtonTextId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (titleId != null) {
			builder.setTitle(titleId);
		}
		if (messageId != null) {
			builder.setMessage(messageId);
		}
		// Every builder made here starts with this neutral button; a later setNeutralButton call
		// on the same builder replaces it.
		builder.setNeutralButton(okButtonTextId, new CancelListener());

		return builder;
	}

	private static AlertDialog.Builder getAlertDialogBuilder(Context context,
			Integer titleId, Integer messageId) {
		return getAlertDialogBuilder(context, titleId, messageId, R.string.OK);
	}

	public static AlertDialog createAlertDialog(Context context,
			Integer titleId, Integer messageId) {
		return getAlertDialogBuilder(context, titleId, messageId).create();
	}

	public static AlertDialog createAlertDialog(Context context,
			Integer titleId, Integer messageId, int okButtonTextId) {
		return getAlertDialogBuilder(context, titleId, messageId,
				okButtonTextId).create();
	}

	public static AlertDialog createAlertDialog(Context context,
			Integer titleId, Integer messageId, int okButtonTextId,
			OnClickListener okButtonListener) {
		AlertDialog.Builder builder = getAlertDialogBuilder(context, titleId,
				messageId, okButtonTextId);
		// Replaces the default neutral button from getAlertDialogBuilder, keeping the same text
		// but using the caller's listener.
		builder.setNeutralButton(okButtonTextId, okButtonListener);
		return builder.create();
	}

	public static Dialog createConfirmationDialog(Context context,
			Integer titleId, Integer messageId, OnClickListener okButtonListener) {
		return createConfirmationDialog(context, titleId, messageId,
				okButtonListener, R.string.Yes, null, R.string.No);
	}

	public static Dialog createConfirmationDialog(Context context,
			Integer titleId, Integer messageId,
			OnClickListener okButtonListener,
			OnClickListener cancelButtonListener) {
		return createConfirmationDialog(context, titleId, messageId,
				okButtonListener, R.string.Yes, cancelButtonListener, R.string.No);
	}

	public static Dialog createConfirmationDialog(Context context,
			Integer titleId, Integer messageId,
			OnClickListener okButtonListener, Integer okButtonId,
			OnClickListener cancelButtonListener, Integer cancelButtonId) {
		// cancelButtonId becomes the neutral button's text, so the cancel button is the default
		// CancelListener button unless a cancel listener is given below. Both okButtonId and
		// cancelButtonId are unboxed to int, so neither may be null.
		AlertDialog.Builder builder = getAlertDialogBuilder(context, titleId,
				messageId, cancelButtonId);

		builder.setPositiveButton(okButtonId, okButtonListener);

		// With a null cancel listener, the neutral button keeps its CancelListener rather than
		// getting no listener.
		if (cancelButtonListener != null) {
			builder.setNeutralButton(cancelButtonId, cancelButtonListener);
		}

		return builder.create();
	}

	public static void showDialog(Activity activity, Dialog dialog) {
		// For a finishing activity, the dialog is silently not shown.
		if (!activity.isFinishing()) {
			dialog.show();

	        // Set after show(): the back key cancels the dialog, but a touch outside it does not.
	        dialog.setCancelable(true);
	        
	        dialog.setCanceledOnTouchOutside(false);
	                
	        changeAlertDialogTitleDividerColor(activity, dialog, R.color.grey_settings);
		}
	}
	
	public static void changeAlertDialogTitleDividerColor(Context context, Dialog dialog, int colorID){
        // Looks up the platform's internal titleDivider id by name. If no matching view is found,
        // the null check makes this a no-op. colorID is a color resource id, not a color value.
        int titleDividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog.getWindow().getDecorView().findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(context.getResources().getColor(colorID));
        }
	}

	public static boolean isDialogVisible(Dialog dialog) {
		return dialog != null && dialog.isShowing();
	}

	public static void dismissDialog(Dialog dialog) {
		try {
			// Null or already hidden dialogs are skipped; any Throwable from dismiss is logged as
			// a warning and swallowed.
			if (isDialogVisible(dialog)) {
				dialog.dismiss();
			}
		} catch (Throwable ex) {
			Log.w(TAG, "Exception during dismissDialog: " + ex.getMessage());
		}
	}

	public static void showDialogFragment(Activity activity, BaseDialogFragment dialog, String tag) {
		try {
			// Nothing is shown for a finishing activity; errors from showing through the fragment
			// manager are logged, not rethrown.
			if (!activity.isFinishing()) {
				dialog.show(activity.getFragmentManager(), tag);
			}
		} catch (Throwable ex) {
			Log.w(TAG, "Exception during showDialogFragment: " + ex.getMessage());
		}
	}

	public static void dismissDialogFragment(BaseDialogFragment dialog) {
		// A null fragment is ignored; errors from dismiss are logged and swallowed.
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Throwable ex) {
				Log.w(TAG, "Exception during dismissDialogFragment: " + ex.getMessage());
			}
		}
	}
}
