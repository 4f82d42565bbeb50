/*
 * Assigns the layout's parent FrameLayout to HomeRearrangeDevicesGridView after the base binding,
 * and unbind clears it before the base unbind. A second unbind throws, because the first one nulls
 * target.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeRearrangeDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
	public HomeRearrangeDevicesGridView target;
	
	public HomeRearrangeDevicesGridView_ViewBinding(HomeRearrangeDevicesGridView target, View source) {
        super(target, source);

		this.target = target;
		
		// The view is required; binding fails with an error naming the field if the id is missing.
		target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
	}
	
	@Override
	public void unbind() {
		HomeRearrangeDevicesGridView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.parent = null;
		
		super.unbind();
	}
}
