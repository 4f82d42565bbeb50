/*
 * Handles events from home device tiles. A tile click sends analytics, then acts on the first
 * matching case: connect a service, open a welcome or pairing screen, or open device settings. A
 * second pair of callbacks manages the opened state of the not-added devices section: one sets a
 * flag and refreshes the adapter, and the opener callback saves the state and clears the flag.
 */
package app.ui.grids;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.core.DeviceNames;
import app.data.AppDataManager;
import app.navigation.NavigationManager;
import app.home.device.callbacks.DeviceTileListener;
import app.ui.AppAccessor;
import app.util.DeviceUtils;

public class HomeDevicesClickListener implements DeviceTileListener {
    public final HomeDevicesGridView view;

    public HomeDevicesClickListener(HomeDevicesGridView view) {
        this.view = view;
    }

    @Override
    public void onContentHeightAdjusted() {
        // Only the first adjustment after the flag is cleared refreshes the adapter; later calls
        // do nothing until onOpenerCliced resets the flag.
        if (!HomeDevicesGridView.isNotAddedOpened(view)) {
            HomeDevicesGridView.setNotAddedOpened(view, true);
            view.notifyAdapter();
        }
    }

    @Override
    public void onDeviceClicked(Device device) {

        // These three values come from app.util.DeviceUtils. The camera checks below use a
        // different class, app.device.util.DeviceUtils, written out in full.
        boolean notBridge = !DeviceUtils.isBridge(device);
        boolean isPhilips = DeviceUtils.isPhilips(device);
        boolean isIkea = DeviceUtils.isIkea(device);

        // This analytics event is sent on every click, before routing, even when no case below
        // matches.
        AnalyticsAction.build(new int[]{
                R.string.analytics_NewDevicesFound,
                R.string.analytics_SelectSingleEntity
        }).send();
        String nameAnalytics = AppHolder.getString(R.string.analytics_NewDevicesFound) + "/";
        // Order matters. The service checks come before the notBridge case, so a Qbee camera whose
        // store is not connected opens the welcome screen instead of device settings. Once the
        // store is connected, the same tap falls through to the later cases.
        if (app.device.util.DeviceUtils.isQbeeCamera(device) && !AppAccessor.getAutomationStore().isConnected()) {
            AppImmersionTrackingHelper.setAtLevel(1, nameAnalytics + AppHolder.getString(R.string.analytics_QbeeCamera));
            BaseNavigationUtils.changeActivity(QBeeWelcomeActivity.class, HomeDevicesGridView.createAnalyticsBundle(view));
        } else if (app.device.util.DeviceUtils.isLogitechCamera(device) && !AppAccessor.getScheduleStore().isConnected()) {
            AppImmersionTrackingHelper.setAtLevel(1, nameAnalytics + AppHolder.getString(R.string.analytics_LogiCircle));
            // This case only starts the connection; it opens no screen.
            AppAccessor.getScheduleStore().connect();
        } else if (DeviceUtils.isDordatixDevice(device) && !AppAccessor.getSyncManager().isConnected()) {
            // Unlike the camera cases, no immersion tracking level is set here.
            AppAccessor.getSyncManager().connect();
        } else if (notBridge) {
            // This case covers every non-bridge device that none of the service checks above
            // matched.
            NavigationManager.getInstance().openDeviceSettingsWithHomeOption(device, true);
            AppImmersionTrackingHelper.setAtLevel(1, nameAnalytics + AppHolder.getString(DeviceNames.getNameResId(device)));
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_DeviceSettings));
        } else if (isPhilips || isIkea) {
            AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_NewDevicesFound));
            Bundle extras = new Bundle();
            // This flag is put in the extras handed to the wizard activity chosen below.
            extras.putBoolean("shouldGoStraightToBridgeAddWizzard", true);
            Class activity = isPhilips ? PhilipsHueAddActivity.class : IkeaBulbAddActivity.class;
            BaseNavigationUtils.changeActivity(activity, extras);
        }
    }

    @Override
    public void onOpenerCliced() {
        // The current opened state of the not-added section is both the analytics label (reveal or
        // collapse) and the value saved as the widget-open preference.
        boolean showReveal = HomeDevicesGridView.getNotAddedDevices(view).isOpened();
        AnalyticsAction.build(new int[]{
                R.string.analytics_NewDevicesFound,
                showReveal ? R.string.analytics_NewDevicesFound_Reveal : R.string.analytics_NewDevicesFound_Collapse
        }).send();

        AppDataManager.getInstance().setRecognizedDevicesWidgetOpen(showReveal);
        // Clearing the flag lets the next onContentHeightAdjusted refresh the adapter again.
        HomeDevicesGridView.setNotAddedOpened(view, false);
    }
}
