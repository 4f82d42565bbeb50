/*
 * Navigation for the issue details screen. showIssueDetails puts an IssueDetailsView fragment with
 * the caller's bundle into the R.id.parent container, tagged with the issue key. dismissSysaVel
 * hands over to the SysaVelCoordinator given at construction.
 */
package nl.symevan.homengti.internal.issuedetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.sysavel.SysaVelCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class IssueDetailsCoordinator extends MainCoordinator {
    private final SysaVelCoordinator sysaVelCoordinator;

    public IssueDetailsCoordinator(PopRender render, SysaVelCoordinator sysaVelCoordinator) {
        super(render);
        this.sysaVelCoordinator = sysaVelCoordinator;
    }

    public void showIssueDetails(FragmentManager fragmentManager, Bundle data, String issueKey) {
        IssueDetailsView fragment = new IssueDetailsView();
        // The bundle must hold the parcelable list under "ISSUE_KEY", because IssueDetailsModule
        // reads it there to build the presenter.
        fragment.setArguments(data);

        getRender().showFragment(fragment, fragmentManager, R.id.parent, issueKey);
    }

    void dismissSysaVel(FragmentManager fragmentManager) {
        sysaVelCoordinator.showSysaVel(fragmentManager);
    }
}
