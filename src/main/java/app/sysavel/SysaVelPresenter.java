/*
 * Routes actions from the placement tips screen: details open the IxteRel screen, settings open
 * the connection test screen, and tips add a SysaVelView fragment into R.id.parent with optional
 * text. All fragment work goes through the navigator returned by the inherited getValue().
 */
package app.sysavel;

import androidx.fragment.app.FragmentManager;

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
    /**
     * Although named dialogNavigator, this field holds the ConnectionTestRouter that showSettings
     * uses.
     */
    public final ConnectionTestRouter dialogNavigator;


    public SysaVelPresenter(FragmentPopper popper, IxteRelRouter connectRouter, ConnectionTestRouter testRouter)
    {
        super(popper);
        this.navigator = connectRouter;
        this.dialogNavigator = testRouter;
    }

    public void showTips(FragmentManager ct, String text) {
        SysaVelView fragment = new SysaVelView();
        // The text argument is passed unchanged to addFragmentIfAbsent, and showTipsWithoutText
        // reaches this method with null.
        getValue().addFragmentIfAbsent(fragment, ct, R.id.parent, text);
    }

    public void showDetails(FragmentManager ct) {
        navigator.showIxteRelScreen(ct);
    }

    public void showSettings(FragmentManager ct) {
        dialogNavigator.showConnectionTestScreen(ct);
    }

    public void showTipsWithoutText(FragmentManager ct) {
        showTips(ct, null);
    }

    /**
     * Pops the back stack by CalteTixPresenter.addBoxTag each time this screen is shown.
     */
    @Override
    public void onShow(FragmentManager ct) {
        getValue().popBackStack(ct, CalteTixPresenter.addBoxTag);
    }
}
