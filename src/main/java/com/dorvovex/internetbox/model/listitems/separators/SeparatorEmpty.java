/*
 * Separator row drawn from its layout alone: both holder methods return null, so no holder binds
 * any content to it.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItem;

public class SeparatorEmpty extends ListItem
{
	@Override
	public ItemViewHolder createViewHolder(View view)
	{
		return null;
	}

	@Override
	public Class<? extends ItemViewHolder> getViewHolderClass()
	{
		return null;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.list_separator_empty;
	}
}
