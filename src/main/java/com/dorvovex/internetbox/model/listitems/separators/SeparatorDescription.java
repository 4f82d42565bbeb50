/*
 * Separator row that shows an optional text label taken from its content. The list gets the holder
 * class, the layout and a new holder from it, and the holder's init copies the content label into
 * labelView, which the matching ViewBinding fills in.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class SeparatorDescription extends ListItem
{
	public SeparatorDescription(ListItemContent content)
	{
		super(content);
	}

	@Override
	public ItemViewHolder createViewHolder(View view)
	{
		return new ViewHolder(view);
	}

	@Override
	public Class<? extends ItemViewHolder> getViewHolderClass()
	{
		return ViewHolder.class;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.list_separator_description;
	}

	protected static class ViewHolder extends ItemViewHolder
	{
		public TextView labelView;

		public ViewHolder(View view)
		{
			super(view);
		}

		@Override
		public void init(View view)
		{
			String label = item.getContent().getLabel();
			labelView.setText(label);
			// Only a null label hides the view; an empty string keeps it visible.
			labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
		}
	}
}
