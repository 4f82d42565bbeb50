/*
 * Routes the CalteTix screen to the screens around it. It shows CalteTixView in the parent
 * container and forwards to the issue-details, information-popup and SysaVel coordinators supplied
 * at construction. Navigation to issue details and to SysaVel both pass addBoxClassName to those
 * coordinators, while the information popup needs only the Activity.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import java.util.ArrayList;

public class CalteTixCoordinator extends MainCoordinator {

    /**
     * Holds AddBoxCoordinator's class name, not AddBoxView's. This exact string is what the
     * issue-details and SysaVel coordinators receive.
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
        CalteTixView fragment = new CalteTixView();
        // The last-fragment argument is null here, unlike the other navigation calls, which pass
        // addBoxClassName.
        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }

    void showIssueDetails(FragmentManager fragmentManager, ArrayList<Issue> issues) {
        // The whole issue list goes into the Bundle, not a single issue. The receiving screen must
        // read it back under the same "ISSUE_KEY" string.
        Bundle chosenIssue = new Bundle();
        chosenIssue.putParcelableArrayList("ISSUE_KEY", issues);

        issueDetailsCoordinator.show(fragmentManager, chosenIssue, addBoxClassName);
    }

    void showInformation(Activity activity) {
        // Delegates entirely, and only an Activity is needed, because the popup is started as an
        // activity rather than added as a fragment.
        informationCoordinator.showPopup(activity);
    }

    void showSysaVel(FragmentManager fragmentManager) {
        sysaVelCoordinator.showSysaVelFragment(fragmentManager, addBoxClassName);
    }
}
