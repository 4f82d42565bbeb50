/*
 * Connection type choice step. The ok action stores CABLE_CONNECTION in the injected
 * NavigationState and shows direct connection. The action2 action stores WLAN_CONNECTION and shows
 * pairing. The base buildModel then adds the cancel handling to this builder.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.NavigationState;

import javax.inject.Inject;

public class BoosterConnectionTypeView extends BaseBoosterWizardView {

    @Inject
    public NavigationState connectionType;

    @Override
    public ActionButtonConfig.ActionButtonConfigBuilder createBuilder() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.boosterConnectionTypeVCTitle));
        builder.action2Text(getString(R.string.boosterConnectionTypeBtnTitleEthernet));
        builder.okText("Ethernet");
        builder.okListener(v -> {
            // The type is stored before the router is called, so it is already set when the next
            // screen is shown.
            connectionType.setConnectionType(NavigationState.ConnectionType.CABLE_CONNECTION);
            navigator.showDirectConnection(getFragmentManager());
        });
        builder.cancelText(getString(R.string.boosterConnectionTypeBtnTitleWLAN));
        builder.hint("Wlan");
        // The WLAN button text is set through cancelText, while this listener is attached to
        // action2; both differ from the ok button used for Ethernet.
        builder.action2Listener(v -> {
            connectionType.setConnectionType(NavigationState.ConnectionType.WLAN_CONNECTION);
            navigator.showPairing(getFragmentManager());
        });
        return builder;
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/ConnectionType";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_connection_type;
    }
}
