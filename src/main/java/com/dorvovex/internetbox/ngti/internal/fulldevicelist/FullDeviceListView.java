/*
 * Fragment screen that lists devices in a RecyclerView fed by FullDeviceListEpoxyController, with
 * an injected presenter supplying data, grouping, filter text and polling. onCreate subscribes to
 * polling state and device updates, and each non-null device update replaces deviceListData and
 * rebuilds the list. onViewCreated builds the controller and asks for a first refresh; polling
 * stops on pause and while the grouping dialog is open, and is rescheduled on resume and when the
 * dialog answers. Data is cached on save, and subscriptions are cancelled only when the activity
 * is not changing configuration.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.PollingViewModel;
import app.devicelist2.DeviceListData;
import app.devicelist2.DeviceListGroupBy;
import app.devicelist2.DeviceListLoadingPresenter;
import app.devicelist2.FullDeviceListPresenter;
import app.devicelist2.SearchMenuItemListener;
import app.devicelist2.SearchQueryListener;
import app.phones.decoration.DividerItemDecoration;
import dialog.progress.ProgressCallback;

import javax.inject.Inject;

/**
 * onProgressChanged handles the radio button ids of the grouping dialog, to which this fragment is
 * passed as target.
 */
public class FullDeviceListView extends BaseView implements ProgressCallback {
    /**
     * Set by FullDeviceListView_ViewBinding from R.id.full_device_list.
     */
    public RecyclerView deviceListRecyclerView;
    @Inject
    public FullDeviceListPresenter presenter;
    @Inject
    public NHClient client;
    @Inject
    public DeviceListLoadingPresenter loadingPresenter;
    /**
     * Assigned in onCreateOptionsMenu; the close button listener reads it.
     */
    public SearchView searchView;
    /**
     * Created in onViewCreated; reloadDevices needs it, so list rebuilds are only valid after that
     * point.
     */
    public FullDeviceListEpoxyController epoxyController;
    /**
     * Fragment manager tag used to show, find and dismiss the grouping dialog.
     */
    public final String GROUPING_DIALOG_VIEW_TAG = "GROUPING_DIALOG_VIEW_TAG";
    public final int requestCode = 1;
    /**
     * Held only in this field, not in the fragment arguments; onSaveInstanceState caches it
     * through the presenter.
     */
    public DeviceListData deviceListData;

    public FullDeviceListView() {
    }

