/*
 * Navigates to the issue details screen and onward. showIssueDetails attaches a new
 * IssueDetailsView, with the given bundle as its arguments, to the parent container, and
 * openNextScreen hands control to the SysaVel presenter.
 */
package app.issuedetails;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import app.symevan.internal.NavigationPresenter;
import app.sysavel.SysaVelPresenter;
import app.navigation2.FragmentPopper;

public class IssueDetailsRouter extends NavigationPresenter {

    public final SysaVelPresenter navigator;

    public IssueDetailsRouter(FragmentPopper navigationState, SysaVelPresenter navigator) {
        super(navigationState);
        this.navigator = navigator;
    }

    public void showIssueDetails(FragmentManager fragmentManager, Bundle issueBundle, String nextScreen) {
        Fragment issueDetailsView = new IssueDetailsView();
        issueDetailsView.setArguments(issueBundle);
        // getValue comes from NavigationPresenter; the fragment is added only if absent, and
        // nextScreen is passed through as the last argument.
        getValue().addFragmentIfAbsent(issueDetailsView, fragmentManager, R.id.parent, nextScreen);
    }


    public void openNextScreen(FragmentManager fragmentManager) {
        navigator.showTipsWithoutText(fragmentManager);
    }
}
