/*
 * Wires the label TextView of a SeparatorDescription row holder: the constructor finds the
 * required list_item_label view in the row and stores it on the holder, and unbind clears it.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SeparatorDescription$ViewHolder_ViewBinding implements Unbinder
{
	public SeparatorDescription.ViewHolder target;

	public SeparatorDescription$ViewHolder_ViewBinding(SeparatorDescription.ViewHolder target, View source)
	{
		this.target = target;

		target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
	}

	@Override
	public void unbind()
	{
		SeparatorDescription.ViewHolder target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.labelView = null;
	}
}