    public static FullDeviceListView newInstance(DeviceListData deviceListData) {
        final FullDeviceListView fullDeviceListView = new FullDeviceListView();
        fullDeviceListView.deviceListData = deviceListData;
        return fullDeviceListView;
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.deviceListVCTitle));
        builder.cancelListener((View v) -> closeScreen());
        return builder.build();
    }

    /**
     * Does nothing when no fragment has the tag; the found fragment must be a DialogFragment for
     * the cast to succeed.
     */
    public final void dismissDialog(String tag) {
        final Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            final DialogFragment dialog = (DialogFragment) fragment;
            dialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_device_list, container, false);
    }

    public DeviceListData getDeviceListData() {
        return deviceListData;
    }

    /**
     * Throws ClassCastException unless the parent fragment is a DalroRexView.
     */
    public final DalroRexView getLoadingView() {
        // Checks only whether a fragment is registered under the tag, not whether it is visible.
        return (DalroRexView) getParentFragment();
    }

    public final boolean isGroupingDialogShowing() {
        final Fragment fragment = getFragmentManager().findFragmentByTag(GROUPING_DIALOG_VIEW_TAG);
        return fragment != null;
    }

    /**
     * Combines the presenter's stored grouping and current filter text with deviceListData.
     */
    public final void reloadDevices() {
        epoxyController.reloadData(presenter.loadGrouping(getContext()),
                presenter.getFilterText(),
                getDeviceListData());
    }

    public final void showGroupingDialog() {
        // Polling pauses while the dialog is open; onProgressChanged and onResume schedule it
        // again.
        presenter.stopPolling();
        // The dialog opens on the current grouping, reports back to this fragment as its target,
        // and is shown under GROUPING_DIALOG_VIEW_TAG so onPause can find and dismiss it.
        new DialogGroupingView.GroupingDialogBuilder<>()
                .setStateKey("DeviceList/ChangeGrouping")
                .setOkAction("Done")
                .setConnectionTypeAction("GroupByConnectionType")
                .setNetworkDeviceAction("GroupByNetworkDevice")
                .setTag(requestCode)
                .setGrouping(presenter.loadGrouping(getContext()))
                .targetFragment(this)
                .build()
                .show(getFragmentManager(), GROUPING_DIALOG_VIEW_TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        presenter.observeState(this, this::onPollingStateChanged);
        presenter.observeDevice(this, this::onDeviceChanged);
    }

    /**
     * Null is ignored and the current data kept; a non-null value that is not DeviceListData
     * throws ClassCastException.
     */
    public final void onDeviceChanged(Object deviceListDataResponse) {
        if (deviceListDataResponse != null) {
            this.deviceListData = (DeviceListData) deviceListDataResponse;
            reloadDevices();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem menuItemGrouping = menu.findItem(R.id.action_grouping);
        MenuItem menuItemSearch = menu.findItem(R.id.action_search);
        // The search item's action view must be an androidx SearchView, or this cast fails.
        searchView = (SearchView) menuItemSearch.getActionView();
        searchView.setQueryHint(getString(R.string.Search));
        // Integer.MAX_VALUE lets the expanded search field use the full toolbar width instead of
        // the default limit.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setOnClickListener((view) -> {
            recordEvent("ClearSearch");
            // false clears the text without submitting; the query listener still sees the text
            // change.
            searchView.setQuery("", false);
        });
        menuItemSearch.setOnActionExpandListener(new SearchMenuItemListener(this, menuItemGrouping));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // Cached state is only dropped when the screen is really left, not on rotation
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_grouping) {
            recordEvent("ChangeGrouping");
            showGroupingDialog();
            return true;
        }
        // Other items return false so other menu handlers can process them.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopPolling();
        // The dialog is dismissed on pause, so it never outlives the foreground state in which
        // polling is stopped.
        if (isGroupingDialogShowing()) {
            dismissDialog(GROUPING_DIALOG_VIEW_TAG);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling stopped in onPause or by the grouping dialog.
        presenter.scheduleRetry();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped while no data has arrived, for example when the fragment was created without
        // newInstance.
        if (getDeviceListData() != null) {
            presenter.cacheDevice(getContext(), getDeviceListData());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a row tap the callback records the event, clears the toolbar menu and asks the parent
        // DalroRexView to show details; with no parent fragment only the first two steps run.
        epoxyController = new FullDeviceListEpoxyController(presenter, getContext(), getResources(),
                (trafficReportData) -> {
                    recordEvent("DeviceDetails");
                    toolbar.getMenu().clear();
                    if (getParentFragment() != null) {
                        ((DalroRexView) getParentFragment()).showDialog(trafficReportData);
                    }
                }, client);
        // Fixed size is enabled only from API 23 onwards; on older versions item changes may
        // remeasure the list.
        deviceListRecyclerView.setHasFixedSize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(layoutManager);
        deviceListRecyclerView.setAdapter(epoxyController.getAdapter());
        deviceListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.item_decoration_line,
                R.string.list_row_with_divider_padding_tag));
        // First load; later refreshes come from polling ending with END_SUCCESS.
        presenter.refreshDevice(getContext());
    }

    public final void onPollingStateChanged(PollingViewModel.PollingState pollingState) {
        // Other states are ignored; END_ERROR goes through getLoadingView, so it needs this
        // fragment to sit inside a DalroRexView.
        switch (pollingState) {
            case END_SUCCESS:
                presenter.refreshDevice(getContext());
                break;
            case END_ERROR:
                getLoadingView().loadDevice();
                break;
        }
    }

    @Override
    public void onProgressChanged(int tag, int position) {
        presenter.scheduleRetry();
        if (position == R.id.radioButtonConnectionType) {
            presenter.setGrouping(DeviceListGroupBy.GroupByConnectionType, getContext());
            reloadDevices();
        } else if (position == R.id.radioButtonNetworkDevice) {
            presenter.setGrouping(DeviceListGroupBy.GroupByNetworkType, getContext());
            reloadDevices();
        }
    }

    @Override
    public String getScreenName() {
        return "DeviceList";
    }

    @Override
    public boolean handleBackPress(){
        // Always consumes the back press after closing the screen.
        closeScreen();
        return true;
    }
}
