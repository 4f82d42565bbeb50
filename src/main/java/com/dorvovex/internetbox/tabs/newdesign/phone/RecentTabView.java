/*
 * Builds a two-page call history tab on SecondTabView in which both pages show a VoipHistoryView,
 * the first created with true and the second with false. createRecentTabView wraps a new instance
 * in a BaseRequiredView. Button labels come from string resources, while both analytics texts are
 * empty strings.
 */
package com.dorvovex.internetbox.tabs.newdesign.phone;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class RecentTabView extends SecondTabView {
    public static BaseRequiredView createRecentTabView() {
        return new BaseRequiredView(new RecentTabView());
    }

    @Override
    protected AbstractViewSingleChildLayout getTab1View() {
        return new VoipHistoryView(true);
    }

    @Override
    protected AbstractViewSingleChildLayout getTab2View() {
        return new VoipHistoryView(false);
    }

    @Override
    public String getButton1AnalyticsText() {
        return "";
    }

    @Override
    public int getButton1Text() {
        return R.string.recent_tab_button1_text;
    }

    @Override
    public String getButton2AnalyticsText() {
        return "";
    }

    @Override
    public int getButton2Text() {
        return R.string.recent_tab_button2_text;
    }
}
