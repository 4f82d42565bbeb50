/*
 * Single-choice list dialog configured from a Bundle that reports either the chosen index or a
 * close to a MaterialDialogListener. With buttons, tapping a row only records the index and the
 * positive button reports it; with NO_BUTTONS, the tap itself reports. autoDismiss is off, so the
 * dialog closes only through notifySelection or notifyCancelled.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;

public class ListDialog extends MaterialDialog
{
	private MaterialDialogListener listener;
	private boolean isNoButtons;
	/**
	 * Starts at the Bundle's SELECTED value (default 0), so pressing the positive button without
	 * tapping a row reports the preselected row.
	 */
	protected int selectedIndex;
	/**
	 * Set once a selection is reported; later onItemSelected calls still reach the superclass but
	 * no longer change the index or report again.
	 */
	private boolean handled = false;

	protected ListDialog(Builder builder)
	{
		super(builder);
		if (!isNoButtons){
			builder.onPositive(this::onPositiveClick);
			builder.onNegative(this::onNegativeClick);
		}
	}

	private void onPositiveClick(MaterialDialog dlg, DialogAction action)
	{
		notifySelection();
	}

	private void onNegativeClick(MaterialDialog dlg, DialogAction action)
	{
		notifyCancelled();
	}


	@Override
	public boolean onItemSelected(MaterialDialog dialog, View itemView, int index, CharSequence text, boolean isSelection)
	{
		if (!handled){
			this.setSelectedIndex(index);
			if (isNoButtons){
				notifySelection();
			}
		}
		return super.onItemSelected(dialog, itemView, index, text, isSelection);
	}

	public static ListDialog create(Builder b, Bundle args)
	{
		// args is dereferenced directly, so a null Bundle throws NullPointerException, unlike in
		// ChoiceDialog.create.
		String title = args.getString("TITLE", null),
			descr = args.getString("DESCR", null);
		int selected = args.getInt("SELECTED", 0), positiveDefault = args.getInt("POSITIVE_BUTTON", 0);
		boolean isNoButtons = args.getBoolean("NO_BUTTONS");
		b.autoDismiss(false);
		b.content(descr);
		b.title(title);
		if (!isNoButtons){
			// A POSITIVE_BUTTON value of 0, or a missing key, selects the default positive label.
			b.positiveText(positiveDefault == 0 ? R.string.list_dialog_default_positive : positiveDefault);
			b.negativeText(R.string.dialog_negative_default);
		}
		// The callback accepts every selection, and alwaysCallSingleChoiceCallback makes it run on
		// each tap; the index itself is tracked in onItemSelected.
		b.items(args.getStringArray("LIST")).itemsCallbackSingleChoice(selected, (materialDialog, view, i, charSequence) -> acceptSelection(materialDialog, view, i, charSequence)).alwaysCallSingleChoiceCallback();

		ListDialog result = new ListDialog(b);
		result.isNoButtons = isNoButtons;
		result.selectedIndex = selected;
		return result;
	}

	private static boolean acceptSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
		return true;
	}

	/**
	 * Both the negative button and any subclass caller end here, reporting a close and then
	 * dismissing.
	 */
	protected void notifyCancelled()
	{
		if (this.listener != null)
		{
			this.listener.onDialogClosed(this);
		}

		dismiss();
	}

	public void setListener(MaterialDialogListener listener)
	{
		this.listener = listener;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Reports first, then sets handled before dismissing, so row taps that follow cannot overwrite
	 * the reported index.
	 */
	private void notifySelection()
	{

		if (this.listener != null)
		{
			this.listener.onDialogItemSelected(this, this.selectedIndex);
		}
		handled = true;
		dismiss();
	}
}
