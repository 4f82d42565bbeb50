package d.l.a.t.b.pairingui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;

import app.dalredex.DalreDexScreen;
import app.navigation2.FragmentPopper;
import app.symevan.internal.NavigationPresenter;
import app.syravan.SyraVanRouter;
import app.syvilix.SyviLixNavigator;

/**
 * Navigation of the pairing step: opens the pairing screen and hands on to the pairing info
 * popup, the TV box step (WLAN box) or the installation complete step (WLAN expand).
 */
public class PairingController extends NavigationPresenter {

    public final SyviLixNavigator syviLixNavigator;
    public final DalreDexScreen dalreDexScreen;
    public final SyraVanRouter syraVanRouter;

    public PairingController(FragmentPopper fragmentPopper, SyviLixNavigator syviLixNavigator, DalreDexScreen dalreDexScreen, SyraVanRouter syraVanRouter) {
        super(fragmentPopper);
        this.syviLixNavigator = syviLixNavigator;
        this.dalreDexScreen = dalreDexScreen;
        this.syraVanRouter = syraVanRouter;
    }

    public void showPairingView(FragmentManager fragmentManager) {
        PairingView pairingView = new PairingView();
        getValue().addFragmentIfAbsent(pairingView, fragmentManager, R.id.parent, null);
    }

    public void startPairing(Activity activity) {
        syviLixNavigator.showInfo(activity);
    }

    public void showWlanPairingDialog(FragmentManager fragmentManager) {
        dalreDexScreen.showTvBox(fragmentManager);
    }

    public void showExpandPairingDialog(FragmentManager fragmentManager) {
        syraVanRouter.showSyraVan(fragmentManager);
    }

    /**
     * Back to the loading screen, where the installation starts again.
     */
    public void showErrorDialog(FragmentManager fragmentManager) {
        onShowWithMode(fragmentManager);
    }

    /**
     * Leaves the installation flow.
     */
    public void showCancelDialog(FragmentManager fragmentManager) {
        onShow(fragmentManager);
    }
}
