/*
 * Builds a two-page contacts tab on SecondTabView: getTab1View supplies a VoipStargateContactsView
 * and getTab2View a VoipMobileContactsView. setCurrentPage also toggles the add action so it is
 * visible only on page index 0. createContactsTabView wraps a new instance in a BaseRequiredView,
 * and the four getters supply the button label resource ids and analytics strings for the two page
 * buttons.
 */
package com.dorvovex.internetbox.tabs.newdesign.phone;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipMobileContactsView;
import com.dorvovex.internetbox.views.voip.VoipStargateContactsView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class ContactsTabView extends SecondTabView
{
    public static BaseRequiredView createContactsTabView() {
        BaseRequiredView view = new BaseRequiredView(new ContactsTabView());
        return view;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        super.setCurrentPage(currentPage);
        // Only page index 0 shows the add action; every other index hides it.
        setAddActionVisible(currentPage == 0);
    }

    private void setAddActionVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring views keep
        // their positions when the page changes.
        findViewById(R.id.tab_action_add).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected AbstractViewSingleChildLayout getTab2View() {
        return new VoipMobileContactsView();
    }

    @Override
    protected AbstractViewSingleChildLayout getTab1View() {
        return new VoipStargateContactsView();
    }

    @Override
    public String getButton1AnalyticsText() {
        return AppHolder.getString(2131888280);
    }

    @Override
    public String getButton2AnalyticsText() {
        return AppHolder.getString(2131888470);
    }

    @Override
    public int getButton1Text() {
        return 2131886868;
    }

    @Override
    public int getButton2Text() {
        return 2131887615;
    }
}
