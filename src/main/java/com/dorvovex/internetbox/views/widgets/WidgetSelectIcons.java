/*
 * A non-scrolling grid of selectable device icons backed by a DeviceIconAdapter. Its layout
 * manager, spacing decoration and adapter are created only in onFinishInflate, so the widget must
 * come from XML inflation before setIcons or notifyItemsChanged are used. setIcons gives the
 * adapter the placeholder layout set earlier and a new item list, then redraws every item.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import java.util.List;

import app.adapters.DeviceIconAdapter;
import app.phones.decoration.GridSpacingDecoration;

public class WidgetSelectIcons extends RecyclerView {
	/**
	 * Evaluated once when the class loads: 6 columns on tablets and 5 otherwise, and the same
	 * count feeds both the grid and the decoration.
	 */
	public static final int columnCount = AndroidUtils.isTablet() ? 6 :5;

	public DeviceIconAdapter adapter;
	public Integer iconLayoutResId;

	public WidgetSelectIcons(Context context) {
		super(context);
	}

	public WidgetSelectIcons(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidgetSelectIcons(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setupLayout(Context context) {
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, columnCount);
		RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(
				R.dimen.select_device_icon_grid_item_width, columnCount,
				R.dimen.icons_vertical_padding);

		this.addItemDecoration(itemDecoration);
		this.setLayoutManager(layoutManager);
		// With nested scrolling off, scrolling is handled by an enclosing scroll container.
		this.setNestedScrollingEnabled(false);

		adapter = new DeviceIconAdapter();
		this.setAdapter(adapter);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		setupLayout(getContext());
	}

	public void setIconOnListLayoutResId(Integer iconLayoutResId) {
		this.iconLayoutResId = iconLayoutResId;
	}

	public void setIcons(List<ListItemIcon> icons) {
		// The placeholder must be set through setIconOnListLayoutResId before this call to take
		// effect, and it may be null.
		adapter.setPlaceholderLayout(iconLayoutResId);
		adapter.setItems(icons);
		// A full refresh is used because the whole list is replaced.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Either position may be null to skip it, so one call can refresh two changed items or just
	 * one.
	 */
	public void notifyItemsChanged(Integer iconPos1, Integer iconPos2) {
		if (iconPos1 != null) {
			adapter.notifyItemChanged(iconPos1);
		}
		if (iconPos2 != null) {
			adapter.notifyItemChanged(iconPos2);
		}
	}
}
