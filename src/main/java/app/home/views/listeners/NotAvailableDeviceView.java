/*
 * Device control view that shows the not-available layout for a device id and ignores view update
 * requests. The static create method returns it wrapped in a BaseRequiredView.
 */
package app.home.views.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView;

import app.callbacks.WakeableCallback;

public class NotAvailableDeviceView extends BaseControlDeviceView {

    public NotAvailableDeviceView(String deviceId, WakeableCallback downloadedImageListener) {
        super(deviceId, downloadedImageListener);
    }

    /**
     * Passes the id and the image callback straight to the base control view before wrapping.
     */
    public static BaseRequiredView create(String deviceId, WakeableCallback downloadedImageListener) {
        return new BaseRequiredView(new NotAvailableDeviceView(deviceId, downloadedImageListener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_not_available;
    }

    @Override
    public void updateView(String s) {
    }

    @Override
    public boolean isDeviceOnline() {
        return !device.isOnline();
    }
}
