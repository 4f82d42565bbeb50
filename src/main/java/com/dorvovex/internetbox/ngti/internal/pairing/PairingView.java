/*
 * Fragment screen for the pairing step of the wireless box installation, driven by an injected
 * presenter and a controller that opens dialogs. Its layout, button labels and pause/resume
 * behaviour depend on whether the presenter reports interactive pairing; in that mode the
 * presenter is started on resume and stopped on pause. A DialogsHelper built in onCreate receives
 * pairing results and errors, and dialog callbacks arrive as request codes routed through
 * onCleared and onRemoved.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import app.symevan.internal.ActionButtonConfig;
import d.l.a.t.b.pairingui.PairingController;

import javax.inject.Inject;

public class PairingView extends BaseViewWithError {

    @Inject public PairingPresenter pairingPresenter;
    @Inject public PairingController pairingNavigator;

    public TextView pairingLink;

    /**
     * Created in onCreate, so it is null before then; startPairing, cancelPairing, onPause and
     * requestPairingPermissions all use it.
     */
    public DialogsHelper pairingFlow;

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/Pairing";
    }

    @Override
    public void onSelected(int requestCode) {
    }

    @Override
    public void onCleared(int requestCode) {
        // Code 5 is the one showError passes, so clearing that error restarts the presenter; 6
        // does the same, and any other code, including 7, is ignored here.
        switch (requestCode) {
            case 2:
                cancelPairing();
                break;
            case 3:
                pairingNavigator.showErrorDialog(getFragmentManager());
                break;
            case 5:
            case 6:
                pairingPresenter.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRemoved(int requestCode) {
        // Only 7, the value getDefaultRequestCode returns, opens the error dialog; other codes do
        // nothing.
        switch (requestCode) {
            case 7:
                pairingNavigator.showErrorDialog(getFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public int getDefaultRequestCode() {
        return 7;
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder buttonBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanPairingVCTitle));

        buttonBuilder.subtitle(getString(R.string.Cancel));
        buttonBuilder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        buttonBuilder.contentDescription("Cancel");
        buttonBuilder.cancelListener(view -> pairingNavigator.showCancelDialog(getFragmentManager()));

        // Interactive pairing gets the start label and the "PlusButtonsPressed" okText, otherwise
        // the other label and "LedIsWhite"; both go to startPairing on tap.
        buttonBuilder.action2Text(getString(pairingPresenter.isInteractivePairing() ? R.string.wlanStartPairingBtnTitle : R.string.wlanPairingBtnTitle));
        buttonBuilder.okListener(view -> startPairing());
        buttonBuilder.okText(pairingPresenter.isInteractivePairing() ? "PlusButtonsPressed" : "LedIsWhite");

        return buttonBuilder.build();
    }

    public final void showPairingDialog() {
        if (pairingPresenter.isWlanExpand()) {
            pairingNavigator.showExpandPairingDialog(getFragmentManager());
        } else {
            pairingNavigator.showWlanPairingDialog(getFragmentManager());
        }
    }

    /**
     * In interactive mode the presenter's current result goes straight to the helper; otherwise
     * the user gets the pairing dialog chosen by showPairingDialog.
     */
    public final void startPairing() {
        if (pairingPresenter.isInteractivePairing()) {
            pairingFlow.onPairingResult(pairingPresenter.getResult());
        } else {
            showPairingDialog();
        }
    }

    /**
     * Dismisses any progress first, then opens the same dialog choice as showPairingDialog;
     * reached from onCleared with request code 2.
     */
    public final void cancelPairing() {
        pairingFlow.dismissProgress();
        showPairingDialog();
    }

    public void showError() {
        showError(5, "WLANBoxError");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pairingPresenter must already be injected here, since its cable-connection flag is fixed
        // into the helper when it is built.
        pairingFlow = new DialogsHelper(this, pairingPresenter.isCableConnection());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain R.id.pairing_link, which the view binding requires.
        int fragmentLayout = pairingPresenter.isInteractivePairing() ? R.layout.fragment_pairing_dynamic : R.layout.fragment_pairing;
        return inflater.inflate(fragmentLayout, container, false);
    }

    @Override
    public void onDestroy() {
        // The presenter is cancelled only when the fragment is really going away; during a
        // configuration change such as rotation, or with no activity, cancel is skipped.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            pairingPresenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume: interactive pairing is stopped and its progress dismissed whenever the
        // screen leaves the foreground.
        if(pairingPresenter.isInteractivePairing()) {
            pairingPresenter.stop();
            pairingFlow.dismissProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pairingPresenter.isInteractivePairing()) {
            pairingPresenter.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // pairingLink is assigned by PairingView_ViewBinding and must be non-null by now.
        pairingLink.setOnClickListener(v -> {
            recordEvent("WhatIsPairing");
            pairingNavigator.startPairing(getActivity());
        });
    }

    public void requestPairingPermissions() {
        // Results go to onPairingResultWithDialogs and errors to onPairingError.
        pairingPresenter.observe(this, pairingFlow::onPairingResultWithDialogs, pairingFlow::onPairingError);
    }

    /**
     * Undoes requestPairingPermissions by removing the observers registered for this fragment.
     */
    public void checkPairingState() {
        pairingPresenter.removeObservers(this);
    }
}
