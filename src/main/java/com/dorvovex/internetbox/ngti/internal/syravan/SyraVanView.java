/*
 * Shows the final installation screen with a help link and, when the view model carries a message,
 * the device name with a tappable row to change it. The done button sends the router to
 * onShowWithMode. A cancel listener and base back handling exist only when isTvBoxExpand is true,
 * so otherwise the back key is swallowed.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.syravan.SyraVanRouter;
import app.syravan.SyraVanViewModel;

import javax.inject.Inject;

public class SyraVanView extends BaseView {

    @Inject public SyraVanViewModel installationState;
    @Inject public SyraVanRouter installationNavigator;

    public TextView syraVanLink;
    public TextView deviceName;
    public TextView deviceNameTitle;
    public LinearLayout changeNameLayout;

    @Override public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanSyraVanVCTitle));
        builder.action2Text(getString(R.string.txtDone));
        builder.okListener(view -> installationNavigator.onShowWithMode(getFragmentManager()));
        builder.okText("Done");
        // Without this flag, no cancel listener is registered on the bar.
        if (installationState.isTvBoxExpand()) {
            builder.cancelListener(view -> installationNavigator.onHide(getFragmentManager()));
        }
        return builder.build();
    }

    @Override public String getScreenName() {
        return "WLANBoxInstallation/SyraVan";
    }

    /**
     * With the flag false, the method returns true and back does nothing; with it true, the base
     * class decides.
     */
    @Override public boolean handleBackPress() {
        return !installationState.isTvBoxExpand() || super.handleBackPress();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_complete, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceNameTitle.setText(R.string.Name);
        // Records a HelpLink event before opening the URL, so each tap is tracked even if no
        // browser handles it.
        syraVanLink.setOnClickListener(v -> {
            recordEvent("HelpLink");
            openUrl(getString(R.string.wlanBoxInfoURLString));
        });
        // The name row is visible only when a message exists. Tapping it passes that same message
        // to the router, and the message's name fills the name text.
        if (installationState.hasMessage()) {
            changeNameLayout.setVisibility(View.VISIBLE);
            changeNameLayout.setOnClickListener(view1 -> {
                recordEvent("ChangeName");
                installationNavigator.trackChangeName(getFragmentManager(), installationState.getMessage());
            });
            deviceName.setText(installationState.getMessage().getName());
        } else {
            changeNameLayout.setVisibility(View.GONE);
        }
    }
}
