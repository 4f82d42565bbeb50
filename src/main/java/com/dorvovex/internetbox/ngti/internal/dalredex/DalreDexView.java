/*
 * A setup screen fragment that inflates its layout and builds an ActionButtonConfig for its
 * buttons. The injected viewModel decides whether cancel controls exist and how back presses are
 * handled, and every navigation goes through the injected router with this fragment's
 * FragmentManager. Cancelling takes two steps: the cancel control only opens a confirmation
 * dialog, and only that dialog's confirm listener calls the router.
 */
package com.dorvovex.internetbox.ngti.internal.dalredex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.dalredex.DalreDexScreen;
import app.dalredex.DalreDexViewModel;
import app.symevan.internal.ActionButtonConfig;

public class DalreDexView extends BaseView {

    @Inject
    public DalreDexViewModel viewModel;
    @Inject
    public DalreDexScreen router;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_connect_tvbox, container, false);
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.connect_tvbox_main_title));
        builder.action2Text(getString(R.string.next))
                .okListener(this::onNextClicked)
                .okText("Next");

        // Without auto pairing the config gets no subtitle, dismiss listener or cancel listener,
        // so only the Next action is offered.
        if (viewModel.isAutoPairing()) {
            builder.subtitle(getString(R.string.cancel))
                    .dismissListener(this::onCancelClicked)
                    .contentDescription("Cancel")
                    .cancelListener(this::onCancelConfirmed);
        }

        return builder.build();
    }

    private void onNextClicked(View v) {
        router.openTvBox(getFragmentManager());
    }

    private void onCancelClicked(View v) {
        showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onCancelConfirmed(View v) {
        router.onShow(getFragmentManager());
    }

    @Override
    public boolean handleBackPress() {
        // When auto pairing is off this returns true without consulting BaseView; when it is on,
        // the result is whatever super.handleBackPress gives.
        return !viewModel.isAutoPairing() || super.handleBackPress();
    }

    /**
     * Stopping the installation from the confirmation returns to loading, whatever its id.
     */
    @Override
    public void onRemoved(int id) {
        router.onShowWithMode(getFragmentManager());
    }

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/ConnectTV";
    }
}
