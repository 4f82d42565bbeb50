/*
 * Switches the main navigation screen to a MainTab, which is given as up to three levels: section,
 * position and sub-position. Each deeper level is set in a post to the level above, because a
 * nested tab layout only exists after its parent page is shown. The chain stops at the first page
 * that is not itself a tab layout.
 */
package app.navigation;

import android.view.View;

import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SingleChildActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class TabPageNavigator {

    public static void navigateToPage(MainTab tab) {
        navigateToPageAnimated(tab, true);
    }

    /**
     * Does nothing unless the current activity is the main navigation screen with a tabbed child
     * layout.
     */
    public static void navigateToPageAnimated(MainTab tab, boolean animated) {

        Object currentActivity = AppHolder.getCurrentActivity();
        SingleChildActivity activity = currentActivity instanceof MainNavigationActivity ? (MainNavigationActivity) currentActivity : null;
        if (activity != null) {
            AbstractViewSingleChildLayout childLayout = activity.getChildLayout();
            if (childLayout instanceof AbstractTabViewSingleChildLayout) {
                AbstractTabViewSingleChildLayout tabLayout = (AbstractTabViewSingleChildLayout) childLayout;

                tabLayout.setCurrentPage(tab.getSection(), animated);

                // nested pages exist only after the parent page has been laid out
                tabLayout.post(() -> {
                    AbstractTabViewSingleChildLayout nestedTab = setNestedPage(tabLayout, tab.getPosition(), animated);

                    if (nestedTab != null) {
                        // A second post waits for the nested layout to show its page before the
                        // sub-position is applied.
                        nestedTab.post(() -> {
                            setNestedPage(nestedTab, tab.getSubPosition(), animated);
                        });
                    }

                });
            }
        }

    }

    /**
     * Pages wrapped in a BaseRequiredView are unwrapped to their child layout so that a nested tab
     * layout inside them can be found.
     */
    public static View getCurrentPageView(final AbstractTabViewSingleChildLayout tabLayout) {
        View currentTab = tabLayout.getCurrentPage();
        if (currentTab instanceof BaseRequiredView) {
            currentTab = ((BaseRequiredView) currentTab).getChildLayout();
        }
        return currentTab;
    }

    /**
     * Returns the nested layout it switched so the caller can go one level deeper, or null when
     * the current page has no tabs.
     */
    public static AbstractTabViewSingleChildLayout setNestedPage(final AbstractTabViewSingleChildLayout tabLayout, int subPosition, boolean animated) {

        View currentTabPage = getCurrentPageView(tabLayout);

        if (currentTabPage instanceof AbstractTabViewSingleChildLayout) {
            AbstractTabViewSingleChildLayout nestedTab = (AbstractTabViewSingleChildLayout) currentTabPage;
            nestedTab.setCurrentPage(subPosition, animated);

            return nestedTab;
        }

        return null;

    }
}
