/*
 * Base screen for the booster pairing steps; subclasses supply the layout, the title and whether
 * the link is by cable. Next starts presenter polling and shows a progress dialog. The presenter
 * state, observed from onCreate, drives the dialogs helper: SUCCESS completes the progress, ERROR
 * hides it and shows an error dialog, and IDLE hides it. The helper reports back through this view
 * as its progress listener. Dialog button clicks are routed by numeric dialog tag to retry,
 * advance or popup actions, and onPause resets the presenter so polling stops.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

public abstract class BoosterPairingBaseView extends BaseViewWithError implements DialogProgressHelper.DialogProgressHelperListener {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Inject
    BoosterPairingPresenter presenter;

    @BindView(R.id.link_led_behaviour)
    View linkBehaviour;

    /**
     * One helper per fragment instance; it keeps the failure count across retries on this screen.
     */
    private BoosterPairingDialogsHelper dialogsHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(this::onLedBehaviourClicked);
    }

    private void onLedBehaviourClicked(View view) {
        trackStateAction("LedBehaviour");
        wizardCoordinator.showLedBehaviourActivity(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, once the fragment is attached, because the helper reads this
        // fragment's manager and resources when it is constructed.
        dialogsHelper = new BoosterPairingDialogsHelper(this, isCableConnection(), this);
        // observeState sets IDLE before observing, so the first delivery hides any progress dialog
        // instead of replaying a stale SUCCESS or ERROR.
        presenter.observeState(this, this::onInfoStateChanged);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running poll and sets the state back to IDLE, so polling never continues while
        // the screen is left and a return starts fresh.
        presenter.resetState();
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(getTitleResId()))
                .setMessage(getString(R.string.next))
                .setPrimaryButtonLabel("Next")
                .setPrimaryClickListener(this::onNextClicked)
                .setFootnote("Cancel")
                .setQuaternaryClickListener(this::onCancelClicked)
                .setTitle(getString(R.string.cancel))
                .setTertiaryClickListener(this::onExitClicked)
                .build();
    }

    private void onNextClicked(View view) {
        // Each Next press disposes any earlier poll inside the presenter before a new one starts.
        startPairing();
    }

    private void onCancelClicked(View view) {
        showConfirmation("InternetBoosterInstallation/CancelInstallationConfirmation");
    }

    private void onExitClicked(View view) {
        wizardCoordinator.showPopup(getFragmentManager());
    }

    private void startPairing() {
        presenter.startPolling();
        dialogsHelper.showProgress();
    }

    void onInfoStateChanged(BoosterPairingPresenter.BoosterInfoState state) {
        switch (state) {
            case SUCCESS:
                dialogsHelper.completeProgress();
                break;
            case ERROR:
                dialogsHelper.hideProgress();
                // Dialog tag 5 is the case onPositiveClick treats as retry, so confirming this
                // error dialog calls startPairing again.
                showErrorDialog(5, "WLANBoxError");
                break;
            case IDLE:
                dialogsHelper.hideProgress();
                break;
        }
    }

    @Override
    protected int getRequestCode() {
        return 7;
    }

    /**
     * Progress listener callback; whatever the progress value, it swaps to the success dialog.
     */
    @Override
    public void onFinished(int progress) {
        dialogsHelper.showSuccessDialog();
    }

    @Override
    public void onNeutralClick(int dialogTag) {
        // do nothing.
    }

    @Override
    public void onProgress(int max, int progress, boolean low) {
        // A low progress report counts as a pairing failure. The helper's failure count then
        // chooses between the failed dialog and the restart dialog.
        if (low) {
            dialogsHelper.onPairingFailed();
        }
    }

    @Override
    public void onPositiveClick(int which) {
        // Tag 5 is the error dialog's retry, 2 is the success dialog's Next, and 3 is the restart
        // dialog's confirm. Tag 6, the plain failed dialog, has no case, so confirming it triggers
        // nothing here.
        switch (which) {
            case 5:
                startPairing();
                break;
            case 2:
                wizardCoordinator.showSyraVan(getFragmentManager());
                break;
            case 3:
                wizardCoordinator.showPopupWithLoading(getFragmentManager());
                break;
        }
    }

    @Override
    public void onDialogCancel(int dialog) {
        // Only cancelling dialog 7 has an effect; it opens the same popup with loading as
        // confirming the restart dialog.
        if (dialog == 7) {
            wizardCoordinator.showPopupWithLoading(getFragmentManager());
        }
    }

    protected abstract int getLayoutResId();

    protected abstract boolean isCableConnection();

    protected abstract int getTitleResId();
}
