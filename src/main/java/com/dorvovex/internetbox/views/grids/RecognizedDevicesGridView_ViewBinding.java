/*
 * Assigns the empty view and its icon to the grid's fields after the base binding. unbind nulls
 * both before calling the base unbind, and a second call throws, because target is already null.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class RecognizedDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
	public RecognizedDevicesGridView target;
	
	public RecognizedDevicesGridView_ViewBinding(RecognizedDevicesGridView target, View source) {
        super(target, source);

		this.target = target;
		
		// Both views are required; binding fails with an error naming the field when either id is
		// missing.
		target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
		target.emptyViewIcon = Utils.findRequiredViewAsType(source, R.id.emptyViewIcon, "field 'emptyViewIcon'", ImageView.class);
	}
	
	@Override
	public void unbind() {
		RecognizedDevicesGridView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.emptyView = null;
		target.emptyViewIcon = null;
		
		super.unbind();
	}
}
