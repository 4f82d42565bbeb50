/*
 * Fragment listing the improvement choices for one node. newInstance stores the node state in the
 * arguments, and onCreate hands it to the injected view model when that holds none yet.
 * onCreateView reads the state back from the view model to set the title and to show or hide five
 * rows. Each row's click passes the fragment manager and that state to a different navigator
 * method. buildModel titles the action bar and sends cancel to navigator.onHide.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import brivivik.improvement.model.BriviVikImprovementController;
import brivivik.improvement.model.BriviVikImprovementViewModel;
import brivivik.improvement.model.BriviVikNodeState;

import javax.inject.Inject;

/**
 * Ways to improve the WLAN connection of one node from the WLAN test. Each row opens its
 * suggestion through the controller; rows that do not fit the node's position are hidden.
 */
public class BriviVikImprovementView extends BaseView {

    public static final String ARG_STATE = "state";

    @Inject
    public BriviVikImprovementViewModel presenter;

    @Inject
    public BriviVikImprovementController navigator;

    public static BriviVikImprovementView newInstance(BriviVikNodeState state) {
        BriviVikImprovementView view = new BriviVikImprovementView();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_STATE, state);
        view.setArguments(arguments);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model's own state wins over the arguments. With neither, the state stays null
        // and onCreateView fails on getNodeName, so the fragment must be built through
        // newInstance; the injected presenter must also be set by the time super.onCreate returns.
        if (presenter.getState() == null && getArguments() != null) {
            presenter.setState((BriviVikNodeState) getArguments().getSerializable(ARG_STATE));
        }
    }

    @Override
    public String getScreenName() {
        return "WLANTest/Improvement";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlan_test_improvement, container, false);
        BriviVikNodeState state = presenter.getState();
        ((TextView) view.findViewById(R.id.wlan_test_improvement_title_text)).setText(state.getNodeName());
        // Each lambda keeps the state read above and calls getFragmentManager only when tapped. A
        // row whose check is false is GONE but still keeps its listener.
        bindRow(view, R.id.wlan_test_cable_text, state.isWlanBox(), v -> navigator.attach(getFragmentManager(), state));
        bindRow(view, R.id.wlan_test_ib_position, state.isRootOrInternetBox(), v -> navigator.start(getFragmentManager(), state));
        bindRow(view, R.id.wlan_test_ib_status, state.isParentInternetBox(), v -> navigator.resume(getFragmentManager(), state));
        bindRow(view, R.id.wlan_test_wlan_position, state.isParentWlanBox(), v -> navigator.pause(getFragmentManager(), state));
        bindRow(view, R.id.wlan_test_wlan_range, !state.isDisabled(), v -> navigator.stop(getFragmentManager(), state));
        return view;
    }

    private void bindRow(View root, int id, boolean visible, View.OnClickListener listener) {
        // Each id must exist in fragment_wlan_test_improvement, otherwise findViewById returns
        // null and setVisibility throws.
        View row = root.findViewById(id);
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.setOnClickListener(listener);
    }

    @Override
    public ActionButtonConfig buildModel() {
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanSelectImprovementTypeVCTitle))
                .cancelListener(v -> navigator.onHide(getFragmentManager()))
                .build();
    }
}
