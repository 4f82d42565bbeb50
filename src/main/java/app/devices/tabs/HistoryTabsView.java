/*
 * Two-tab call history screen: both tabs are VoipHistoryView, built with true for the tab labelled
 * All and false for the tab labelled Missed. createView wraps it in a BaseRequiredView, and
 * RequirementsFactory gives it a single ConnectedRequirement tile.
 */
package app.devices.tabs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import ui.tabs.TwoTabLayout;

public class HistoryTabsView extends TwoTabLayout {

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new HistoryTabsView());
    }

    @Override
    public AbstractViewSingleChildLayout getTab1View() {
        return new VoipHistoryView(true);
    }

    @Override
    public AbstractViewSingleChildLayout getTab2View() {
        return new VoipHistoryView(false);
    }

    @Override
    public int getButton1Text() {
        return R.string.All;
    }

    @Override
    public int getButton2Text() {
        return R.string.Missed;
    }

    @Override
    public String getButton1AnalyticsText() {
        // Both analytics labels are empty strings, unlike the contacts tabs, which pass localized
        // labels.
        return "";
    }

    @Override
    public String getButton2AnalyticsText() {
        return "";
    }
}
