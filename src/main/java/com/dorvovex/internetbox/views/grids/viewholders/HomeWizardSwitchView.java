/*
 * Binds a wizard row that has a title and an ExSwitch to a HomeWizardSwitchItem. bindView sets the
 * switch from the item's state. onCheckChanged writes a new state back to the item and may notify
 * the item's listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardSwitchItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class HomeWizardSwitchView extends AbstractRecyclerItemView {
    public TextView title;
    public ExSwitch exSwitch;
    public View parent;

    public HomeWizardSwitchItem item;

    public HomeWizardSwitchView(View parent) {
        super(parent);
    }

    public static HomeWizardSwitchView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_switch, parent, false);
        return new HomeWizardSwitchView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        this.item = (HomeWizardSwitchItem) item;
        title.setText(this.item.getTitle());
        exSwitch.setChecked(this.item.isOn(), false);
    }

    public void onCheckChanged(boolean checked) {
        // The item is updated before any check, so it keeps the new state even when the listener
        // is null or isReadyToSendAnalytics returns false. In those cases the change is stored but
        // not reported.
        item.setOn(checked);
        if (item.getCheckedChangeListener() != null) {
            if (exSwitch.isReadyToSendAnalytics()) {
                item.getCheckedChangeListener().onCheckedChanged(exSwitch, checked);
            }
        }
    }
}
