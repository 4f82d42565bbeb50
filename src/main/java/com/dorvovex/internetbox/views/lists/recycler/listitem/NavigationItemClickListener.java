/*
 * Click handler for list rows. On each click it may report a tracking action and then may switch
 * the main tab navigation to a stored level. Either constructor argument may be null, which skips
 * only that step.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem;

import android.view.View;

import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public class NavigationItemClickListener implements View.OnClickListener {

    private NavigationLevel navigationLevel;
    private String trackingAction;

    public NavigationItemClickListener(NavigationLevel navigationLevel, String trackingAction) {
        this.navigationLevel = navigationLevel;
        this.trackingAction = trackingAction;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before navigation, so the action is recorded even when no level is set.
        if (trackingAction != null) {
            TrackingHelper.trackAction(trackingAction);
        }
        if (navigationLevel != null) {
            MainActivityTabController.navigateToLevel(navigationLevel);
        }
    }
}
