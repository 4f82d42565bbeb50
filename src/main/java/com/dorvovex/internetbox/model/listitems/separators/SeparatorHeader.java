/*
 * Header separator row with an optional label and two possible heights. The thin flag, set only by
 * the two-argument constructor, is read in the holder's init, which sets the row's minimum height
 * and then shows or hides labelView.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class SeparatorHeader extends ListItem
{
	/**
	 * Stays false with the one-argument constructor, which gives the regular header height.
	 */
	public boolean thin;

	@Override
	public int getLayoutId()
	{
		return R.layout.list_separator_header;
	}

	public SeparatorHeader(ListItemContent content)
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

	public SeparatorHeader(ListItemContent content, boolean thin)
	{
		super(content);
		this.thin = thin;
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

			// Casts the bound item to SeparatorHeader to read thin; the int cast cuts the
			// looked-up dimension to whole pixels.
			view.setMinimumHeight((int) AppHolder.getDimension(((SeparatorHeader) this.item).thin ? R.dimen.separator_header_thin_height : R.dimen.separator_header_height));
			String label = content != null ? content.getLabel() : null;
			// Here both a null and an empty label hide the view, and null content is tolerated.
			if (!TextUtils.isEmpty(label))
			{
				this.labelView.setText(label);
				this.labelView.setVisibility(View.VISIBLE);
			}
			else
			{
				this.labelView.setVisibility(View.GONE);
			}
		}
	}
}
