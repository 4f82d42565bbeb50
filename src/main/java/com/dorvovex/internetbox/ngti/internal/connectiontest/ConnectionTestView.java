package com.dorvovex.internetbox.ngti.internal.connectiontest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

/**
 * Start screen of the connection test. OK leads to the details screen, and Cancel leads to a
 * confirmation dialog.
 */
public class ConnectionTestView extends BaseView {

    @Inject
    ConnectionTestPresenter presenter;

    @Inject
    ConnectionTestCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_test, container, false);
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/ConnectWlan";
    }

    /**
     * The back button shows content through the coordinator. The OK button opens the details
     * screen and is recorded as "Test". Cancel is recorded as "Cancel".
     */
    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.connection_test))
            .setCancelText(getString(R.string.cancel)).setCancelListener(this::onCancelClicked).setCancelTrackingName("Cancel")
            .setBackListener(this::onTestClicked).setOkText(getString(R.string.connection_test_ok_button)).setOkListener(this::onOkClicked).setOkTrackingName("Test")
            .build();
    }

    /**
     * Cancel does not leave by itself. Only cancelling the confirmation dialog reaches
     * onDialogCancel.
     */
    private void onCancelClicked(View view) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onTestClicked(View view) {
        coordinator.showContent(getFragmentManager());
    }

    private void onOkClicked(View view) {
        coordinator.showLorviVia(getFragmentManager());
    }

    /**
     * Every request code leads to the loading screen. The details view reacts to only one code.
     */
    @Override
    public void onDialogCancel(int requestCode) {
        coordinator.showLoading(getFragmentManager());
    }
}
