/*
 * Forwards each checked-state change of a compound button to
 * WidgetDeviceOnOff.handleSwitchStateChanged, for changes made by the user or by code.
 */
package app.camera.feed;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff_ViewBinding;

public class OnOffCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final WidgetDeviceOnOff widget;
    public final WidgetDeviceOnOff_ViewBinding binding;

    public OnOffCheckedListener(WidgetDeviceOnOff_ViewBinding binding, WidgetDeviceOnOff widget) {
        this.binding = binding;
        this.widget = widget;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the new checked value is passed on; the button itself is not.
        widget.handleSwitchStateChanged(checked);
    }
}
