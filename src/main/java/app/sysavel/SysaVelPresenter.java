package app.sysavel;

import b.n.a.k_2;

import app.symevan.internal.NavigationPresenter;
import app.caltetix.inject.CalteTixPresenter;
import app.ixterel.IxteRelRouter;
import app.connectiontest.ConnectionTestRouter;
import app.navigation2.FragmentPopper;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

public class SysaVelPresenter extends NavigationPresenter
{

    public final IxteRelRouter navigator;
    public final ConnectionTestRouter dialogNavigator;


    /**
     * connectRouter backs showDetails and testRouter backs showSettings.
     */
    public SysaVelPresenter(FragmentPopper popper, IxteRelRouter connectRouter, ConnectionTestRouter testRouter)
    {
        super(popper);
        this.navigator = connectRouter;
        this.dialogNavigator = testRouter;
    }

    /**
     * text may be null, as from showTipsWithoutText; a new view is created on every call.
     */
    public void showTips(k_2 ct, String text) {
        SysaVelView fragment = new SysaVelView();
        getNavigation().addFragmentIfAbsent(fragment, ct, R.id.parent, text);
    }

    public void showDetails(k_2 ct) {
        navigator.showIxteRelScreen(ct);
    }

    public void showSettings(k_2 ct) {
        dialogNavigator.showConnectionTestScreen(ct);
    }

    public void showTipsWithoutText(k_2 ct) {
        showTips(ct, null);
    }

    /**
     * Pops the back stack by CalteTixPresenter.addBoxTag each time this screen is shown.
     */
    @Override
    public void onShow(k_2 ct) {
        getNavigation().popBackStack(ct, CalteTixPresenter.addBoxTag);
    }
}
