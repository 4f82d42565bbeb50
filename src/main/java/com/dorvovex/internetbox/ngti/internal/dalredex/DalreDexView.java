package com.dorvovex.internetbox.ngti.internal.dalredex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

public class DalreDexView extends BaseView {

    @Inject
    DalreDexPresenter presenter;
    @Inject
    DalreDexCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_tvbox, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        // The primary button always moves on to installation complete, whatever the pairing mode.
        HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(R.string.connect_tvbox_main_title))
                .setMessage(getString(R.string.next))
                .setPrimaryClickListener(this::onNextClicked)
                .setPrimaryButtonLabel("Next");

        // Cancel actions are offered only outside interactive pairing.
        if (presenter.isNotInteractivePairing()) {
            builder.setTitle(getString(R.string.cancel))
                    .setQuaternaryClickListener(this::onCancelClicked)
                    .setFootnote("Cancel")
                    .setTertiaryClickListener(this::onCancelConfirmed);
        }

        return builder.build();
    }

    private void onNextClicked(View v) {
        coordinator.showSyraVan(getFragmentManager());
    }

    /**
     * Only shows a confirmation; nothing is cancelled here.
     */
    private void onCancelClicked(View v) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onCancelConfirmed(View v) {
        coordinator.showContent(getFragmentManager());
    }

    /**
     * During interactive pairing back is always consumed; otherwise the base class decides.
     */
    @Override
    public boolean consumeBack() {
        return !presenter.isNotInteractivePairing() || super.consumeBack();
    }

    /**
     * Any dismissed dialog returns to loading, whatever its id.
     */
    @Override
    public void onDialogCancel(int id) {
        coordinator.showLoading(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/ConnectTV";
    }
}
