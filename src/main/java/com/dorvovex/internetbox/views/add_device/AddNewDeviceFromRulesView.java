/*
 * A wizard step that shows one rule requirement for a device, with an icon, a text, a next button
 * that continues the wizard and a second button that opens a web link. populateViews, called from
 * onCreateView, fills the views from the listener's device type and stores linkStringId.
 * cancelButtonClicked resolves that id to a URL and opens it, so it relies on populateViews having
 * run first.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.NavigationUtils;

public class AddNewDeviceFromRulesView extends BaseAddDeviceView {

    /**
     * String resource id of the link opened by cancelButtonClicked; it stays zero unless
     * populateViews matched a device type.
     */
    public int linkStringId;
    public ImageView iconView;
    public TextView text1;
    public AppCompatButton nextButton;
    public AppCompatButton cancelButton;

    public AddNewDeviceFromRulesView(Listener listener) {
        super(listener);
    }

    public static BaseRequiredView create(Listener listener) {
        return new BaseRequiredView(new AddNewDeviceFromRulesView(listener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_new_device_from_rules;
    }

    @Override
    public int getAnalyticsNameId() {
        return R.string.analytics_Discover;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        populateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackStepNavigation();
    }

    public final void populateViews() {
        int text1Res = 0;
        int btnNextStringRes = 0;
        int btnCancelRes = 0;
        int icon = 0;

        // Only GIGASET has a case. Any other type leaves the icon, all three text ids and
        // linkStringId at zero.
        switch (listener.getDeviceType()) {
            case GIGASET:
                icon = R.drawable.icon_home_gigaset_small;
                text1Res = R.string.GigasetAlarmRuleRequirements;
                btnNextStringRes = R.string.AddGigaset;
                btnCancelRes = R.string.LearnMore;
                linkStringId = R.string.DiscoverGigasetLink;
                break;
        }

        iconView.setImageResource(icon);
        text1.setText(text1Res);
        nextButton.setText(btnNextStringRes);
        // The next button goes back to the wizard through the listener; the second button is
        // handled by cancelButtonClicked instead of a listener set here.
        nextButton.setOnClickListener(v -> listener.nextButtonClicked());
        cancelButton.setText(btnCancelRes);
    }

    @Override
    public void cancelButtonClicked() {
        // The link resource is turned into a URL string only at click time, using the id stored by
        // populateViews.
        NavigationUtils.openUrl(AppHolder.getString(linkStringId));
    }
}
