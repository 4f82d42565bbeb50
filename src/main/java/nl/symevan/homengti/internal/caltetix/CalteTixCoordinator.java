/*
 * Routes navigation out of the connection-type screen. It shows CalteTixView through PopRender and
 * hands later steps to three child coordinators: issue details, information and SysaVel. The
 * issue-details and SysaVel calls both pass addBoxClassName, the fully qualified name of
 * AddBoxCoordinator, to those coordinators. CalteTixView calls the package-private methods after
 * the user acts or a load finishes.
 */
package nl.symevan.homengti.internal.caltetix;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsCoordinator;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.sysavel.SysaVelCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class CalteTixCoordinator extends MainCoordinator {

    /**
     * Holds the fully qualified name nl.symevan.homengti.internal.addbox.AddBoxCoordinator. It is
     * computed once, when the class loads.
     */
    public static final String addBoxClassName = AddBoxCoordinator.class.getName();

    private final IssueDetailsCoordinator issueDetailsCoordinator;
    private final CalteTixInformationCoordinator informationCoordinator;
    private final SysaVelCoordinator sysaVelCoordinator;

    public CalteTixCoordinator(PopRender render,
                                   IssueDetailsCoordinator issueDetailsCoordinator,
                                   CalteTixInformationCoordinator informationCoordinator,
                                   SysaVelCoordinator sysaVelCoordinator) {
        super(render);
        this.issueDetailsCoordinator = issueDetailsCoordinator;
        this.informationCoordinator = informationCoordinator;
        this.sysaVelCoordinator = sysaVelCoordinator;
    }

    public void showCalteTix(FragmentManager fragmentManager) {
        CalteTixView calteTixView = new CalteTixView();
        getRender().showFragment(calteTixView, fragmentManager, R.id.parent, null);
    }

    void showIssueDetails(FragmentManager fragmentManager, ArrayList<Issue> issues) {
        // Issues travel as a parcelable list under the ISSUE_KEY bundle key, so the receiving
        // screen must read that same key.
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("ISSUE_KEY", issues);
        issueDetailsCoordinator.showIssueDetails(fragmentManager, arguments, addBoxClassName);
    }

    void showInformation(Activity activity) {
        informationCoordinator.show(activity);
    }

    void showSysaVel(FragmentManager fragmentManager) {
        // The same class-name string as in showIssueDetails is handed on here, so both routes give
        // their coordinator identical input.
        sysaVelCoordinator.showSysaVelWithTitle(fragmentManager, addBoxClassName);
    }
}
