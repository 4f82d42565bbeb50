/*
 * Adds a click listener on the empty-view button to the add/remove grid binding. The listener is
 * built from this binding and the target. unbind removes the listener and drops the button before
 * the base unbind.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.grids.SingleSelectEmptyListener;

public class SingleSelectDeviceGridView_ViewBinding extends AddRemoveDevicesGridView_ViewBinding {
	public SingleSelectDeviceGridView target;
	
	public View emptyViewButton;
	
	public SingleSelectDeviceGridView_ViewBinding(SingleSelectDeviceGridView target, View source) {
        super(target, source);

		this.target = target;
		
		View view;
		
		view = Utils.findRequiredView(source, R.id.emptyViewButton, "method 'onEmptyViewButtonClicked'");
		this.emptyViewButton = view;
		view.setOnClickListener(new SingleSelectEmptyListener(this, target));
	}
	
	@Override
	public void unbind() {
		// Checks and clears this class's own target field, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;
		
		
		this.emptyViewButton.setOnClickListener(null);
		this.emptyViewButton = null;
		
		super.unbind();
	}
}
