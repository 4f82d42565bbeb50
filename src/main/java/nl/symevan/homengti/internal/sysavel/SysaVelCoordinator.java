/*
 * Drives navigation around SysaVelView on a PopRender. It shows that view as a fragment and pops
 * back to the add-box entry for back actions. It also forwards the two possible next steps to
 * IxteRelCoordinator or ConnectionTestCoordinator. SysaVelView calls these methods from its
 * buttons and chooses between showIxteRel and showConnectionTest by connection type.
 */
package nl.symevan.homengti.internal.sysavel;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.caltetix.CalteTixCoordinator;
import nl.symevan.homengti.internal.ixterel.IxteRelCoordinator;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class SysaVelCoordinator extends MainCoordinator {

    /**
     * Both coordinators are supplied at construction and used only to forward the next step.
     */
    private final IxteRelCoordinator ixteRelCoordinator;
    private final ConnectionTestCoordinator connectionTestCoordinator;

    public SysaVelCoordinator(final PopRender render,
                                  final IxteRelCoordinator ixteRelCoordinator,
                                  final ConnectionTestCoordinator connectionTestCoordinator) {
        super(render);
        this.ixteRelCoordinator = ixteRelCoordinator;
        this.connectionTestCoordinator = connectionTestCoordinator;
    }

    /**
     * Same as showSysaVelWithTitle with a null title.
     */
    public void showSysaVel(final FragmentManager fragmentManager) {
        showSysaVelWithTitle(fragmentManager, null);
    }

    public void showSysaVelWithTitle(final FragmentManager fragmentManager, final String title) {
        // A new SysaVelView is built on every call, and showFragment places it in the container
        // with id parent; title may be null when the call comes from showSysaVel.
        final SysaVelView view = new SysaVelView();
        getRender().showFragment(view, fragmentManager, nl.symevan.homengti.R.id.parent, title);
    }

    /**
     * Pops the back stack to the add-box entry named by CalteTixCoordinator.addBoxClassName.
     */
    @Override
    public void showContent(final FragmentManager fragmentManager) {
        getRender().popFragment(fragmentManager, CalteTixCoordinator.addBoxClassName);
    }

    /**
     * These are package-private, so only callers in this package, such as
     * SysaVelView.navigateNext, reach the next steps.
     */
    void showIxteRel(final FragmentManager fragmentManager) {
        ixteRelCoordinator.showIxteRel(fragmentManager);
    }

    void showConnectionTest(final FragmentManager fragmentManager) {
        connectionTestCoordinator.show(fragmentManager);
    }
}
