/*
 * Two-tab contacts screen: the first tab, labelled InternetBoxData, shows VoipStargateContactsView
 * and the second, labelled Smartphone, shows VoipMobileContactsView. createView wraps the layout
 * in a BaseRequiredView; RequirementsFactory gives this class a single ConnectedRequirement tile.
 * Switching pages also toggles the add button.
 */
package app.devices.tabs;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipMobileContactsView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.ui.content.VoipStargateContactsView;
import ui.tabs.TwoTabLayout;

public class ContactsTabsView extends TwoTabLayout {

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new ContactsTabsView());
    }

    @Override
    public AbstractViewSingleChildLayout getTab1View() {
        return new VoipStargateContactsView();
    }

    @Override
    public AbstractViewSingleChildLayout getTab2View() {
        return new VoipMobileContactsView();
    }

    @Override
    public int getButton1Text() {
        return R.string.InternetBoxData;
    }

    @Override
    public int getButton2Text() {
        return R.string.Smartphone;
    }

    @Override
    public String getButton1AnalyticsText() {
        return AppHolder.getString(R.string.analytics_InternetBox);
    }

    @Override
    public String getButton2AnalyticsText() {
        return AppHolder.getString(R.string.analytics_Smartphone);
    }

    @Override
    public void setCurrentPage(int position) {
        super.setCurrentPage(position);
        // The add action is offered only on the first tab (position 0); on the smartphone tab it
        // is hidden.
        setAddButtonVisible(position == 0);
    }

    public final void setAddButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so the tab header does not shift
        // when switching pages. The layout must contain tab_action_add, or findViewById returns
        // null and this throws.
        findViewById(R.id.tab_action_add).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
