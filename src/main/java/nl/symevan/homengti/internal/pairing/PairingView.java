/*
 * Fragment for the pairing step. In interactive mode, onResume starts pairing and onPause stops
 * it. Tapping the primary button passes the presenter's current result to DialogsHelper, which may
 * subscribe this view to live results. The positive clicks on the dialogs come back through
 * onPositiveClick, keyed by dialog tag, and lead to a retry, a move to the next flow or a return
 * to loading. In non-interactive mode the primary button moves straight on to the next flow.
 */
package nl.symevan.homengti.internal.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;

public class PairingView extends BaseViewWithError {
    /**
     * Dialog and request codes used by this view. Because onPositiveClick switches over these
     * together with the DialogsHelper tags, they must not collide with 2, 3, 4 or 6.
     */
    private static final int FATAL_ERROR = 5;
    private static final int PAIRING = 7;
    @Inject
    PairingPresenter presenter;
    @Inject
    PairingCoordinator coordinator;
    @BindView(R.id.pairing_link)
    protected TextView pairingLink;
    private DialogsHelper dialogsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogsHelper is built in onCreate because it needs the injected presenter. The
        // presenter tells it whether the connection is by cable, which decides the wording of the
        // failure dialog.
        dialogsHelper = new DialogsHelper(this,
                presenter.isCableConnection()
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Interactive pairing gets the dynamic layout, and any other mode gets the static one.
        return inflater.inflate(presenter.isInteractivePairing() ?
                R.layout.fragment_pairing_dynamic:
                R.layout.fragment_pairing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pairingLink.setOnClickListener(this::onWhatIsPairingClicked);
    }

    private void onWhatIsPairingClicked(View view) {
        trackStateAction("WhatIsPairing");
        coordinator.showSyviLix(getActivity());
    }

    @Override
    protected HeaderFooter buildFooter() {
        // The listeners are routed this way: primary goes to onNextClicked, tertiary to continue
        // and quaternary to the cancel confirmation. The primary button's message and label depend
        // on whether pairing is interactive.
        return new HeaderFooter.Builder(getString(R.string.pairing_main_title))
                .setTitle(getString(R.string.cancel))
                .setQuaternaryClickListener(this::onCancelClicked)
                .setFootnote("Cancel")
                .setTertiaryClickListener(this::onContinueClicked)
                .setMessage(getString(presenter.isInteractivePairing() ?
                        R.string.pairing_start_button : R.string.pairing_ok_button))
                .setPrimaryClickListener(this::onNextClicked)
                .setPrimaryButtonLabel(presenter.isInteractivePairing() ?
                        "PlusButtonsPressed" : "LedIsWhite")
                .build();
    }

    private void onCancelClicked(View view) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onContinueClicked(View view) {
        coordinator.showContent(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/Pairing";
    }

    private void onNextClicked(View view) {
        retryPairing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new session, and startPairing first cancels and resets any earlier
        // one.
        if (presenter.isInteractivePairing()) {
            presenter.startPairing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poll loop and closes the progress dialog while the screen is hidden. Nothing
        // is kept between pause and resume.
        if (presenter.isInteractivePairing()) {
            presenter.stopPairing();
            dialogsHelper.dismissDialogs();
        }
    }

    @Override
    public void onDestroy() {
        // presenter.destroy is skipped when the activity is only being recreated for a
        // configuration change, so the presenter, held as a ViewModel, keeps its pairing state for
        // the new view.
        if(getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * In interactive mode the result decides which dialog appears. The other mode has no result to
     * inspect and moves on directly.
     */
    private void retryPairing() {
        if (presenter.isInteractivePairing()) {
            dialogsHelper.handlePairingResult(presenter.getResult());
        } else {
            showAfterPairing();
        }
    }

    /**
     * Adds DialogsHelper's live handlers as observers of the presenter, tied to this fragment's
     * lifecycle.
     */
    void scheduleSeparatorUpdate() {
        presenter.observeResults(this, dialogsHelper::handlePairingResultHidingView,
                dialogsHelper::handleError);
    }

    /**
     * Removes every observer this fragment registered on both of the presenter's LiveData streams.
     */
    void updateSeparatorVisibility() {
        presenter.removeObservers(this);
    }

    void showErrorScreen() {
        showErrorDialog(FATAL_ERROR, "WLANBoxError");
    }

    /**
     * Runs after the success dialog is confirmed. It closes any progress dialog that is still open
     * and then goes to the next flow.
     */
    private void restartPairing() {
        dialogsHelper.dismissDialogs();
        showAfterPairing();
    }

    /**
     * WLAN expansion continues in the SyraVan flow, and any other expansion type continues in
     * DalreDex.
     */
    private void showAfterPairing() {
        if (presenter.isWlanExpand()) {
            coordinator.showSyraVan(getFragmentManager());
        } else {
            coordinator.showDalreDex(getFragmentManager());
        }
    }

    @Override
    protected int getRequestCode() {
        return PAIRING;
    }

    @Override
    public void onPositiveClick(int dialogTag) {
        // Success moves on to the next flow, and the restart dialog leads to loading. The generic
        // error and the single failure dialog both start pairing again. PAIRING_FAILED_PLUS has no
        // case, so its OK button does nothing here.
        switch (dialogTag) {
            case DialogsHelper.PAIRING_SUCCESS:
                restartPairing();
                break;
            case DialogsHelper.PAIRING_RESTART:
                coordinator.showLoading(getFragmentManager());
                break;
            case FATAL_ERROR:
            case DialogsHelper.PAIRING_FAILED:
                presenter.startPairing();
                break;
        }
    }

    @Override
    public void onNeutralClick(int dialogTag) {

    }

    @Override
    public void onDialogCancel(int dialogTag) {
        // Only cancelling the dialog that carries this screen's request code leads back to
        // loading. Cancels on other dialogs are ignored.
        if(dialogTag == PAIRING){
            coordinator.showLoading(getFragmentManager());
        }
    }
}
