/*
 * Shows one configuration issue with its description, tip, icon and an optional help link, and
 * lets the user resolve, ignore or skip it through the action bar. onCreate subscribes to the view
 * model's load results, resolution actions, close requests and issue changes, and each callback
 * maps onto a dialog or a router call. A running resolution shows a loading dialog under
 * LOADING_TAG, which is dismissed when the action ends or a load succeeds. When a successful load
 * leaves an unresolved issue, that issue is selected; otherwise the router moves to the next
 * screen. Dialog outcomes return through onRemoved and onCleared, keyed by request code.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import app.symevan.internal.ActionButtonConfig;
import app.issue.resources.IssueResourceMapper;
import app.issuedetails.IssueDetailsRouter;
import app.issuedetails.IssueDetailsViewModel;

import javax.inject.Inject;

public class IssueDetailsView extends BaseViewWithError {

    @Inject public IssueDetailsViewModel issuePresenter;
    @Inject public IssueDetailsRouter issueNavigator;

    public TextView descriptionTextView;
    public TextView tipTextView;
    public ImageView issueImageView;
    public TextView issueLink;

    /**
     * Skip ignores the issue and the main action resolves or closes. Both labels are read from the
     * issue state at the time the model is built, so later state changes reach the main label only
     * through setOkText in bindIssue.
     */
    @Override public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.configResolverVCTitle));
        builder.subtitle(getString(R.string.Cancel));
        builder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        builder.contentDescription("Cancel");
        builder.cancelListener(view -> issueNavigator.onHide(getFragmentManager()));
        builder.cancelText(getString(R.string.Skip));
        builder.action2Listener(view -> issuePresenter.ignoreIssue());
        builder.hint("Skip");
        builder.action2Text(getString(issuePresenter.getIssueState().getButtonTitleRes()));
        builder.okListener(view -> issuePresenter.resolveOrClose());
        builder.okText(issuePresenter.getIssueState().getActionName());
        return builder.build();
    }

    /**
     * Assumes any fragment under the tag is a DialogFragment; nothing happens when no fragment
     * holds the tag.
     */
    public final void dismissDialog(String tag) {
        DialogFragment dialog =
                (DialogFragment) getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void loadIssue() {
        bindIssue(issuePresenter.getIssueState());
    }

    @Override public String getScreenName() {
        return issuePresenter.getResolutionTrackingPath();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load failures open an error with code 2, which is the code onRemoved and onCleared
        // handle.
        issuePresenter.observeLoadingAndErrors(this,
                this::handleLoadResult,
                throwable -> showError(2, "Installation/IssueResolution/NotReachable"));
        issuePresenter.observeAction(this, this::handleStateChange);
        issuePresenter.observeClose(this, this::showConfirmation);
        issuePresenter.observeIssue(this, this::bindIssue);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_issue, container, false);
    }

    @Override public void onDestroy() {
        // Keep the running resolution alive across configuration changes.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            issuePresenter.cancelResolution();
        }
        super.onDestroy();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the current issue state once the view exists; later changes arrive through the
        // observeIssue subscription.
        loadIssue();
    }

    public final void showLoadingDialog(int descriptionRes) {
        // The tag check avoids stacking a second loading dialog, for example when one restored
        // after recreation is already attached.
        if (getFragmentManager().findFragmentByTag("LOADING_TAG") == null) {
            DialogLoadingView.LoadingDialogBuilder<?> builder =
                    new DialogLoadingView.LoadingDialogBuilder<>()
                            .setDescription(getContext().getString(descriptionRes))
                            .setOkButtonVisibility(View.GONE)
                            .setStateKey("Installation/IssueResolution/UpdateConfiguration");
            DialogLoadingView dialog = builder.build();
            dialog.show(getFragmentManager(), "LOADING_TAG");
        }
    }

    /**
     * Code 2 calls the router's onHide and code 3 its onShowWithMode; any other code does nothing.
     */
    @Override public void onRemoved(int requestCode) {
        if (requestCode == 2) {
            issueNavigator.onHide(getFragmentManager());
        } else if(requestCode == 3) {
            issueNavigator.onShowWithMode(getFragmentManager());
        }
    }

    /**
     * Runs on view creation and again on every issue change, so it overwrites every view it
     * touches. The help link is visible only for activatable issues, but its click listener is set
     * either way. The mapper also decides whether cancel is hidden and sets the main button's
     * label.
     */
    public final void bindIssue(IssueResourceMapper mapper) {
        descriptionTextView.setText(mapper.getDetailsRes());
        issueImageView.setImageResource(mapper.getIconRes());
        tipTextView.setText(mapper.getTitleRes());
        if (mapper.isActivatable()) {
            issueLink.setVisibility(View.VISIBLE);
        } else {
            issueLink.setVisibility(View.GONE);
        }
        issueLink.setOnClickListener(view -> {
            recordEvent("WhatIsBandSteering");
            openUrl(getString(R.string.configResolverBandSteeringURLString));
        });
        setCancelHidden(mapper.isWarning());
        setOkText(getString(mapper.getButtonTitleRes()));
    }

    /**
     * A false result changes nothing and leaves any loading dialog showing.
     */
    public final void handleLoadResult(boolean result) {
        if (result) {
            dismissDialog("LOADING_TAG");
            if (issuePresenter.findUnresolvedIssue() != null) {
                issuePresenter.selectFirstUnresolved();
            } else {
                issueNavigator.openNextScreen(getFragmentManager());
            }
        }
    }

    @Override public void onCleared(int requestCode) {
        // Code 1 matches the tag given to the confirmation dialog, so that outcome restarts
        // resolution. Code 2, from the load error, calls resolveOrClose again.
        if (requestCode == 1) {
            issuePresenter.restartResolution();
        } else if (requestCode == 2) {
            issuePresenter.resolveOrClose();
        }
    }

    /**
     * Only RESOLVE shows the loading dialog; every other action dismisses it.
     */
    public final void handleStateChange(IssueDetailsViewModel.ResolutionAction state) {
        if (state == IssueDetailsViewModel.ResolutionAction.RESOLVE) {
            showLoadingDialog(R.string.txtActivityFixingConfiguration);
        } else {
            dismissDialog("LOADING_TAG");
        }
    }

    /**
     * Runs when the view model asks to close. The description, button text, confirm action and
     * tracking path all come from the current issue state, and the tag check keeps the dialog
     * single.
     */
    public final void showConfirmation(Void aVoid) {
        if (getFragmentManager().findFragmentByTag("CONFIRMATION_TAG") == null) {
            DialogView dialog = new DialogView.DialogViewBuilder<>()
                    .withDialogTag(1)
                    .withDescription(getString(issuePresenter.getIssueState().getMergeDetailsRes()))
                    .withOkButtonText(getString(issuePresenter.getIssueState().getMergeButtonTitleRes()))
                    .withOkAction(issuePresenter.getIssueState().getConfirmAction())
                    .withCancelButtonText(getString(R.string.Cancel))
                    .withCancelAction("Cancel")
                    .withTarget(this)
                    .withTag(issuePresenter.getMergeTrackingPath())
                    .build();
            dialog.show(getFragmentManager(), "CONFIRMATION_TAG");
        }
    }

    /**
     * 3 is the code that onRemoved routes to onShowWithMode.
     */
    @Override public int getDefaultRequestCode() {
        return 3;
    }
}
