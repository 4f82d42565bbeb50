/*
 * Shows a searchable, groupable list of network devices inside a DalroRexView parent, and passes a
 * tapped device to that parent's details screen. The presenter sends refresh states and list items
 * through the observers registered in onCreate. Each new item, filter change or grouping change is
 * pushed into the Epoxy controller by updateSeparatorVisibility, which reloads the controller with
 * the stored grouping and the current item. Refresh runs between onResume and onPause and is
 * stopped while the grouping dialog is shown; onGroupSelected restarts it. The item is saved
 * through the presenter and read back after the view is created and after each successful refresh.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.dialog.DialogGroupingView;
import nl.symevan.homengti.internal.dialog.OnDialogGroupingClickListener;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;
import nl.symevan.homengti.internal.dalrorex.DalroRexView;

public class FullDeviceListView
        extends BaseView
        implements OnDialogGroupingClickListener {

    @Inject
    FullDeviceListPresenter presenter;

    @Inject
    FullDeviceListCoordinator coordinator;

    @Inject
    NHClient client;

    @BindView(R.id.full_device_list)
    RecyclerView deviceListRecyclerView;
    /**
     * Assigned only in onViewCreated, so updateSeparatorVisibility and every path that reaches it
     * need the view to exist first.
     */
    FullDeviceListEpoxyController epoxyController;

    /**
     * Set when the options menu is built; the close-button handler depends on it.
     */
    private SearchView searchView;

    /**
     * The latest list snapshot. It is set by newInstance, replaced by non-null items from the
     * presenter, and saved in onSaveInstanceState.
     */
    private FullDeviceListViewItem item;

    /**
     * Passed to the grouping dialog as its tag and handed back as the tag argument of
     * onGroupSelected.
     */
    private final int groupingMode = 1;
    /**
     * Fragment tag under which the grouping dialog is shown, looked up and dismissed.
     */
    private final String groupingDialogTag = "GROUPING_DIALOG_VIEW_TAG";

    /**
     * The item is set on the instance, not in fragment arguments, so a fragment rebuilt by the
     * system starts with a null item until restoreViewItem supplies one.
     */
    public static FullDeviceListView newInstance(FullDeviceListViewItem item) {
        FullDeviceListView deviceListView = new FullDeviceListView();
        deviceListView.item = item;
        return deviceListView;
    }

    public FullDeviceListViewItem getItem() {
        return item;
    }

    /**
     * Observer for the presenter's view item. Null values are ignored, and any other value must be
     * a FullDeviceListViewItem or the cast throws.
     */
    private void updateItem(@Nullable Object item) {
        if (item != null) {
            this.item = (FullDeviceListViewItem) item;
            updateSeparatorVisibility();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Refresh state changes are routed to onRefreshState and new list items to updateItem.
        presenter.observeState(this, this::onRefreshState);
        presenter.observeViewItem(this, this::updateItem);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_device_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before restoreViewItem is called below, because updateItem passes any item
        // straight into this controller.
        epoxyController = new FullDeviceListEpoxyController(
                presenter, getContext(), getResources(), this::onDeviceSelected, client
        );

        // Fixed size is declared only on API 23 and later.
        deviceListRecyclerView.setHasFixedSize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(layoutManager);
        deviceListRecyclerView.setAdapter(epoxyController.getAdapter());

        presenter.restoreViewItem(getContext());
    }

    private void onDeviceSelected(FullDetailsItem item) {
        trackStateAction("DeviceDetails");
        // The list's menu items are cleared before the details screen opens. The parent must be a
        // DalroRexView or the cast throws.
        toolbar.getMenu().clear();
        if (getParentFragment() != null) {
            ((DalroRexView) getParentFragment()).openDetails(item);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The item is stored by the presenter against the context, not in the bundle. Nothing is
        // saved until an item has arrived.
        super.onSaveInstanceState(outState);
        if (getItem() != null) {
            presenter.saveViewItem(getContext(), getItem());
        }
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.full_device_list_title))
                .setNavigationClickListener(this::onNavigationClick)
                .build();
    }

    private void onNavigationClick(View v) {
        closeScreen();
    }

    @Override
    public boolean consumeBack() {
        // Back always closes the screen and reports the press as consumed.
        closeScreen();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the delayed refresh each time the screen returns; onPause stops it.
        presenter.refreshAfterDelay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRefresh();
        // A grouping dialog that is still showing is dismissed when the fragment pauses.
        if (isGroupingDialogShown()) {
            createConfirmationDialog(groupingDialogTag);
        }
    }

    @androidx.annotation.Nullable
    @Override
    protected String getAnalyticsState() {
        return "DeviceList";
    }

    @Override
    public void onDestroy() {
        final FragmentActivity activity = getActivity();
        // Presenter work is cancelled only when the activity is finishing for good. During a
        // configuration change such as a rotation it is left running.
        if (activity != null && !activity.isChangingConfigurations()) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem groupingItem = menu.findItem(R.id.action_grouping);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getString(R.string.full_device_list_search_tooltip));
        // Removes the default width cap so the expanded search field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView, because filtering already
                // runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.setFilter(newText);
                updateSeparatorVisibility();
                return true;
            }
        });

        // This listener replaces the default one, so the close button only clears the text and the
        // view stays expanded. Setting an empty query fires onQueryTextChange, which resets the
        // filter.
        ImageView closeButton = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setOnClickListener(this::onSearchCloseClick);

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                trackStateAction("ActivateSearch");
                // Grouping is hidden while search is open. On collapse, invalidateOptionsMenu
                // rebuilds the menu, so the grouping item shows again.
                groupingItem.setVisible(false);
                return true;  // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                trackStateAction("CancelSearch");
                getActivity().invalidateOptionsMenu();

                // A null filter brings back the unfiltered list.
                presenter.setFilter((String) null);
                updateSeparatorVisibility();
                return true;  // Return true to collapse action view
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void onSearchCloseClick(View v) {
        trackStateAction("ClearSearch");
        searchView.setQuery("", false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the grouping item is handled here; returning false leaves every other item to other
        // handlers.
        if (item.getItemId() == R.id.action_grouping) {
            trackStateAction("ChangeGrouping");
            showGroupingDialog();
            return true;
        }

        return false;
    }

    private void onRefreshState(RefreshViewModel.RefreshState state) {
        switch (state) {
            // After a successful refresh the stored item is reloaded so the list shows the new
            // data. On error, scheduleSeparatorUpdate is called on the parent DalroRexView.
            case END_SUCCESS:
                presenter.restoreViewItem(this.getContext());
                break;
            case END_ERROR:
                scheduleSeparatorUpdate().scheduleSeparatorUpdate();
                break;
            default:
                break;
        }
    }

    @NonNull
    private DalroRexView scheduleSeparatorUpdate() {
        return (DalroRexView) getParentFragment();
    }

    private void updateSeparatorVisibility() {
        // Reloads the whole list from three inputs: the grouping saved through the presenter, the
        // result of presenter.startPolling(), and the current item, which may still be null.
        epoxyController.reloadData(presenter.loadGrouping(getContext()), presenter.startPolling(), getItem());
    }

    private boolean isGroupingDialogShown() {
        // Looks the dialog up by tag in the fragment manager, so a dialog restored after
        // recreation is found too.
        return getFragmentManager().findFragmentByTag(groupingDialogTag) != null;
    }

    private void showGroupingDialog() {
        // Refresh is stopped before the dialog opens. The dialog is preset with the stored
        // grouping and reports its choice back to this fragment.
        presenter.stopRefresh();
        new DialogGroupingView.Builder<>()
                .setResultKey("DeviceList/ChangeGrouping")
                .setOkAction("Done")
                .setConnectionTypeAction("GroupByConnectionType")
                .setNetworkDeviceAction("GroupByNetworkDevice")
                .setTag(groupingMode)
                .setGrouping(presenter.loadGrouping(getContext()))
                .setTarget(this)
                .build()
                .show(getFragmentManager(), groupingDialogTag);
    }

    private void createConfirmationDialog(String tag) {
        // Dismisses the fragment under the given tag if there is one; that fragment must be a
        // DialogFragment.
        Fragment prevF = getFragmentManager().findFragmentByTag(tag);

        if (prevF != null) {
            DialogFragment df = (DialogFragment) prevF;
            df.dismiss();
        }
    }

    @Override
    public void onGroupSelected(int tag, int id) {
        // Refresh restarts on every selection. Only the two known radio button ids store a
        // grouping and reload the list.
        presenter.refreshAfterDelay();
        if (id == R.id.radioButtonConnectionType) {
            presenter.saveGrouping(FullDeviceListGrouping.GroupByConnectionType, getContext());
            updateSeparatorVisibility();
        } else if (id == R.id.radioButtonNetworkDevice) {
            presenter.saveGrouping(FullDeviceListGrouping.GroupByNetworkType, getContext());
            updateSeparatorVisibility();
        }
    }
}
