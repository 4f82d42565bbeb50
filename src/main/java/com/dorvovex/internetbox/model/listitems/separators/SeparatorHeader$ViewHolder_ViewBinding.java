/*
 * Wires the label TextView of a SeparatorHeader row holder: the constructor finds the required
 * list_item_label view in the row and stores it, and unbind clears it.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SeparatorHeader$ViewHolder_ViewBinding implements Unbinder
{
	public SeparatorHeader.ViewHolder target;

	public SeparatorHeader$ViewHolder_ViewBinding(SeparatorHeader.ViewHolder target, View source)
	{
		this.target = target;

		target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
	}

	@Override
	public void unbind()
	{
		SeparatorHeader.ViewHolder target = this.target;
		// Unbinding twice throws, since the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.labelView = null;
	}
}
