/*
 * Adds IKEA-specific click listeners to the next and cancel buttons on top of the base binding,
 * and unbind removes them before the base unbind runs. Either button may be absent from the
 * layout; a missing one is skipped and its field stays null.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.wizards.listeners.IkeaBulbCancelClickListener;
import app.wizards.listeners.IkeaBulbNextClickListener;

public class IkeaBulbAddActivity_ViewBinding extends AddDeviceActivity_ViewBinding {
	public IkeaBulbAddActivity target;
	public View nextButton2;
	public View cancelButton2;

	public IkeaBulbAddActivity_ViewBinding(IkeaBulbAddActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = source.findViewById(R.id.next_button);
		if (view != null) {
			nextButton2 = view;
			view.setOnClickListener(new IkeaBulbNextClickListener(this, target));
		}
		view = source.findViewById(R.id.cancel_button);
		if (view != null) {
			cancelButton2 = view;
			view.setOnClickListener(new IkeaBulbCancelClickListener(this, target));
		}
	}

	@Override
	public void unbind() {
		// A second unbind throws, because target is cleared by the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		if (nextButton2 != null) {
			nextButton2.setOnClickListener(null);
			nextButton2 = null;
		}
		if (cancelButton2 != null) {
			cancelButton2.setOnClickListener(null);
			cancelButton2 = null;
		}

		super.unbind();
	}
}
