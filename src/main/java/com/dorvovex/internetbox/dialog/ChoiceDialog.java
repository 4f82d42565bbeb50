/*
 * Two-button confirmation dialog built from a MaterialDialog builder, optionally filled from a
 * Bundle, that reports positive, negative or cancel to one ChoiceDialogListener. The positive and
 * negative handlers report and then dismiss. Cancelling reports a negative choice without an
 * explicit dismiss.
 */
package com.dorvovex.internetbox.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ChoiceDialog extends MaterialDialog
{
	private ChoiceDialogListener listener;

	protected ChoiceDialog(Builder builder)
	{
		super(builder);

		// The handlers reference this instance, so a listener set later through setListener is
		// read at click time.
		builder.onPositive(this::onPositiveClick);
		builder.onNegative(this::onNegativeClick);
		setOnCancelListener(this::onCancelled);
	}

	private void onPositiveClick(MaterialDialog dlg, DialogAction action)
	{
		if (this.listener != null)
		{
			this.listener.onChoicePositive(this);
		}
		dismiss();
	}

	private void onNegativeClick(MaterialDialog dlg, DialogAction action)
	{
		if (this.listener != null)
		{
			this.listener.onChoiceNegative(this);
		}
		dismiss();
	}

	/**
	 * A cancel is reported as a negative choice, so the listener cannot tell it apart from the
	 * negative button.
	 */
	private void onCancelled(DialogInterface dialog)
	{
		if (this.listener != null)
		{
			this.listener.onChoiceNegative(this);
		}
	}

	/**
	 * A null Bundle leaves the builder's existing title, content and button texts untouched. A
	 * non-null Bundle overwrites all four, passing null for any missing key.
	 */
	public static ChoiceDialog create(Builder b, Bundle optionalArgs)
	{
		if (optionalArgs != null)
		{
			String title = optionalArgs.getString("TITLE", null),
					msg = optionalArgs.getString("MESSAGE", null),
					positive = optionalArgs.getString("POSITIVE_LABEL", null),
					negative = optionalArgs.getString("NEGATIVE_LABEL", null);

			b.title(title);
			b.content(msg);
			b.positiveText(positive);
			b.negativeText(negative);
		}

		return new ChoiceDialog(b);
	}

	public void setListener(ChoiceDialogListener listener)
	{
		this.listener = listener;
	}

	public interface ChoiceDialogListener
	{
		void onChoicePositive(MaterialDialog dialog);

		void onChoiceNegative(MaterialDialog dialog);
	}
}
