/*
 * A screen where the user picks one of two improvement types, built around the injected tracker
 * and navigator. buildModel wires two action buttons: each sends its NavigationState.ExpandMode to
 * tracker and then asks navigator to show a dialog. The cancel subtitle opens a confirmation
 * dialog keyed by a screen path. A text link records an event and opens information through
 * navigator. When another screen is removed with a result, onRemoved hands control back to
 * navigator.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.NavigationState;
import veldelor.VeldeLorPresenter;
import veldelor.VeldeLorViewModel;

import javax.inject.Inject;

public class VeldeLorView extends BaseView
{
    /**
     * Both injected fields are used only inside click listeners and callbacks, so injection must
     * finish before any of them can fire.
     */
    @Inject
    public VeldeLorViewModel tracker;

    @Inject
    public VeldeLorPresenter navigator;

    public TextView veldeLorLink;

    @Override
    public ActionButtonConfig buildModel() {
        final ActionButtonConfig.ActionButtonConfigBuilder actionButtonConfigBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(
                getString(R.string.wlanSelectImprovementTypeVCTitle));

        // The subtitle's dismissListener opens a confirmation first, whereas cancelListener calls
        // navigator.onHide directly.
        actionButtonConfigBuilder
                .subtitle(getString(R.string.Cancel))
                .dismissListener(v -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"))
                .contentDescription("Cancel")
                .cancelListener(v -> navigator.onHide(getFragmentManager()))

                .secondaryBackground(R.drawable.button_primary_background_selector)
                .secondaryTextColor(R.color.button_primary_text_selector)

                .cancelText(getString(R.string.wlanSelectImprovementTypeImproveConnectionTitle))
                .action2Listener(v -> {tracker.dispatchAction(NavigationState.ExpandMode.TVBOX_EXPAND);
                    // TVBOX_EXPAND is dispatched before the dialog is requested, so the tracker
                    // already holds the chosen mode when showDialog runs.
                    navigator.showDialog(getFragmentManager());})
                .hint("PairTV")

                .action2Text(getString(R.string.wlanSelectImprovementTypeExtendRangeTitle))
                .okListener(v -> {tracker.dispatchAction(NavigationState.ExpandMode.WLAN_EXPAND);
                    // Same order as the other button, but with WLAN_EXPAND.
                    navigator.showDialog(getFragmentManager());})
                .okText("ExtendWlan");

        return actionButtonConfigBuilder.build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extending_method, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // veldeLorLink must be bound once super.onViewCreated returns. The event is
        // recorded before navigating away.
        veldeLorLink.setOnClickListener(v -> {
            recordEvent("WhatsTheDifference");
            navigator.showInformation(getActivity());
        });
    }

    @Override
    public void onRemoved(final int requestCode) {
        // The request code is ignored, so every removal result leads to the same navigator call.
        navigator.onShowWithMode(getFragmentManager());
    }

    @Override
    public String getScreenName() {
        // Fixed screen name string returned for this screen.
        return "WLANBoxInstallation/UseCase";
    }
}
