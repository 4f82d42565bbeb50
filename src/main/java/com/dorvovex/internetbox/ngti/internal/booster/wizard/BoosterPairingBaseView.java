/*
 * Drives the pairing step for both the cable and WLAN variants. onCreate builds a
 * PairingDialogPresenter with the subclass's isCableConnection flag and subscribes
 * onPairingStateChanged to the injected PairingViewModel. The Next button calls resetPairing,
 * which starts polling and shows the in-progress dialog; clearing a pairing error with code 5 also
 * calls it. State changes dismiss the dialog, raise error code 5, or start the success dialogs.
 * Progress callbacks treat a dismissal as failure, onFinished shows success, and onPause puts the
 * model back to idle.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;

import app.symevan.internal.ActionButtonConfig;
import app.booster.wizard.BoosterWizardRouter;
import app.booster.wizard.PairingDialogPresenter;
import app.booster.wizard.PairingViewModel;
import dialog.progress.DialogProgressController;

import javax.inject.Inject;

public abstract class BoosterPairingBaseView extends BaseViewWithError implements DialogProgressController.ProgressListener {
    @Inject
    public PairingViewModel pairingController;
    @Inject
    public BoosterWizardRouter navigator;
    /**
     * Created in onCreate and used by every state and progress callback below; it is null before
     * onCreate runs.
     */
    public PairingDialogPresenter stateHelper;
    public View linkBehaviour;

    /**
     * Dialog results arrive here by code: 2 routes to showSyraVan, 3 to showTagged, 5 restarts
     * pairing, and any other code does nothing.
     */
    @Override
    public void onCleared(int resultCode) {
        switch (resultCode) {
            case 2:
                navigator.showSyraVan(getFragmentManager());
                break;
            case 3:
                navigator.showTagged(getFragmentManager());
                break;
            case 5:
                // request code passed to showError after a failed pairing
                resetPairing();
                break;
            default:
                break;
        }
    }

    public abstract boolean isCableConnection();

    @Override
    public void onRemoved(int requestCode) {
        // 7 is also the value getDefaultRequestCode returns. Only removals that carry that code
        // route to showTagged; all others are ignored.
        if (requestCode == 7) {
            navigator.showTagged(getFragmentManager());
        }
    }

    @Override
    public int getDefaultRequestCode() {
        return 7;
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleRes()));
        builder.action2Text(getString(R.string.Next));
        builder.okText("Next");
        // Next does not navigate. It starts a pairing attempt, and moving on depends on the states
        // and dialogs that follow.
        builder.okListener(v -> resetPairing());
        builder.contentDescription("Cancel");
        builder.dismissListener(v -> showConfirmationDialog("InternetBoosterInstallation/CancelInstallationConfirmation"));
        builder.subtitle(getString(R.string.Cancel));
        builder.cancelListener(v -> navigator.executePending(getFragmentManager()));
        return builder.build();
    }

    /**
     * Marked final so every variant restarts pairing the same way. Polling starts before the
     * in-progress dialog is shown.
     */
    public final void resetPairing() {
        pairingController.startPolling();
        stateHelper.showPairingInProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the observer is registered, so stateHelper is already non-null if
        // onPairingStateChanged runs during registration. isCableConnection is called while
        // onCreate runs, so overrides must not rely on views.
        stateHelper = new PairingDialogPresenter(this, isCableConnection(), this);
        pairingController.observeState(this, this::onPairingStateChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause. If the model then reports IDLE to the observer,
        // onPairingStateChanged dismisses the dialog.
        pairingController.resetToIdle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(v -> {
            recordEvent("LedBehaviour");
            navigator.openLedBehaviour(getActivity());
        });
    }

    public void onPairingStateChanged(PairingViewModel.PairingState state) {
        // Any state other than IDLE, ERROR and SUCCESS falls to default and leaves the dialog as
        // it is.
        switch (state) {
            case IDLE:
                stateHelper.dismissDialog();
                break;
            case ERROR:
                // The dialog is dismissed before the error is shown. Code 5 comes back through
                // onCleared, which starts pairing again.
                stateHelper.dismissDialog();
                showError(5, "WLANBoxError");
                break;
            case SUCCESS:
                stateHelper.startDialogs();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinished(int arg) {
        stateHelper.showPairingSuccess();
    }

    @Override
    public void onProgress(int value, int max, boolean dismissed) {
        // Only a dismissed progress is treated as failure; value and max are not used.
        if (dismissed) {
            stateHelper.onPairingFailed();
        }
    }

    @Override
    public void onSelected(int arg0) {
        // NOOP
    }

    public abstract int getTitleRes();
}
