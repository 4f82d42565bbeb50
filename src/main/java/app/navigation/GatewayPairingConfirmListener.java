package app.navigation;

import com.dorvovex.internetbox.R;

import d.b.a.m;
import app.ui.DialogFactory;

public class GatewayPairingConfirmListener extends m.b_2 {

    public final NavigationManager manager;

    public GatewayPairingConfirmListener(NavigationManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void d(final m dialog) {
        DialogFactory.showConfirmDialog(R.string.AnotherGatwayPairingConfirmation, R.string.Continue);
    }
}
