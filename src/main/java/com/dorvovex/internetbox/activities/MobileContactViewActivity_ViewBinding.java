/*
 * Connects the activity's contact list field to the `mobile_contacts_listview` view when
 * constructed, and sets it back to null on unbind. ButterKnife's optional lookup leaves the field
 * null if the layout has no such view.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MobileContactViewActivity_ViewBinding implements Unbinder
{
	private MobileContactViewActivity target;

	public MobileContactViewActivity_ViewBinding(MobileContactViewActivity target, View source)
	{
		this.target = target;

		target.listview = Utils.findOptionalViewAsType(source, R.id.mobile_contacts_listview, "field 'listview'", ListView.class);
	}

	@Override
	public void unbind()
	{
		MobileContactViewActivity target = this.target;
		// Only one unbind is allowed, because the target reference is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

    	target.listview = null;
  	}
}
