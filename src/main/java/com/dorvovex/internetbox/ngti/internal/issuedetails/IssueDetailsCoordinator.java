/*
 * Shows the issue-details screen: it wraps the caller's argument bundle in a new IssueDetailsView
 * fragment and adds it to the parent container through the inherited render. Moving on to the
 * SysaVel screen is passed straight to the SysaVelCoordinator given at construction.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class IssueDetailsCoordinator extends MainCoordinator {
    private final SysaVelCoordinator sysaVelCoordinator;

    public IssueDetailsCoordinator(PopRender render, SysaVelCoordinator sysaVelCoordinator) {
        super(render);
        this.sysaVelCoordinator = sysaVelCoordinator;
    }

    public void show(FragmentManager fragmentManager, Bundle args, String trackingTag) {
        IssueDetailsView fragment = new IssueDetailsView();
        // The arguments must be set before the fragment is handed over, because IssueDetailsModule
        // reads the issue list from them under ISSUE_KEY when it builds the presenter.
        fragment.setArguments(args);
        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.parent, trackingTag);
    }

    void showSysaVel(FragmentManager fragmentManager) {
        sysaVelCoordinator.showSysaVel(fragmentManager);
    }
}
