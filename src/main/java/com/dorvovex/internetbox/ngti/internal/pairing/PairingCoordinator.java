/*
 * Navigation entry for the pairing step. start puts a new PairingView into the container with id
 * parent, through the PopRender held by MainCoordinator. The package-private show methods let the
 * pairing screen open the SyviLix popup or the DalreDex and SyraVan screens by delegating to the
 * coordinators passed in.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PairingCoordinator extends MainCoordinator {

    /**
     * These coordinators are kept only for forwarding; this class holds no pairing state of its
     * own.
     */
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

    public void start(FragmentManager fragmentManager) {
        PairingView pairingView = new PairingView();
        getRender().addFragmentIfAbsent(pairingView, fragmentManager, com.dorvovex.internetbox.R.id.parent, null);
    }

    void showSyviLix(Activity activity) {
        syviLixCoordinator.showSyviLixPopup(activity);
    }

    void showDalreDex(FragmentManager fragmentManager) {
        dalreDexCoordinator.show(fragmentManager);
    }

    void showSyraVan(FragmentManager fragmentManager) {
        syraVanCoordinator.show(fragmentManager);
    }
}
