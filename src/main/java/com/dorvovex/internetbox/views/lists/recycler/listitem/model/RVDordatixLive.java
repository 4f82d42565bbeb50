/*
 * Models a paged device row. setDevices supplies the list, and updateHolder hands the model's
 * single DordatixLiveAdapter to the holder on the first bind, refreshes its devices and shows
 * pagers only for more than one device. Page events from the holder come back through bindPage,
 * which stores the page, moves the adapter and redraws the indicator.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.adapters.DordatixLiveAdapter;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDordatixLive;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.List;

public class RVDordatixLive extends BaseRecyclerViewItem {

    private DordatixLiveAdapter adapter;
    private List<Device> devices;
    private int currentPage;

    public RVDordatixLive(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.TYPE_DORDATIX_LIVE;
        adapter = new DordatixLiveAdapter();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHDordatixLive flipperHolder = (VHDordatixLive) holder;
        if (flipperHolder != null) {
            // The adapter and the page listener are attached only once per holder; later binds
            // just push the current device list again.
            if (!flipperHolder.isAdapterSet()) {
                flipperHolder.setAdapter(adapter);
                adapter.setDevices(devices);
                flipperHolder.setPageIndicatorListener(numberOfTile -> bindPage(flipperHolder, numberOfTile));
            } else {
                adapter.setDevices(devices);
            }
            // devices must be set before this runs, since size() is read without a null check;
            // e.g. 3 devices show the pagers, while 1 or 0 hide them.
            bindPagerVisibility(flipperHolder, devices.size() > 1);
        }
    }

    private void bindPage(VHDordatixLive holder, int numberOfTile) {
        setCurrentPage(numberOfTile);
        bindCounts(holder);
    }

    /**
     * Keeps the stored page and the adapter position in step, but does not redraw the indicator
     * itself.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        adapter.setCurrentPosition(currentPage);
    }

    private void bindPagerVisibility(VHDordatixLive holder, boolean showPagers) {
        holder.setPagerVisible(showPagers);
        bindCounts(holder);
    }

    private void bindCounts(VHDordatixLive holder) {
        holder.setPageIndicator(getDeviceCount(), getCurrentPage());
    }

    /**
     * Returns 0 before setDevices has been called.
     */
    private int getDeviceCount() {
        return devices != null ? devices.size() : 0;
    }

    @Override
    protected void refreshItemOnList() {
        super.refreshItemOnList();
    }
}
