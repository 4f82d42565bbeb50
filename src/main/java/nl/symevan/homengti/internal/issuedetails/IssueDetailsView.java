/*
 * Fragment that shows one issue with resolve, skip and cancel buttons, forwards taps to
 * IssueDetailsPresenter and reacts to its LiveData. A loading value of true dismisses the progress
 * dialog, then either renders the next unresolved issue or hands over to the SysaVel screen
 * through the coordinator. Dialog tags route callbacks back: tag 1 is the merge confirmation and
 * tag 2 the unreachable error.
 */
package nl.symevan.homengti.internal.issuedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.issuemodel.IssueViewItem;

public class IssueDetailsView extends BaseViewWithError {
    @Inject
    IssueDetailsPresenter presenter;
    @Inject
    IssueDetailsCoordinator coordinator;

    @BindView
    ImageView issueImageView;
    @BindView
    TextView descriptionTextView;
    @BindView
    TextView tipTextView;
    @BindView
    TextView issueLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observers are bound to the fragment's lifecycle, so they receive values while it is
        // started and are removed when it is destroyed.
        presenter.observeLoadingAndErrors(this, loading -> setHomeAsUp(loading), throwable -> showError(throwable));
        presenter.observeSelectedAction(this, action -> onActionChanged(action));
        presenter.observeConfirmation(this, confirmation -> showConfirmationDialog(confirmation));
        presenter.observeIssueItem(this, item -> renderIssue(item));
    }

    private void showError(Throwable error) {
        // Every error shows the same dialog with tag 2. Its positive button retries the resolve
        // and its cancel button returns to content.
        showErrorDialog(2, "Installation/IssueResolution/NotReachable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_issue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleSeparatorUpdate();
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Reads the presenter's current issue item, so an issue must have been selected before the
        // footer is built. Primary resolves, secondary skips, tertiary leaves the flow and
        // quaternary asks to cancel.
        return new HeaderFooter.Builder(getString(R.string.issue_details_main_title))
                .setTitle(getString(R.string.cancel))
                .setQuaternaryClickListener(view -> onCancelClicked(view))
                .setFootnote("Cancel")
                .setTertiaryClickListener(view -> onCancelFlow(view))
                .setSubtitle(getString(R.string.skip))
                .setSecondaryClickListener(view -> onSkipClicked(view))
                .setSecondaryButtonLabel("Skip")
                .setMessage(getString(presenter.getIssueItem().getOkButtonRes()))
                .setPrimaryClickListener(view -> onResolveClicked(view))
                .setPrimaryButtonLabel(presenter.getIssueItem().getAnalyticsName())
                .build();
    }

    private void onCancelClicked(View view) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onCancelFlow(View view) {
        coordinator.showContent(getFragmentManager());
    }

    private void onSkipClicked(View view) {
        presenter.onSkipRequested();
    }

    private void onResolveClicked(View view) {
        presenter.onResolveRequested();
    }

    private void scheduleSeparatorUpdate() {
        // Renders the current item as soon as the views exist, without waiting for the item
        // observer.
        renderIssue(presenter.getIssueItem());
    }


    private void renderIssue(IssueViewItem item) {
        descriptionTextView.setText(item.getTextRes());
        issueImageView.setImageResource(item.getIconRes());
        tipTextView.setText(item.getTitleRes());
        if (item.isActivationIssue()) {
            issueLink.setVisibility(View.VISIBLE);
        } else {
            issueLink.setVisibility(View.GONE);
        }
        // The link is always wired but only visible for activation issues; it opens the band
        // steering page.
        issueLink.setOnClickListener(view -> onBandSteeringClicked(view));
        // Mandatory issues hide the cancel option.
        setCancelHidden(item.isMandatory());
        setOkText(getString(item.getOkButtonRes()));
    }

    private void onBandSteeringClicked(View view) {
        trackStateAction("WhatIsBandSteering");
        openUrl(getString(R.string.band_steering_url));
    }


    private void setHomeAsUp(final boolean loading) {
        // Reacts only to true, the pulse the presenter sends after a skip or a reload; false is
        // ignored.
        if (loading) {
            createConfirmationDialog("LOADING_TAG");
            if (presenter.findUnresolvedIssue() != null) {
                // selectCurrentIssue pushes a new item, which reaches renderIssue through the item
                // observer.
                presenter.selectCurrentIssue();
            } else {
                coordinator.dismissSysaVel(getFragmentManager());
            }
        }
    }

    private void onActionChanged(IssueDetailsPresenter.SelectedAction action) {
        // The loading dialog shows while a resolve runs; NONE and SKIP both close it.
        if (action == IssueDetailsPresenter.SelectedAction.RESOLVE) {
            showUpdatingDialog(R.string.updating_msg);
        } else {
            createConfirmationDialog("LOADING_TAG");
        }
    }

    private void showUpdatingDialog(int updating_msg) {
        // The dialog is looked up by tag first, so a repeated RESOLVE value, such as one delivered
        // again after recreation, does not stack another copy.
        final Fragment dialog = getFragmentManager().findFragmentByTag("LOADING_TAG");
        if (dialog == null) {
            new DialogLoadingView.Builder<>()
                    .setDescription(getContext().getString(updating_msg))
                    .setOkButtonVisibility(View.GONE).setResultKey("Installation/IssueResolution/UpdateConfiguration")
                    .build().show(getFragmentManager(), "LOADING_TAG");
        }
    }


    private void showConfirmationDialog(Void confirmation) {
        final Fragment dialog = getFragmentManager().findFragmentByTag("CONFIRMATION_TAG");
        if (dialog == null) {
            // setTarget and dialog tag 1 route the OK button to onPositiveClick, which calls
            // confirmResolve.
            new DialogView.Builder<>()
                    .setDialogTag(1)
                    .setDescription(getString(presenter.getIssueItem().getMergeConfirmationTextRes()))
                    .setOkButtonText(getString(presenter.getIssueItem().getMergeConfirmationOkButtonRes()))
                    .setOkAction(presenter.getIssueItem().getConfirmationAnalyticsName())
                    .setCancelButtonText(getString(R.string.cancel))
                    .setCancelAction("Cancel")
                    .setTarget(this)
                    .setTag(presenter.getIssueActionName())
                    .build().show(getFragmentManager(), "CONFIRMATION_TAG");
        }
    }

    private void createConfirmationDialog(String tag) {
        // Dismisses the dialog with this tag if one is showing; does nothing otherwise.
        final Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is a ViewModel that outlives configuration changes, so its work is only
        // cancelled when the fragment is going away for good.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPositiveClick(int dialogTag) {
        if (dialogTag == 1) {
            presenter.confirmResolve();
        } else if (dialogTag == 2) {
            presenter.onResolveRequested();
        }
    }

    @Override
    public void onDialogCancel(int dialogTag) {
        // A cancel on tag 2 returns to content; a cancel on tag 3 shows the loading screen.
        if (dialogTag == 2) {
            coordinator.showContent(getFragmentManager());
        } else if (dialogTag == 3) {
            coordinator.showLoading(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return presenter.getIssueScreenName();
    }

    @Override
    protected int getRequestCode() {
        return 3;
    }

}
