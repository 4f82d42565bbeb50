/*
 * Fragment that fetches booster information each time it resumes and hands the result to
 * BoosterLoadingCoordinator, which picks the info, help, status or error screen. onCreate
 * subscribes to the presenter's info and error LiveData, onResume runs startLoading, and the
 * results come back to handleInfo and handleError. connectAndLoad asks the presenter for a
 * connectivity check whose outcome either opens the wizard or shows a remote warning dialog. The
 * suppressReload flag links the wizard-opening methods to onResume, so coming back from a wizard
 * screen does not start a new fetch.
 */
package nl.symevan.homengti.internal.booster.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.dialog.DialogView;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView extends BaseViewWithError {

    @Inject
    BoosterLoadingPresenter presenter;
    @Inject
    BoosterLoadingCoordinator coordinator;
    @BindView(R.id.loading)
    GifImageView progressBar;
    // Set when a wizard screen is opened so the next resume does not reload
    private boolean suppressReload = false;

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.observeInfo(this, this::handleInfo);
        presenter.observeError(this, this::handleError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after every resume, so setting it skips exactly one reload: after
        // openSetupStepOne the next resume loads nothing, and the resume after that loads again.
        if (!suppressReload) {
            startLoading();
        }
        suppressReload = false;
    }

    @Override
    public void onDestroy() {
        // A pending connectivity check runs this fragment's methods, so it ends with it. On a
        // configuration change the presenter survives and keeps its running load for the
        // recreated fragment; only a real finish cancels it.
        presenter.disposeConnectivityCheck();
        if ((getActivity() != null) && !getActivity().isChangingConfigurations()) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    private void handleInfo(BoosterInfo info) {
        // A null follows every real value because the presenter clears the LiveData right after
        // setting it, so null is skipped here.
        if (info != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // Provisioning is checked before status. Otherwise NoCellularSignal, WeakConnection,
            // GoodConnection and Offline go to the info screen, and any other status, for example
            // NHBoosterStatusError, goes to the status screen.
            if (info.isProvisioning()) {
                coordinator.showInfoPage(getChildFragmentManager());
            } else if (!(info.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal
                    || info.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection
                    || info.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection
                    || info.getStatus() == NHBoosterStatus.NHBoosterStatusOffline)) {
                coordinator.showStatus(getChildFragmentManager(), info.getStatus());
            } else {
                coordinator.showInfo(getChildFragmentManager(), info);
            }
        }
    }

    private void handleError(Throwable error) {
        if (error != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // An UnknownHostException, thrown when a host name cannot be resolved, is shown as no
            // internet; every other failure is shown as the generic error status.
            if (error instanceof UnknownHostException) {
                coordinator.showError(getChildFragmentManager());
            } else {
                coordinator.showStatus(getChildFragmentManager(), NHBoosterStatus.NHBoosterStatusError);
            }
        }
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    @Override
    public boolean consumeBack() {
        closeScreen();
        return true;
    }

    private void startLoading() {
        // Clears any earlier loading fragment before showing progress; presenter.loadInfo disposes
        // the previous load and connectivity subscriptions, so only the newest fetch delivers a
        // result.
        coordinator.hideLoading(getChildFragmentManager());

        applyFooter();

        progressBar.setVisibility(View.VISIBLE);
        presenter.loadInfo();
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.booster_main_title))
                .setTertiaryClickListener(this::onNavigationClick)
                .build();
    }

    private void onNavigationClick(View view) {
        closeScreen();
    }

    public void scheduleSeparatorUpdate() {
        // Unlike updateSeparatorVisibility, this leaves suppressReload as it is, so a pending skip
        // still applies to the next resume.
        startLoading();
    }

    public void updateSeparatorVisibility() {
        suppressReload = false;
        startLoading();
    }

    public void connectAndLoad() {
        // openWizard is the local action and showRemoteWarning the remote one: a Remote state
        // shows the warning, and any other state opens the wizard.
        presenter.checkConnectivity(
                this::openWizard,
                this::showRemoteWarning
        );
    }

    private void showRemoteWarning() {
        // The "REMOTE" tag check keeps repeated connectivity results from stacking a second
        // warning dialog.
        if (getFragmentManager().findFragmentByTag("REMOTE") == null) {
            new DialogView.Builder<>()
                    .setDialogTag(123)
                    .setTitle(getString(R.string.remoteAccessIBWarningTitle))
                    .setDescription(getString(R.string.remoteAccessIBWarningText))
                    .setOkButtonText(getString(R.string.ok))
                    .setOkAction("OK")
                    .setTarget(BoosterLoadingView.this)
                    .setTitleImageResId(R.drawable.ic_info_note)
                    .setTag("InternetBoosterInstallation/RemoteWarning")
                    .build()
                    .show(getFragmentManager(), "REMOTE");
        }
    }

    private void openWizard() {
        coordinator.hideLoading(getChildFragmentManager());
        wizardCoordinator.showPreparationWithLoading(getFragmentManager());
    }

    public void openSetupStepOne() {
        // Set before the wizard screen opens, so returning to this fragment skips the reload in
        // onResume.
        suppressReload = true;
        wizardCoordinator.showMobileConnectionTips(getFragmentManager());
    }

    public void openSetupStepTwo() {
        suppressReload = true;
        wizardCoordinator.showLinkConnectionTips(getFragmentManager());
    }

    public void openSetupStepWithView() {
        suppressReload = true;
        wizardCoordinator.showOfflineTips(getFragmentManager(), this);
    }

    public void showWizardPage() {
        suppressReload = false;
        wizardCoordinator.showPreparation(getFragmentManager());
    }

    public void openLedBehaviour() {
        trackStateAction("LedBehaviour");
        suppressReload = true;
        wizardCoordinator.showLedBehaviourScreen(getActivity());
    }
}
