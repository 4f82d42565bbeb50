/*
 * Separator row that keeps SeparatorItem's holder and label binding and only swaps in the device
 * layout.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItemContent;

public class SeparatorDevice extends SeparatorItem
{
	public SeparatorDevice(ListItemContent content)
	{
		super(content);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.list_separator_device;
	}
}
