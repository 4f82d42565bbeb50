/*
 * Binds an on/off row to a HomeSwitchItem. The WidgetDeviceOnOff shows the item's title, state and
 * analytics info, and it reports state changes to this holder. The holder forwards each change to
 * the listener of whichever item is currently bound, which is why the item is kept in a field.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeSwitchItem;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSwitchView extends AbstractRecyclerItemView implements CompoundButton.OnCheckedChangeListener {
    public WidgetDeviceOnOff widgetDeviceOnOff;
    public HomeSwitchItem item;

    public HomeSwitchView(View parent) {
        super(parent);
    }

    public static HomeSwitchView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_switch, parent, false);
        return new HomeSwitchView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        this.item = (HomeSwitchItem) item;
        widgetDeviceOnOff.setLabel(this.item.getTitle());
        widgetDeviceOnOff.setIsOn(this.item.isOn());
        // The widget calls this holder rather than the item's listener directly, so the null check
        // in onCheckedChanged covers items that have no listener.
        widgetDeviceOnOff.setOnDeviceOnOffStateChanged(this);
        widgetDeviceOnOff.setSwitchAnalyticsInfo(this.item.getAnalyticsInfo());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the item has no listener, the change is dropped.
        if (item.getCheckedChangeListener() != null) {
            item.getCheckedChangeListener().onCheckedChanged(buttonView, isChecked);
        }
    }
}
