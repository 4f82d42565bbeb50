/*
 * Shows found devices as a header tile followed by one tile per device, all supplied by the host
 * context through DevicesDataSource. buildItems pulls the devices, builds the header from their
 * count and gives each tile the data source as its interaction listener. It then picks the
 * analytics path and shows the empty view only when no devices exist. initView sets the empty
 * icon's image and scale type from the same source.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.core.DeviceNames;
import app.device.util.DeviceUtils;
import app.home.adapters.HomeItemAdapter;
import app.home.device.callbacks.DeviceClickListener;
import app.ui.grids.BaseRecyclerGridView;

import java.util.ArrayList;
import java.util.Observable;

public class RecognizedDevicesGridView extends BaseRecyclerGridView {

    //<editor-fold desc="Variables">
    public DevicesDataSource dataSource = (DevicesDataSource) getContext();

    public View emptyView;
    public ImageView emptyViewIcon;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new RecognizedDevicesGridView());
    }
	//</editor-fold>

    //<editor-fold desc="Private methods">
    private void setAnalyticsPath(final ArrayList<NewDevice> devices) {
        // Takes the analytics id from the first device's resolved type, using the plural form when
        // more than one device was found. An empty list gives the not-found id instead.
        if (!devices.isEmpty()) {
            final boolean isPlural = devices.size() > 1;
            analyticsPathId = DeviceNames.getFoundResId(DeviceUtils.resolveType(devices.get(0)), isPlural);
        } else {
            analyticsPathId = R.string.analytics_DeviceNotFound;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Super methods">
    @Override
    public void buildItems() {
        final ArrayList<NewDevice> devices = dataSource.getDevices();
        final ArrayList<AbstractRecyclerItem> homeItems = new ArrayList<>();
        // The header always comes first, even when the list is empty.
        homeItems.add(dataSource.getHeaderItem(devices.size()));
        for (NewDevice device : devices) {
			// Each tile carries the data source's selection mode.
			final HomeDeviceItem item = new HomeDeviceItem(device, dataSource.getSelectionMode());
			item.setOnTileInteractionListener(dataSource);
            homeItems.add(item);
        }
        setItems(homeItems);
        setAnalyticsPath(devices);
        emptyView.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

	@Override
	public void update(Observable o, Object arg) {

	}

    @Override
    public AbstractRecyclerAdapter getAdapter() {
        return new HomeItemAdapter(items);
    }

    @Override
    public void initView() {
        super.initView();
        emptyViewIcon.setScaleType(dataSource.getEmptyIconScaleType());
        emptyViewIcon.setImageResource(dataSource.getEmptyIconResId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_devices_grid;
    }
	//</editor-fold>

    public interface DevicesDataSource extends DeviceClickListener {

        ArrayList<NewDevice> getDevices();

        AbstractRecyclerItem getHeaderItem(final int count);

        String getSelectionMode();

        int getEmptyIconResId();

        ImageView.ScaleType getEmptyIconScaleType();

    }
}
