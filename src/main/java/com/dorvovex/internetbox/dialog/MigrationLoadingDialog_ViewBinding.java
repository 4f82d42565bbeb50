/*
 * Connects a MigrationLoadingDialog to its layout. It finds the accept button, the loader
 * animation, the done image and the label by id, stores them in the dialog's fields and attaches a
 * click listener to the button; unbind clears all of them.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.dialogs.MigrationAcceptListener;

import pl.droidsonroids.gif.GifImageView;

public class MigrationLoadingDialog_ViewBinding implements Unbinder {

	public MigrationLoadingDialog target;

	public View acceptButtonView;

	public MigrationLoadingDialog_ViewBinding(MigrationLoadingDialog target, View source) {
		this.target = target;

		// The button is found as a plain View first, so the same reference can carry the listener
		// and be kept for unbind.
		View view = Utils.findRequiredView(source, R.id.button_first_accept, "field 'acceptButton' and method 'onAcceptButtonClicked'");
		target.acceptButton = Utils.castView(view, R.id.button_first_accept, "field 'acceptButton'", Button.class);
		acceptButtonView = view;
		view.setOnClickListener(new MigrationAcceptListener(this, target));
		// Each of these lookups fails if the layout lacks the id or the view is not of the given
		// type.
		target.loaderGifView = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'loaderGifView'", GifImageView.class);
		target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_image, "field 'doneImage'", ImageView.class);
		target.loadingLabel = Utils.findRequiredViewAsType(source, R.id.loading_label, "field 'loadingLabel'", TextView.class);
	}

	@Override
	public void unbind() {
		MigrationLoadingDialog target = this.target;
		// A second unbind throws instead of repeating the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.acceptButton = null;
		target.loaderGifView = null;
		target.doneImage = null;
		target.loadingLabel = null;

		// Removed through the stored view because the dialog's acceptButton field was already
		// cleared above.
		acceptButtonView.setOnClickListener(null);
		acceptButtonView = null;
	}
}
