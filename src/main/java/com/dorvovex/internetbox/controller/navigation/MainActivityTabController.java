/*
 * Moves the main navigation screen to the screen a NavigationLevel describes by walking up to
 * three nested tab layers. It selects the top tab in the current activity's child layout, then the
 * sub page inside the page now shown, then the detail page inside that. Each deeper step is posted
 * to the view's message queue, so it runs after the current call returns and the page just chosen
 * is in place. The walk stops at the first layer that is not a tab layout, and no state is kept
 * outside the views.
 */
package com.dorvovex.internetbox.controller.navigation;

import android.view.View;

import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class MainActivityTabController {
    /**
     * Example: PHONE_CONTACTS_SMARTPHONE (3, 1, 1) selects tab 3, then sub page 1 in that tab,
     * then detail page 1. LIVE (0, 0, 0) selects index 0 at each layer that exists.
     */
    public static void navigateToLevel(NavigationLevel navigationLevel) {
        // A null current activity or one of another type is skipped.
        Object currentActivity = AppHolder.getCurrentActivity();
        MainNavigationActivity activity = currentActivity instanceof MainNavigationActivity ? (MainNavigationActivity) currentActivity : null;
        if (activity != null) {
            AbstractViewSingleChildLayout viewLayout = activity.getChildLayout();
            if (viewLayout instanceof AbstractTabViewSingleChildLayout) {
                AbstractTabViewSingleChildLayout tabView = (AbstractTabViewSingleChildLayout) viewLayout;
                if (tabView instanceof MainTabView) {
                    ((MainTabView) viewLayout).setCurrentPage(navigationLevel.getTabIndex());
                }
                tabView.setCurrentPage(navigationLevel.getTabIndex());
                // Posting instead of calling directly lets the page change above take effect
                // before its active page is read.
                tabView.post(() -> navigateToSubLevel(tabView, navigationLevel));
            }
        }
    }

    private static void navigateToSubLevel(AbstractTabViewSingleChildLayout tabView, NavigationLevel navigationLevel) {
        // Null when the active page holds no tab layout, as for a tab without sub tabs; the detail
        // step is then skipped.
        AbstractTabViewSingleChildLayout subTabView = selectChildPage(tabView, navigationLevel.getSubIndex());
        if (subTabView != null) {
            subTabView.post(() -> navigateToSubSubLevel(subTabView, navigationLevel));
        }
    }

    private static void navigateToSubSubLevel(AbstractTabViewSingleChildLayout tabView, NavigationLevel navigationLevel) {
        selectChildPage(tabView, navigationLevel.getDetailIndex());
    }

    /**
     * A BaseRequiredView is a wrapper, so its inner layout is the real page. A null current page
     * yields null, which selectChildPage treats as having no tab layout.
     */
    private static View getActiveChildView(AbstractTabViewSingleChildLayout viewPager) {
        AbstractViewSingleChildLayout viewLayout = viewPager.getCurrentPage();
        if (viewLayout instanceof BaseRequiredView) {
            return ((BaseRequiredView) viewLayout).getChildLayout();
        }
        return viewLayout;
    }

    /**
     * Returns the inner tab layout it changed, so the caller can go one layer deeper, or null if
     * there is none.
     */
    private static AbstractTabViewSingleChildLayout selectChildPage(AbstractTabViewSingleChildLayout tabView, int pageNr) {
        View child = getActiveChildView(tabView);
        if (child instanceof AbstractTabViewSingleChildLayout) {
            AbstractTabViewSingleChildLayout tabView2 = (AbstractTabViewSingleChildLayout) child;
            tabView2.setCurrentPage(pageNr);
            return tabView2;
        }
        return null;
    }
}
