/*
 * Connects a ReminderDialog to its layout. It finds the header label and image, both pickers and
 * both buttons by id, stores them in the dialog's fields and attaches a click listener to each
 * button. unbind clears those fields and listeners and throws if the bindings were already
 * cleared.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.dialogs.ReminderAcceptListener;
import app.dialogs.ReminderCancelListener;

public class ReminderDialog_ViewBinding implements Unbinder {

	public ReminderDialog target;

	public View acceptButtonView;
	public View declineButtonView;

	public ReminderDialog_ViewBinding(ReminderDialog target, View source) {
		this.target = target;

		// Each lookup fails if the layout lacks the id or the view has another type; the quoted
		// text names the field in that failure's message.
		target.headerLabel = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLabel'", TextView.class);
		target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImageView'", ImageView.class);
		target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
		target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
		View view = Utils.findRequiredView(source, R.id.button_first_accept, "field 'acceptButton' and method 'onAcceptButtonClicked'");
		target.acceptButton = Utils.castView(view, R.id.button_first_accept, "field 'acceptButton'", Button.class);
		// The raw view is kept here, so unbind can remove its listener after the dialog's button
		// field has been cleared.
		acceptButtonView = view;
		// The listener receives both this binding and the dialog; the decline button below gets
		// its own cancel listener the same way.
		view.setOnClickListener(new ReminderAcceptListener(this, target));
		view = Utils.findRequiredView(source, R.id.button_cancel, "field 'declineButton' and method 'onCancelButtonClicked'");
		target.declineButton = Utils.castView(view, R.id.button_cancel, "field 'declineButton'", Button.class);
		declineButtonView = view;
		view.setOnClickListener(new ReminderCancelListener(this, target));
	}

	@Override
	public void unbind() {
		ReminderDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every view field of the dialog is cleared, so the dialog holds no view references once
		// unbound.
		target.headerLabel = null;
		target.headerImageView = null;
		target.datePicker = null;
		target.timePicker = null;
		target.acceptButton = null;
		target.declineButton = null;

		acceptButtonView.setOnClickListener(null);
		acceptButtonView = null;
		declineButtonView.setOnClickListener(null);
		declineButtonView = null;
	}
}
