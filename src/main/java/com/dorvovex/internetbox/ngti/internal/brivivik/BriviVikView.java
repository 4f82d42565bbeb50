/*
 * Wires the test screen in three steps. onCreateView builds the Epoxy controller around the view
 * model and three click handlers and gives its adapter to the list. onViewCreated subscribes to
 * the view model's state, then starts a test or renders a finished one. onDestroyView cancels any
 * work still running. Both injected fields must be set before onCreateView, because the controller
 * is built with the presenter.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView;

import app.brivivik.BriviVikController;
import app.brivivik.BriviVikViewModel;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.ActionButtonConfig;

import javax.inject.Inject;

/**
 * The WLAN test list: runs the test once, shows the result and the connection overview, and
 * opens the improvement screen for a tapped node.
 */
public class BriviVikView extends BaseView {

    /**
     * View model holding the test state and the topology node; the controller and every click
     * handler read from it.
     */
    @Inject
    public BriviVikViewModel presenter;

    @Inject
    public BriviVikController navigator;

    /**
     * Created in onCreateView; every later callback depends on it being there.
     */
    public BriviVikEpoxyController controller;

    @Override
    public String getScreenName() {
        return "WLANTest";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlan_test, container, false);
        // The three callbacks are, in order, the link, the repeat-test button and a tapped device
        // row.
        controller = new BriviVikEpoxyController(getContext(), presenter, this::onLinkClicked, this::onTestClicked, this::onDeviceClicked);
        RecyclerView list = view.findViewById(R.id.wlan_test_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(controller.getAdapter());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle owner, so it stops when the view is destroyed. The topology
        // is read again on each update rather than carried in the state.
        presenter.observeState(getViewLifecycleOwner(), state -> controller.reloadData(state, presenter.getTopology()));
        // A view model kept from an earlier view already holds its result.
        if (!presenter.isFinished()) {
            // Results arrive through the observer registered just above, so that registration has
            // to come first.
            presenter.load();
        } else {
            controller.reloadData(presenter.getState(), presenter.getTopology());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any test in progress before the base class tears the view down.
        presenter.cancel();
        super.onDestroyView();
    }

    @Override
    public ActionButtonConfig buildModel() {
        // Cancel finishes the whole activity, not just this fragment.
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlan_test_connection_title))
                .cancelListener(v -> getActivity().finish())
                .build();
    }

    private void onTestClicked(View view) {
        recordEvent("RepeatTest");
        // Reruns the test; the new states reach the list through the same observer.
        presenter.load();
    }

    private void onLinkClicked(View view) {
        // May be null; the dialog is then shown without signal strength, channel or frequency.
        TopologyNodeItem node = presenter.getTopology();
        DialogBriviVikView.BriviVikDialogBuilder builder = new DialogBriviVikView.BriviVikDialogBuilder().setTag("wlan_test_dialog_tag");
        if (node != null) {
            builder.setSignalStrength(node.getSignalStrengthText()).setChannel(node.getChannel()).setFrequency(node.getBandDescription(getResources()));
        }
        builder.build().show(getFragmentManager(), "wlan_test_dialog_tag");
    }

    /**
     * node is null for this device's row after a failed test.
     */
    private void onDeviceClicked(TopologyNodeItem node) {
        // The view model builds the details from the node as given, including null.
        navigator.showBriviVikDetails(getFragmentManager(), presenter.createNodeDetails(node));
    }
}
