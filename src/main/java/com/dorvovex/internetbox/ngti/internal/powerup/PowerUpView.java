/*
 * Runs one setup screen: it inflates the power-up layout, fills its text and image from the
 * injected view model, and builds the button configuration whose listeners pass each tap to the
 * injected presenter. The two view fields are assigned from outside by PowerUpView_ViewBinding, so
 * they stay null until that binding runs and must be set before onViewCreated reads them. Labels
 * and the hint come from the view model, while hiding, LED info, details and re-showing all go
 * through the presenter.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.powerup.PowerUpPresenter;
import app.powerup.PowerUpViewModel;

import javax.inject.Inject;

public class PowerUpView extends BaseView {
    @Inject public PowerUpPresenter navigator;
    @Inject public PowerUpViewModel content;
    public TextView poweringUpText;
    public ImageView poweringUpImageView;

    @Override public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanPluginTipsVCTitle));
        builder.subtitle(getString(R.string.Cancel));
        // Each listener captures this fragment and calls getFragmentManager or getActivity only
        // when tapped, so it uses the values current at tap time.
        builder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        builder.contentDescription("Cancel");
        builder.cancelListener(view -> navigator.onHide(getFragmentManager()));
        builder.cancelText(getString(content.getSecondaryButtonTitle()));
        builder.action2Listener(view -> navigator.showLedInfo(getActivity()));
        builder.hint(content.getLedNotOkState());
        builder.action2Text(getString(content.getPrimaryButtonTitle()));
        builder.okListener(view -> navigator.showDetails(getFragmentManager()));
        builder.okText(content.getLedOkState());
        return builder.build();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_power_up, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        poweringUpText.setText(content.getDetailsTextRes());
        poweringUpImageView.setImageResource(content.getIconRes());
    }

    /**
     * contractState is not read; every removal makes the same navigator call.
     */
    @Override public void onRemoved(int contractState) {
        navigator.onShowWithMode(getFragmentManager());
    }

    @Override public String getScreenName() {
        return "WLANBoxInstallation/SwitchOn";
    }
}
