/*
 * Forwards a debounced click to the nav bar's close action; Butter Knife's
 * DebouncingOnClickListener passes on only the first click of a quick burst, so rapid taps produce
 * one closeClicked call.
 */
package app.ui.devicenav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar_ViewBinding;

public class DeviceNavBarCloseListener extends DebouncingOnClickListener {
    public final DeviceNavBar_ViewBinding binding;
    public final DeviceNavBar navBar;

    public DeviceNavBarCloseListener(DeviceNavBar_ViewBinding binding, DeviceNavBar navBar) {
        this.binding = binding;
        this.navBar = navBar;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is ignored; the result depends only on the navBar given at
        // construction.
        navBar.closeClicked();
    }
}
