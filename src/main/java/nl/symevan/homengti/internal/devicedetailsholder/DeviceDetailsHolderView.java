/*
 * Fragment that hosts one device's detail screens in its child fragment manager. newInstance
 * stores the item in a plain field, and onCreate copies it into the injected presenter once, or
 * navigates back when neither the field nor the presenter holds an item. On the first resume, the
 * presenter's item decides whether details or unpair is shown. Change-name and placement requests,
 * and the footer's back click, go to the coordinator with this fragment's own manager.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderView extends BaseView {

    @Inject DeviceDetailsHolderPresenter presenter;
    @Inject DeviceDetailsHolderCoordinator coordinator;

    private TopologyNodeViewItem item;

    public static DeviceDetailsHolderView newInstance(TopologyNodeViewItem item) {
        DeviceDetailsHolderView view = new DeviceDetailsHolderView();
        view.item = item;
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter kept from an earlier instance already has the item, so the field is only
        // consulted for a new presenter. After the system re-creates the fragment, that field is
        // null because newInstance was not called.
        if (presenter.getItem() == null) {
            if (item != null) {
                presenter.setItem(item);
            } else {
                // With no item anywhere, the activity's fragment manager is handed to the
                // coordinator's navigateBack.
                coordinator.navigateBack(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details_holder, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per presenter. Online items open details and offline ones open unpair, each
        // after goBack on the child manager. Skipped when onCreate found no item.
        if (!presenter.isShown() && presenter.getItem() != null) {
            if (presenter.getItem().isOnline()) {
                isContentScrollable();
            } else {
                scheduleSeparatorUpdate();
            }
            presenter.setShown(true);
        }
    }

    /**
     * Uses the child fragment manager, so the details screen is placed inside this holder rather
     * than beside it.
     */
    public void isContentScrollable() {
        coordinator.goBack(getChildFragmentManager());
        coordinator.showDetails(getChildFragmentManager(), presenter.getItem());
    }

    public void scheduleSeparatorUpdate() {
        coordinator.goBack(getChildFragmentManager());
        coordinator.showUnpair(getChildFragmentManager(), presenter.getItem());
    }

    /**
     * Reached from the footer's tertiary click, and passes this fragment's own manager to the
     * coordinator's showContent.
     */
    public void updateSeparatorVisibility() {
        coordinator.showContent(getFragmentManager());
    }

    /**
     * Uses getFragmentManager, so change-name opens beside this holder, not inside it.
     */
    public void showChangeName() {
        coordinator.showChangeName(getFragmentManager(), presenter.getItem());
    }

    public void showPlacement() {
        coordinator.showPlacement(getFragmentManager());
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.device_details_main_title))
                .setTertiaryClickListener(this::onBackClicked)
                .build();
    }

    private void onBackClicked(View itemClicked) {
        updateSeparatorVisibility();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }
}
