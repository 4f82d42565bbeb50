/*
 * Fragment that lists the network's devices in a RecyclerView, inside a parent DeviceLoadingView.
 * That parent receives add requests, selected devices and load errors. onCreate subscribes to the
 * presenter's refresh state and seeds the presenter's list from saved state or arguments, but only
 * when the presenter has none. onViewCreated then builds the adapter from that list. Refresh runs
 * between onResume and onPause, and each successful refresh pushes the presenter's list into the
 * adapter. Back, a header click and a dialog cancel all close the screen.
 */
package nl.symevan.homengti.internal.devicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;

public class DeviceListView extends BaseView {

    @BindView Button addWlanBoxButton;
    @BindView RecyclerView deviceListRecyclerView;

    @Inject DeviceListPresenter presenter;
    @Inject DeviceListCoordinator coordinator;

    private DeviceListAdapter adapter;

    public static DeviceListView newInstance(ArrayList<TopologyNodeViewItem> items) {
        DeviceListView view = new DeviceListView();

        Bundle args = new Bundle();
        args.putSerializable("devices", items);
        view.setArguments(args);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.observeState(this, this::onRefreshState);
        loadDevices(savedInstanceState);
    }

    private void loadDevices(Bundle savedInstanceState) {
        // A presenter kept from an earlier instance already has a list, so the bundle is read only
        // for a new presenter. Saved state is used when it holds "devices"; otherwise the
        // arguments from newInstance are used.
        if (presenter.startPolling() == null) {
            Bundle args = savedInstanceState != null && savedInstanceState.containsKey("devices")
                    ? savedInstanceState : getArguments();
            List<TopologyNodeViewItem> items = (List<TopologyNodeViewItem>) args.getSerializable("devices");
            presenter.setItems(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addWlanBoxButton.setOnClickListener(this::onAddClicked);

        deviceListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(layoutManager);

        // Runs after the layout manager is set. If the presenter's list is still null, the adapter
        // shows no rows until the first successful refresh.
        isContentScrollable();
    }

    private void onAddClicked(View view) {
        trackStateAction("AddWlanBox");
        // The parent DeviceLoadingView takes the add request.
        scheduleSeparatorUpdate().updateSeparatorVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshAfterDelay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRefresh();
    }

    @Override
    public void onDestroy() {
        // Work is cancelled only when the activity is not changing configuration, so a rotation
        // leaves the presenter's work running.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    private void isContentScrollable() {
        adapter = new DeviceListAdapter(presenter.startPolling(), this::onDeviceSelected);
        deviceListRecyclerView.setAdapter(adapter);
    }

    /**
     * Both branches hand the item to the parent, and differ only in the analytics action they
     * track.
     */
    private void onDeviceSelected(TopologyNodeViewItem item) {
        if (item.isOnline()) {
            trackStateAction("DeviceInformation");
            scheduleSeparatorUpdate().onDeviceSelected(item);
        } else {
            trackStateAction("OfflineDeviceInformation");
            scheduleSeparatorUpdate().onDeviceSelected(item);
        }
    }

    @Override
    public boolean consumeBack() {
        // Always returns true after closing the screen.
        closeScreen();
        return true;
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_box))
                .setTertiaryClickListener(this::onHeaderClicked).build();
    }

    private void onHeaderClicked(View view) {
        closeScreen();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList";
    }

    private void onRefreshState(RefreshViewModel.RefreshState state) {
        switch (state) {
            case END_SUCCESS:
                // The adapter's setItems does not notify, so every row is redrawn here.
                adapter.setItems(presenter.startPolling());
                adapter.notifyDataSetChanged();
                break;
            case END_ERROR:
                // Other states fall through the switch with no effect.
                scheduleSeparatorUpdate().scheduleSeparatorUpdate();
        }
    }

    /**
     * Casts the parent fragment, so this view must be a child of a DeviceLoadingView, or the cast
     * throws ClassCastException.
     */
    private DeviceLoadingView scheduleSeparatorUpdate() {
        return (DeviceLoadingView) getParentFragment();
    }

    @Override
    public void onDialogCancel(int requestCode) {
        closeScreen();
    }
}
