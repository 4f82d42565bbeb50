/*
 * One-button notice dialog whose title and message come from a Bundle. The OK button goes to a
 * NoticeDialogListener and cancellation to a separate OnCancelListener; both are optional and can
 * be set after creation. The OK handler does not dismiss the dialog itself.
 */
package com.dorvovex.internetbox.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;

public class NoticeDialog extends MaterialDialog
{
	private NoticeDialogListener listener;
	private DialogInterface.OnCancelListener cancelListener;

	protected NoticeDialog(Builder builder)
	{
		super(builder);

		builder.onPositive(this::onPositiveClick);
		// Routing through onCancelled means a cancel listener set after construction is still
		// used.
		setOnCancelListener(this::onCancelled);
	}

	private void onPositiveClick(MaterialDialog dlg, DialogAction action)
	{
		if (this.listener != null)
		{
			this.listener.onNoticeDialogOkClick(this);
		}
	}

	private void onCancelled(DialogInterface dialog)
	{
		if (this.cancelListener != null)
		{
			this.cancelListener.onCancel(this);
		}
	}

	public static NoticeDialog create(Builder b, Bundle args)
	{
		// A missing key yields a null title or message.
		String msg = args.getString("MESSAGE");

		b.title(args.getString("TITLE"));
		b.content(msg);
		b.positiveText(R.string.simple_edit_text_dialog_builder);

		return new NoticeDialog(b);
	}

	public void setListener(NoticeDialogListener listener)
	{
		this.listener = listener;
	}

	public void setCancelListener(DialogInterface.OnCancelListener cancelListener)
	{
		this.cancelListener = cancelListener;
	}

	public interface NoticeDialogListener
	{
		void onNoticeDialogOkClick(MaterialDialog dialog);
	}
}
