/*
 * Connects DeviceListActivity to its layout: the constructor finds the view with id recyclerView
 * inside the source view and stores it in the activity's recyclerView field, and unbind clears
 * that field and the stored target.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceListActivity_ViewBinding implements Unbinder
{
	public DeviceListActivity target;
	
	public DeviceListActivity_ViewBinding(DeviceListActivity target, View source)
	{
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}
	
	@Override public void unbind()
	{
		DeviceListActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerView = null;
	}
}
