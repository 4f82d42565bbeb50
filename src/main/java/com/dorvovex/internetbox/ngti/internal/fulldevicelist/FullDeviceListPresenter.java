/*
 * Backs the full device list screen: it fetches the device list through the loading interactor as
 * an Observable for the refresh base class and turns each fetched result into a
 * FullDeviceListViewItem. View items are saved, restored and observed through SaveStateHelper
 * under one state key. It also keeps a lowercased filter text, picks device icons, and stores the
 * chosen grouping in default shared preferences. The viewItem field is written by isSatisfied,
 * setViewItem and restoreViewItem, so whichever runs last decides the current item.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;

import io.reactivex.Observable;

public class FullDeviceListPresenter extends RefreshViewModel<DalroRexInteractor.FullDeviceList> {

    private final DalroRexInteractor loadingInteractor;
    private final SaveStateHelper<FullDeviceListViewItem> stateHelper;
    private final String stateKey = "fullDeviceListViewItem";
    private final NHClient client;

    /**
     * May be null until a fetch or restore sets it, since the constructor accepts a null initial
     * item.
     */
    private FullDeviceListViewItem viewItem;
    private String filterText;

    FullDeviceListPresenter(@NonNull DalroRexInteractor loadingInteractor,
                            @NonNull FileInteractor<FullDeviceListViewItem> fileInteractor,
                            @Nullable FullDeviceListViewItem viewItem,
                            @NonNull NHClient client) {
        this.loadingInteractor = loadingInteractor;
        this.viewItem = viewItem;
        this.client = client;
        this.stateHelper = new SaveStateHelper<>(fileInteractor, stateKey);
    }

    FullDeviceListGrouping loadGrouping(@NonNull Context context) {
        return readGroupingPrefs(context);
    }

    void saveGrouping(@NonNull FullDeviceListGrouping grouping,
                      @NonNull Context context) {
        writeGroupingPrefs(grouping, context);
    }

    @Nullable
    String poll() {
        return filterText;
    }

    void setFilterText(String text) {
        // Null stays null; any other text is stored lowercased, so "Laptop" is kept as "laptop"
        // and anything compared against it needs lowercasing too.
        filterText = text == null ? null : text.toLowerCase();
    }

    @Override
    protected Observable<DalroRexInteractor.FullDeviceList> fetchData() {
        return loadingInteractor.loadDeviceList().toObservable();
    }

    @Override
    protected boolean isSatisfied(@NonNull DalroRexInteractor.FullDeviceList data) {
        // Every fetched list replaces the current view item, and the method then reports false
        // whatever the data holds.
        viewItem = toViewItem(data);

        return false;
    }

    @Override
    public void cancelRefresh() {
        super.cancelRefresh();
        // The base refresh is cancelled first, then any pending work in the state helper.
        stateHelper.cancel();
    }

    private void setViewItem(@NonNull FullDeviceListViewItem viewItem) {
        this.viewItem = viewItem;
    }

    void restoreViewItem(@NonNull Context context) {
        // Passes the current item along with setViewItem so the helper can replace the field with
        // what it loads.
        stateHelper.loadState(context, viewItem, this::setViewItem);
    }

    void saveViewItem(@NonNull Context context, @NonNull FullDeviceListViewItem viewItem) {
        stateHelper.saveState(context, viewItem);
    }

    void observeViewItem(@NonNull LifecycleOwner lifecycleOwner,
                         @NonNull Observer<FullDeviceListViewItem> observer) {
        stateHelper.observeState(lifecycleOwner, observer);
    }

    private FullDeviceListViewItem toViewItem(DalroRexInteractor.FullDeviceList data) {
        return new FullDeviceListViewItem(data);
    }

    @DrawableRes
    int getDeviceIconResId(@NonNull Context context,
                           @NonNull TopologyNodeViewItem item) {
        // Boosters get a fixed drawable; every other node is looked up by its title through
        // DeviceIconTable using the client.
        if (item.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.drawable.ic_dev_list_booster;
        } else {
            return DeviceIconTable.createDeviceIcon(context, client, item.getTitle()).getIconResId();
        }
    }

    private void writeGroupingPrefs(@NonNull FullDeviceListGrouping grouping,
                                    @NonNull Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Stores grouping.toString(), which readGroupingPrefs later hands to
        // FullDeviceListGrouping.parseOrDefault, so the two must agree on the text form.
        prefs.edit().putString("GROUPING_KEY", grouping.toString()).apply();
    }

    private FullDeviceListGrouping readGroupingPrefs(@NonNull Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset key yields the fallback string given here, and parseOrDefault decides which
        // grouping that maps to.
        return FullDeviceListGrouping.parseOrDefault(prefs.getString("GROUPING_KEY", ""));
    }
}
