/*
 * Coordinator for the preparation screen. show places a new PrileNoView into the R.id.parent
 * container through the shared PopRender and passes the caller's tracking state along. The next
 * step is forwarded to the injected VeldeLorCoordinator. showLoading is narrowed to a call of the
 * render's executePending.
 */
package nl.symevan.homengti.internal.prileno;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.veldelor.VeldeLorCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PrileNoCoordinator extends MainCoordinator {

    private final VeldeLorCoordinator veldeLorCoordinator;

    public PrileNoCoordinator(PopRender render, VeldeLorCoordinator veldeLorCoordinator) {
        super(render);
        this.veldeLorCoordinator = veldeLorCoordinator;
    }

    public void show(FragmentManager fragmentManager, String trackingState) {
        PrileNoView view = new PrileNoView();
        getRender().showFragment(view, fragmentManager, R.id.parent, trackingState);
    }

    void showVeldeLor(FragmentManager fragmentManager) {
        veldeLorCoordinator.showVeldeLor(fragmentManager);
    }

    @Override
    public void showLoading(FragmentManager fragmentManager) {
        // Only the render's pending work is run here, and no new fragment is shown, unlike the
        // MainCoordinator version this replaces.
        getRender().executePending(fragmentManager);
    }
}
