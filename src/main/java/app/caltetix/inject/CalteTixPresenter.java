/*
 * Navigation presenter for the CalteTix screen. It adds CalteTixView to R.id.parent, opens issue
 * details with a bundled list of issues, shows tips dialogs and starts the information flow
 * through an Activity. Issue details and tips both use the AddBoxPresenter class name as their
 * tag, so they share one tag value.
 */
package app.caltetix.inject;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;

import app.addbox.inject.AddBoxPresenter;
import app.issuedetails.IssueDetailsRouter;
import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.caltetix.information.CalteTixInformationNavigator;
import app.sysavel.SysaVelPresenter;

import java.util.ArrayList;

public class CalteTixPresenter extends NavigationPresenter {

    public static final String addBoxTag = AddBoxPresenter.class.getName();

    public final SysaVelPresenter dialogs;
    public final CalteTixInformationNavigator flow;
    public final IssueDetailsRouter router;

    public CalteTixPresenter(FragmentPopper fragmentPopper, IssueDetailsRouter router,
                                 CalteTixInformationNavigator flow, SysaVelPresenter dialogs) {
        super(fragmentPopper);
        this.router = router;
        this.flow = flow;
        this.dialogs = dialogs;
    }

    public void showIssues(FragmentManager fragmentManager, ArrayList<Issue> issues) {
        Bundle issue = new Bundle();
        // The list is stored under "ISSUE_KEY", and the receiving screen has to read that same key
        // to find it.
        issue.putParcelableArrayList("ISSUE_KEY", issues);
        router.showIssueDetails(fragmentManager, issue, addBoxTag);
    }

    public void showDialog(FragmentManager fragmentManager) {
        dialogs.showTips(fragmentManager, addBoxTag);
    }

    public void showCalteTixView(FragmentManager fragmentManager) {
        CalteTixView calteTixView = new CalteTixView();
        // Each call creates a new CalteTixView and passes a null tag before addFragmentIfAbsent is
        // asked to add it.
        getValue().addFragmentIfAbsent(calteTixView, fragmentManager, R.id.parent, null);
    }

    public void startFlow(Activity activity) {
        // Unlike the other methods, this one needs an Activity rather than a FragmentManager.
        flow.openInformation(activity);
    }
}
