/*
 * Sends a click on a control device view's settings button to onButtonSettingsClick. The
 * ButterKnife debouncing base drops clicks that come before it re-enables, so fast repeated
 * presses open settings through one call.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.BaseControlDeviceView;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView_ViewBinding;

public class ControlSettingsClickListener extends DebouncingOnClickListener {

    public final BaseControlDeviceView_ViewBinding viewBinding;
    public final BaseControlDeviceView view;

    public ControlSettingsClickListener(BaseControlDeviceView_ViewBinding viewBinding, BaseControlDeviceView view) {
        this.viewBinding = viewBinding;
        this.view = view;
    }

    @Override
    public void doClick(View p0) {
        view.onButtonSettingsClick();
    }
}
