/*
 * Defines a list item that shows the devices-loading layout. It wraps the given content, uses
 * list_item_devices_loading as its layout, and pairs it with a view holder that adds nothing
 * beyond the base holder.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.internetbox.core.ui.listitems.ListItemContent;
import app.internetbox.core.ui.listitems.NewDesignListItem;

public class ListItemDevicesLoading extends NewDesignListItem {

    protected static class ViewHolder extends NewDesignListItem.BaseViewHolder {

        public ViewHolder(View contentView) {
            super(contentView);
        }
    }

	public ListItemDevicesLoading(ListItemContent content) {
		super(content);
	}

	@Override
	public NewDesignListItem.BaseViewHolder createViewHolder(View view) {
		// Returns the nested holder, which keeps it consistent with getViewHolderClass.
		return new ViewHolder(view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_devices_loading;
	}

	@Override
	public Class<? extends NewDesignListItem.BaseViewHolder> getViewHolderClass() {
		return ViewHolder.class;
	}

}
