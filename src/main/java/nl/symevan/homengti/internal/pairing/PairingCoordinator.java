/*
 * Navigation entry for the pairing screen. It places a new PairingView in the R.id.parent
 * container through the inherited render. It also gives PairingView routes to the SyviLix,
 * DalreDex and SyraVan flows by delegating to the coordinators injected for them. The showContent
 * and showLoading calls made by PairingView come from MainCoordinator, because this class does not
 * declare them.
 */
package nl.symevan.homengti.internal.pairing;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.dalredex.DalreDexCoordinator;
import nl.symevan.homengti.internal.syravan.SyraVanCoordinator;
import nl.symevan.homengti.internal.pairing.syvilix.SyviLixCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PairingCoordinator extends MainCoordinator {
    private final SyviLixCoordinator syviLixCoordinator;
    private final DalreDexCoordinator dalreDexCoordinator;
    private final SyraVanCoordinator syraVanCoordinator;

    public PairingCoordinator(PopRender render,
                              SyviLixCoordinator syviLixCoordinator,
                              DalreDexCoordinator dalreDexCoordinator,
                              SyraVanCoordinator syraVanCoordinator) {
        super(render);
        this.syviLixCoordinator = syviLixCoordinator;
        this.dalreDexCoordinator = dalreDexCoordinator;
        this.syraVanCoordinator = syraVanCoordinator;
    }

    /**
     * A fresh view is created on every call, so no pairing view state carries over from an earlier
     * display.
     */
    public void showPairing(FragmentManager fm) {
        PairingView view = new PairingView();
        getRender().showFragment(view, fm, R.id.parent, null);
    }

    /**
     * Takes an Activity rather than a FragmentManager because that is what the SyviLix
     * coordinator's entry point requires.
     */
    void showSyviLix(Activity activity) {
        syviLixCoordinator.showSyviLix(activity);
    }

    void showDalreDex(FragmentManager fm) {
        dalreDexCoordinator.show(fm);
    }

    void showSyraVan(FragmentManager fm) {
        syraVanCoordinator.show(fm);
    }
}
