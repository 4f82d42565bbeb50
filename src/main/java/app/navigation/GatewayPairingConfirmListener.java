/*
 * Dialog button callback that NavigationManager attaches to its gateway pairing question. Pressing
 * the positive button opens a further confirmation dialog through DialogFactory, and the other
 * buttons keep the base callback's behavior.
 */
package app.navigation;

import com.dorvovex.internetbox.R;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.DialogFactory;

public class GatewayPairingConfirmListener extends MaterialDialog.ButtonCallback {

    public final NavigationManager manager;

    public GatewayPairingConfirmListener(NavigationManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onPositive(final MaterialDialog dialog) {
        DialogFactory.showConfirmDialog(R.string.AnotherGatwayPairingConfirmation, R.string.Continue);
    }
}
