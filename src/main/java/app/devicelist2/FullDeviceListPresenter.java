/*
 * Polls FullDeviceRepository and keeps the latest result as a selected DeviceListData, cached
 * under a fixed key. It also holds the list's filter text and reads and writes its grouping.
 * PollingViewModel subscribes to createSource, and each response passes through isDone, which
 * rebuilds selectedDevice. selectedDevice is also replaced by refreshDevice's callback, and
 * stopPolling cancels any pending cache load as well. Grouping is kept in the default
 * SharedPreferences, not in this object.
 */
package app.devicelist2;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;

import app.symevan.internal.CachedValueRepository;
import app.symevan.internal.PollingViewModel;
import app.symevan.internal.SerializableStore;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import app.dalrorex.presenter.FullDeviceRepository;
import app.devicedetails.TopologyNodeItem;

import io.reactivex.Observable;

public class FullDeviceListPresenter extends PollingViewModel<FullDeviceRepository.DeviceState> {
    public final FullDeviceRepository repository;
    public final CachedValueRepository<DeviceListData> itemCache;
    /**
     * Written both by isDone and by refreshDevice's callback, so whichever runs last wins.
     */
    public DeviceListData selectedDevice;
    public String filterText;
    public final NHClient nhClient;

    /**
     * Instance initializers run before the constructor body, so itemCache receives this key rather
     * than null.
     */
    public final String cacheKey = "fullDeviceListViewItem";

    public FullDeviceListPresenter(FullDeviceRepository repository, SerializableStore<DeviceListData> cache, DeviceListData selectedDevice, NHClient nhClient) {
        this.repository = repository;
        this.selectedDevice = selectedDevice;
        this.nhClient = nhClient;
        itemCache = new CachedValueRepository<>(cache, cacheKey);
    }

    @Override
    public Observable<FullDeviceRepository.DeviceState> createSource() {
        // Turns the repository's background load into the Observable that PollingViewModel
        // consumes.
        return repository.loadStateInBackground().toObservable();
    }

    @Override
    public boolean isDone(FullDeviceRepository.DeviceState response) {
        // Every response replaces the selection, and returning false means no response is ever
        // treated as final.
        this.selectedDevice = toDevice(response);

        return false;
    }

    @Override
    public void stopPolling() {
        super.stopPolling();

        // Runs after the superclass stops, so a cache load still in flight is cancelled too.
        itemCache.cancelLoad();
    }

    public String getFilterText() {
        return filterText;
    }

    public final DeviceListData toDevice(FullDeviceRepository.DeviceState response) {
        return new DeviceListData(response);
    }

    public DeviceListGroupBy loadGrouping(Context ctx) {
        return readGroupingFromPrefs(ctx);
    }

    public void setGrouping(DeviceListGroupBy grouping, Context ctx) {
        persistGrouping(grouping, ctx);
    }

    public final DeviceListGroupBy readGroupingFromPrefs(Context ctx) {
        // A missing key yields "", which goes to fromName like any stored name.
        String str = PreferenceManager.getDefaultSharedPreferences(ctx).getString("GROUPING_KEY", "");
        return DeviceListGroupBy.fromName(str);
    }

    /**
     * Writes grouping.toString() under the same GROUPING_KEY, so fromName must accept what
     * toString produces. apply() updates memory at once and writes to disk asynchronously. A null
     * grouping throws NullPointerException.
     */
    public final void persistGrouping(DeviceListGroupBy grouping, Context ctx) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("GROUPING_KEY", grouping.toString()).apply();
    }

    /**
     * Internet boosters always get ic_internet_booster. Any other node is resolved by DeviceIconTable
     * from its last-seen text.
     */
    public int getDeviceIconResId(Context appContext, TopologyNodeItem topologyNodeItem) {
        int iconResId;
        if (topologyNodeItem.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            iconResId = R.drawable.ic_internet_booster;
        } else {
            // The client and the node's last-seen text go to DeviceIconTable, and the icon it
            // builds supplies the resource id.
            iconResId = DeviceIconTable.createDeviceIcon(appContext, nhClient, topologyNodeItem.getLastSeenText()).getIconResId();
        }
        return iconResId;
    }

    public void cacheDevice(Context ctx, DeviceListData data) {
        // No callback is given, so selectedDevice keeps its current value.
        itemCache.load(ctx, data);
    }

    public void refreshDevice(Context ctx) {
        // Reloads starting from the current selection and replaces selectedDevice with the item
        // passed to the callback.
        itemCache.load(ctx, selectedDevice, newItem -> selectedDevice = newItem);
    }

    public void setFilterText(String filterText) {
        // Lowercased once on the way in; null stays null and is not turned into an empty string.
        this.filterText = filterText == null ? null : filterText.toLowerCase();
    }

    public void observeDevice(LifecycleOwner model, Observer<DeviceListData> observer) {
        // Passes the owner, named model here, and the observer straight to the cache.
        itemCache.observe(model, observer);
    }

}
