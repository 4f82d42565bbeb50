/*
 * Fragment screen for the placement tips step of the wireless box installation. It shows a tips
 * text taken from the view model and a button bar whose Next action goes to details or settings
 * depending on the cable-connection flag. The cancel action and the back press make the same
 * navigator call, so both lead to the same place.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import app.symevan.internal.ActionButtonConfig;

import app.sysavel.SysaVelViewModel;
import app.sysavel.SysaVelPresenter;

import javax.inject.Inject;

public class SysaVelView extends BaseView {

    public TextView sysaVelText;
    @Inject public SysaVelViewModel tipsPresenter;
    @Inject public SysaVelPresenter sysaVelNavigator;

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/Placement";
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder buttonBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanPlacementTipsVCTitle));

        buttonBuilder.subtitle(getString(R.string.Cancel));
        buttonBuilder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        buttonBuilder.contentDescription("Cancel");
        // Same call as handleBackPress, so cancel and back behave alike.
        buttonBuilder.cancelListener(view -> sysaVelNavigator.onShow(getFragmentManager()));

        buttonBuilder.action2Text(getString(R.string.Next));
        buttonBuilder.okText("Continue");
        buttonBuilder.okListener(view -> onContinueClicked());

        return buttonBuilder.build();
    }

    public final void onContinueClicked() {
        // A cable connection goes to showDetails, and any other case goes to showSettings.
        if (tipsPresenter.isCableConnection()) {
            sysaVelNavigator.showDetails(getFragmentManager());
        } else {
            sysaVelNavigator.showSettings(getFragmentManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placing_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // sysaVelText must be bound before this. The view model supplies a string resource id.
        sysaVelText.setText(tipsPresenter.getTipsTextRes());
    }

    @Override
    public boolean handleBackPress() {
        sysaVelNavigator.onShow(getFragmentManager());
        // Returns true after the navigator call, reporting the back press as handled.
        return true;
    }

    @Override
    public void onRemoved(int requestCode) {
        // Ignores requestCode: any removal triggers onShowWithMode.
        sysaVelNavigator.onShowWithMode(getFragmentManager());
    }
}
