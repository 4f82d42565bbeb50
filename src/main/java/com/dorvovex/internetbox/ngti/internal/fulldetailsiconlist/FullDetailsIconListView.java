/*
 * Fragment screen where a device's icon is chosen from a grid. onCreate subscribes to the
 * presenter's load state and device results. onViewCreated then builds the Epoxy controller, lays
 * the list out with a flexbox manager and asks the presenter to load icons. A tap records an event
 * and starts an icon task, whose state updates drive a loading dialog, an error or a reload. Each
 * device result rebuilds the grid through refreshIcons. The presenter and navigator fields are
 * injected, and the recycler view is assigned by the matching view binding class.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.WifiConnector;
import app.devicedetails.TopologyNodeItem;
import mirinex.FullDetailsIconListViewModel;
import mirinex.FullDetailsPresenter;
import app.ui.text.StringUtils2;

import javax.inject.Inject;

public class FullDetailsIconListView extends BaseViewWithError {

    /**
     * Assigned by FullDetailsIconListView_ViewBinding, not by this class, and null until that
     * binding has run.
     */
    public RecyclerView iconsListRecyclerView;
    public FullDetailsIconListEpoxyController epoxyController;

    /**
     * Set by newInstance and replaced by each non-null device result; the controller compares it
     * against each icon to decide which one is shown as selected.
     */
    public TopologyNodeItem device;
    @Inject public FullDetailsIconListViewModel presenter;
    @Inject public FullDetailsPresenter navigator;

    public static FullDetailsIconListView newInstance(TopologyNodeItem device) {
        FullDetailsIconListView fragment = new FullDetailsIconListView();
        fragment.device = device;
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "DeviceList/DeviceDetails/ChangeIcon";
    }

    public TopologyNodeItem getDevice() {
        return device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.observeLoadState(this, this::onIconChangeState);
        presenter.observeIcon(this, this::handleDeviceResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_details_list_icon, container, false);
    }

    @Override
    public void onDestroy() {
        // keep the presenter's work across configuration changes
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            // A null activity also skips the reset.
            presenter.reset();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handler passes the tapped icon's name to startIconTask together with the
        // current device; the recorded event name is that icon name in camel case.
        epoxyController = new FullDetailsIconListEpoxyController(
                icon -> {
                    recordEvent(StringUtils2.toCamelCase(icon.getName()));
                    presenter.startIconTask(getDevice(), icon.getName());
                });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);

        iconsListRecyclerView.setLayoutManager(flexboxLayoutManager);
        iconsListRecyclerView.setAdapter(epoxyController.getAdapter());

        // refreshIcons uses epoxyController, so device results must not arrive before this method
        // has created it.
        presenter.loadIcons(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a device there is nothing to pass to selectIcon, so the call is skipped.
        if (getDevice() != null) {
            presenter.selectIcon(getContext(), getDevice());
        }
    }

    /**
     * A null result closes the screen through the navigator. Any other value must be a
     * TopologyNodeItem, since it is cast before becoming the device the list is rebuilt for.
     */
    public final void handleDeviceResult(Object value) {
        if (value == null) {
            navigator.onHide(getFragmentManager());
        } else {
            device = (TopologyNodeItem) value;
            refreshIcons();
        }
    }

    @Override
    public void onCleared(int error) {
        presenter.startIconTask(getDevice(), presenter.getLoadState());
    }

    /**
     * Only END_SUCCESS asks the presenter to load icons again. The other states just show or hide
     * the loading dialog, and END_ERROR also shows an error.
     */
    public final void onIconChangeState(WifiConnector.ConnectState state) {
        switch (state) {
            case IDLE:
                showLoading(false);
                break;
            case IN_PROGRESS:
                showLoading(true);
                break;
            case END_SUCCESS:
                updateViews();
                presenter.loadIcons(getContext());
                showLoading(false);
                recordState("DeviceList/DeviceDetails/ChangeIcon");
                break;
            case END_ERROR:
                showLoading(false);
                showError(1, "DeviceList/DeviceDetails/ChangeIcon/ChangingIconConnectionError");

                break;
        }
    }

    public final void showLoading(boolean enabled) {
        if (enabled) {
            new DialogLoadingView.LoadingDialogBuilder<>()
                    .setDescription(getString(R.string.deviceDetailsChangeIconActivityTitle))
                    .setOkButtonVisibility(View.GONE)
                    .setStateKey("DeviceList/DeviceDetails/ChangeIcon/ChangingIcon")
                    .build()
                    .show(getFragmentManager(), "dialog_loading_fragment_tag");
        } else {
            dismissDialog("dialog_loading_fragment_tag");
        }
    }

    public final void dismissDialog(String tag) {
        // Nothing happens when no fragment has the tag, for example when IDLE arrives before any
        // loading dialog was shown.
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    public final void refreshIcons() {
        epoxyController.reloadData(getDevice(), presenter.getIconItems(getContext()));
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.deviceDetailsChangeIconVCTitle));
        builder.cancelListener(v -> navigator.onHide(getFragmentManager()));
        return builder.build();
    }
}
