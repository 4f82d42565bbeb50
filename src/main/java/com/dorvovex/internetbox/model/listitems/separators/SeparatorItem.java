/*
 * Separator row that shows an optional label from its content; SeparatorDevice reuses it with
 * another layout. The holder's init reads the label, tolerating null content, and sets it on
 * labelView.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class SeparatorItem extends ListItem
{
	public SeparatorItem(ListItemContent content)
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
		return R.layout.list_separator_item;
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
			ListItemContent content = this.item.getContent();
			String label = content == null ? null : content.getLabel();
			this.labelView.setText(label);
			// A null label or null content hides the view; an empty string stays visible.
			this.labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
		}
	}
}
