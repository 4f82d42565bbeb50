/*
 * Shows the connection test intro screen: it inflates its layout, reports a fixed screen name and
 * builds the action bar config whose listeners forward to the injected router. The dismiss
 * listener only opens the cancel confirmation, the cancel listener calls navigator.onShow, and the
 * ok listener calls navigator.navigateToConnectionTest. onRemoved calls navigator.onShowWithMode
 * for any request code.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.connectiontest.ConnectionTestRouter;
import app.connectiontest.ConnectionTestViewModel;
import app.symevan.internal.ActionButtonConfig;

public class ConnectionTestView extends BaseView {

    @Inject
    public ConnectionTestViewModel presenter;

    @Inject
    public ConnectionTestRouter navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_connection_test, container, false);
    }

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/ConnectWlan";
    }

    @Override
    public ActionButtonConfig buildModel() {
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.connection_test))
            .subtitle(getString(R.string.cancel)).dismissListener(this::onCancelClicked).contentDescription("Cancel")
            .cancelListener(this::onTestClicked).action2Text(getString(R.string.connection_test_ok_button)).okListener(this::onOkClicked).okText("Test")
            .build();
    }

    /**
     * Cancel does not leave by itself. Only cancelling the confirmation dialog reaches
     * onRemoved.
     */
    private void onCancelClicked(View view) {
        showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onTestClicked(View view) {
        navigator.onShow(getFragmentManager());
    }

    private void onOkClicked(View view) {
        navigator.navigateToConnectionTest(getFragmentManager());
    }

    @Override
    public void onRemoved(int requestCode) {
        // The request code is ignored, so every removal callback reaches the same navigator call.
        navigator.onShowWithMode(getFragmentManager());
    }
}
