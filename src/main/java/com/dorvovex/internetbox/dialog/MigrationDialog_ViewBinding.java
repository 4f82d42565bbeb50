/*
 * Connects a MigrationDialog to the views in its layout. It looks up the two labels and two
 * buttons by id, stores them in the dialog's fields and attaches a click listener to each button;
 * unbind undoes all of this once.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.dialogs.MigrationDeclineListener;
import app.dialogs.MigrationDialogAcceptListener;

public class MigrationDialog_ViewBinding implements Unbinder {

	public MigrationDialog target;

	public View acceptButtonView;
	public View declineButtonView;

	/**
	 * Each lookup fails if source lacks the id or the view has another type; the quoted text names
	 * the field in that failure's message.
	 */
	public MigrationDialog_ViewBinding(MigrationDialog target, View source) {
		this.target = target;

		target.messageLabel = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageLabel'", TextView.class);
		target.messageBoldLabel = Utils.findRequiredViewAsType(source, R.id.message_bold, "field 'messageBoldLabel'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.button_first_accept, "field 'acceptButton' and method 'onAcceptButtonClicked'");
		target.acceptButton = Utils.castView(view, R.id.button_first_accept, "field 'acceptButton'", Button.class);
		// Kept here as well as in the dialog, so unbind can still remove the listener after it has
		// cleared the dialog's fields.
		acceptButtonView = view;
		// The listener receives both this binding and the dialog it serves.
		view.setOnClickListener(new MigrationDialogAcceptListener(this, target));
		view = Utils.findRequiredView(source, R.id.button_cancel, "field 'declineButton' and method 'onDeclineButtonClicked'");
		target.declineButton = Utils.castView(view, R.id.button_cancel, "field 'declineButton'", Button.class);
		declineButtonView = view;
		view.setOnClickListener(new MigrationDeclineListener(this, target));
	}

	@Override
	public void unbind() {
		MigrationDialog target = this.target;
		// A second unbind throws instead of quietly doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.messageLabel = null;
		target.messageBoldLabel = null;
		target.acceptButton = null;
		target.declineButton = null;

		acceptButtonView.setOnClickListener(null);
		acceptButtonView = null;
		declineButtonView.setOnClickListener(null);
		declineButtonView = null;
	}
}
