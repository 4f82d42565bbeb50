/*
 * Shows a recycler grid of device kinds the user can add, with each option opening its add wizard,
 * and labels each option with how many matching devices were found. buildItems first appends
 * headers and options, some only when a network service check passes. It then counts eligible new
 * devices by a type key and writes each count into the option whose device type string equals that
 * key. Device update events and updateView recount the same way. The navigation level read from
 * the current activity's extras is passed on, incremented, to screens opened from here and also
 * sets analytics immersion levels.
 */
package app.home.views.listeners;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.BulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonLightAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonPlusAddActivity;
import com.dorvovex.internetbox.activities.wizards.GigasetAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.MotionSensorAddActivity;
import com.dorvovex.internetbox.activities.wizards.DordatixAddActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.SyladexAddActivity;
import com.dorvovex.internetbox.activities.wizards.SwitchAddActivity;
import com.dorvovex.internetbox.activities.wizards.VoiceAssistantAddActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItemSmall;
import com.dorvovex.internetbox.model.home.items.HomeOptionItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;
import app.core.DeviceNames;
import app.ui.palette.DeviceIconType;
import app.ui.grids.BaseRecyclerGridView;
import app.home.adapters.HomeItemAdapter;
import app.home.device.callbacks.DeviceClickHelper;
import app.home.device.callbacks.DeviceClickListener;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.device.util.DeviceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

public class DeviceOptionsView extends BaseRecyclerGridView implements DeviceClickListener {

    /**
     * Depth of this screen for analytics. It stays 1 unless the current activity's extras carry
     * NAVIGATION_LEVEL, and screens opened from here receive this value plus one.
     */
    public int navigationLevel = 1;

    /**
     * Returns a fresh instance wrapped in a BaseRequiredView rather than the bare view.
     */
    public static BaseRequiredView createView() {
        return new BaseRequiredView(new DeviceOptionsView());
    }

    @Override
    public void buildItems() {
        // Options must exist before counting, because the count pass only updates items already in
        // the list and adds none.
        addOptionItems();
        updateFoundDeviceCounts();
    }

    public final void addOptionItems() {
        // Bottom spacing of 20 dp, converted to pixels for the context's density. The voice
        // assistant entry and the final Syladex entry use 0 instead.
        int marginBottomInPx = (int) MobileUtils.dpToPx(20.0F, getContext());
        // The Dorvovex header and the voice assistant entry appear only when voice groups are
        // supported; otherwise the list starts with the partner header.
        if (AppAccessor.getNetworkService().isVoiceGroupSupported()) {
            items.add(new HomeHeaderItemSmall(AppHolder.getString(R.string.DorvovexDevices), true));
            items.add(new HomeOptionItem(AppHolder.getString(R.string.VoiceAssistant),
                    DeviceIconType.VoiceAssistant, new ActivityLaunchClickListener(VoiceAssistantAddActivity.class),
                    AppHolder.getString(R.string.analytics_VoiceAssistant), DeviceType.VOICE_ASSISTANT.toString(), 0));
        }

        //partner devices
        items.add(new HomeHeaderItemSmall(AppHolder.getString(R.string.PartnerDevices), true));

        // The Gigaset, IKEA, Logitech, motion sensor and Dordatix entries are each added only when
        // their own network service check passes; the other partner entries are always added.
        if (AppAccessor.getNetworkService().isFirmwareAtLeast165()) {
            //gigaset elements
            items.add(new HomeOptionItem(AppHolder.getString(R.string.GigasetElementsBrandName),
                    DeviceIconType.Gigaset, new ActivityLaunchClickListener(GigasetAddActivity.class),
                    AppHolder.getString(R.string.analytics_Gigaset), DeviceType.GIGASET.toString(), marginBottomInPx));
        }

        if (AppAccessor.getNetworkService().isFirmwareAtLeast124()) {
            //ikea tradfri
            items.add(new HomeOptionItem(AppHolder.getString(R.string.IkeaTradfri),
                    DeviceIconType.Bulb, new ActivityLaunchClickListener(IkeaBulbAddActivity.class),
                    AppHolder.getString(R.string.analytics_ikeaTradfri), DeviceType.IKEA_BULB.toString(), marginBottomInPx));
        }

        if (AppAccessor.getNetworkService().isFirmwareAtLeast96()) {
            //logitech circle2
            items.add(new HomeOptionItem(AppHolder.getString(R.string.LogiCircle2),
                    DeviceIconType.LogitechCircle, new ActivityLaunchClickListener(LogitechCameraAddActivity.class),
                    AppHolder.getString(R.string.analytics_LogiCircle2), DeviceType.LOGITECH_CAMERA.toString(), marginBottomInPx));
        }

        //mystrom
        items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromBulb),
                DeviceIconType.Bulb, new ActivityLaunchClickListener(BulbAddActivity.class),
                AppHolder.getString(R.string.analytics_myStromBulb), DeviceType.MYSTROM_BULB.toString(), marginBottomInPx));

        items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromButtonLight),
                DeviceIconType.Button, new ActivityLaunchClickListener(ButtonLightAddActivity.class),
                AppHolder.getString(R.string.analytics_myStromButtonLight), DeviceType.BUTTON.toString(), marginBottomInPx));

        // This type string is a literal rather than a DeviceType. It must stay equal to what
        // deviceTypeKey returns for plus buttons, or this option's count stays 0.
        items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromButtonPlus),
                DeviceIconType.ButtonPlus, new ActivityLaunchClickListener(ButtonPlusAddActivity.class),
                AppHolder.getString(R.string.analytics_myStromButtonPlus), "buttonPlus", marginBottomInPx));

        items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromSwitch),
                DeviceIconType.Switch, new ActivityLaunchClickListener(SwitchAddActivity.class),
                AppHolder.getString(R.string.analytics_myStromSwitch), DeviceType.SWITCH.toString(), marginBottomInPx));

        //motion sensors
        if (AppAccessor.getNetworkService().isDevModeFirmwareAtLeast206()) {
            items.add(new HomeOptionItem(AppHolder.getString(R.string.MotionSensor),
                    DeviceIconType.MotionSensor, new ActivityLaunchClickListener(MotionSensorAddActivity.class),
                    AppHolder.getString(R.string.analytics_LogiCircle2), DeviceType.MOTION_SENSOR.toString(), marginBottomInPx));

        }

        if (AppAccessor.getNetworkService().isFirmwareAtLeast156()) {
            //dordatix
            items.add(new HomeOptionItem(AppHolder.getString(R.string.DordatixWeatherStation),
                    DeviceIconType.Dordatix, new ActivityLaunchClickListener(DordatixAddActivity.class),
                    AppHolder.getString(R.string.analytics_Dordatix_general), DeviceType.DORDATIX.toString(), marginBottomInPx));
        }
        //philips hue
        items.add(new HomeOptionItem(AppHolder.getString(R.string.PhilipsHue),
                DeviceIconType.Bulb, new ActivityLaunchClickListener(PhilipsHueAddActivity.class),
                AppHolder.getString(R.string.analytics_PhilipsHue), DeviceType.HUE_BULB.toString(), marginBottomInPx));

        //qbee camera
        items.add(new HomeOptionItem(AppHolder.getString(R.string.QbeeCamera),
                DeviceIconType.Qbee, new QbeeCameraAddClickListener(),
                AppHolder.getString(R.string.analytics_QbeeCamera), DeviceType.QBEE_CAMERA.toString(), marginBottomInPx));

        //syladex
        items.add(new HomeOptionItem(AppHolder.getString(R.string.Syladex),
                DeviceIconType.Syladex, new ActivityLaunchClickListener(SyladexAddActivity.class),
                AppHolder.getString(R.string.analytics_Syladex), DeviceType.SYLADEX.toString(), 0));
    }

    public final void refreshCounts() {
        // Same recount as updateFoundDeviceCounts, called from updateView and the observer
        // callback.
        updateFoundDeviceCounts();
    }

    public final void readNavigationLevel() {
        // Reads the extras of whichever activity AppHolder reports as current. With no extras or
        // no NAVIGATION_LEVEL key, the field keeps its previous value.
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("NAVIGATION_LEVEL")) {
            navigationLevel = bundle.getInt("NAVIGATION_LEVEL");
        }
    }

    public final void updateFoundDeviceCounts() {
        // Only devices DeviceUtils returns as eligible are counted. The map keys are not used;
        // each device value is reduced to a type key.
        Iterator<Map.Entry<String, NewDevice>> iterator = DeviceUtils.getEligibleNewDevices().entrySet().iterator();
        Map<String, Integer> typeToCountMap = new HashMap<>();
        while (iterator.hasNext()) {
            String key = deviceTypeKey(iterator.next().getValue());
            // Devices whose type cannot be resolved give a null key and are left out of every
            // count.
            if (key == null) {
                continue;
            }
            // For example, two Hue bridges and one Hue bulb all map to the HUE_BULB key, so that
            // key ends at 3 and the Philips Hue option shows 3.
            Integer count = typeToCountMap.get(key);
            if (count == null) {
                count = 1;
            } else {
                count += 1;
            }
            typeToCountMap.put(key, count);
        }

        for (AbstractRecyclerItem recyclerItem : items) {
            if (recyclerItem instanceof HomeOptionItem) {
                HomeOptionItem optionItem = (HomeOptionItem) recyclerItem;
                // An option whose type matches no counted key is set to 0. Each recount therefore
                // overwrites an earlier number instead of leaving it.
                Integer count = typeToCountMap.get(optionItem.getDeviceType());
                optionItem.setFoundDevicesCount(count == null ? 0 : count);
            }
        }

        // Counts are written into the existing items in place, so the adapter has to be told to
        // redraw them.
        notifyAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_recycler;
    }

    @Override
    public AbstractRecyclerAdapter getAdapter() {
        return new HomeItemAdapter(items);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Click listeners read navigationLevel when clicked, not when created, so the value read
        // here on attach reaches every screen opened afterwards.
        readNavigationLevel();
    }

    /**
     * Opens the given activity with the incremented navigation level. As an inner class, it reads
     * the enclosing view's current navigationLevel at each click.
     */
    private class ActivityLaunchClickListener implements View.OnClickListener {
        public Class activityClass;

        public ActivityLaunchClickListener(Class activityClass) {
            this.activityClass = activityClass;
        }

        @Override
        public void onClick(View view) {
            BaseNavigationUtils.changeActivity(activityClass, getAnalyticsBundle());
        }
    }

    private class QbeeCameraAddClickListener implements View.OnClickListener {
        public QbeeCameraAddClickListener() {}

        @Override
        public void onClick(View view) {
            // Unlike the other options, this also records the Qbee camera as the next analytics
            // immersion level before opening its wizard.
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, AppHolder.getString(R.string.analytics_QbeeCamera));
            BaseNavigationUtils.changeActivity(QbeeCameraAddActivity.class, getAnalyticsBundle());
        }
    }

    private Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        // For example, at level 1 the opened screen receives 2, under the same key that
        // readNavigationLevel looks for.
        bundle.putInt("NAVIGATION_LEVEL", navigationLevel + 1);
        return bundle;
    }

    @Override
    public void updateView(String deviceId) {
        // Lets the base grid update for the given device, then recounts found devices.
        super.updateView(deviceId);
        refreshCounts();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent event = (DeviceUpdateEvent) arg;
            // Only these four event types trigger a recount. The cases fall through to one call,
            // and any other event type or non-event argument is ignored.
            switch (event.getEventType()) {
                case NEW_DEVICE:
                case NEW_DEVICE_DELETED:
                case DEVICE_ADDED:
                case DEVICE_DELETED:
                    refreshCounts();
            }
        }
    }

    // bridges are counted as the bulbs of their vendor, plus buttons under their own key
    public final String deviceTypeKey(NewDevice newDevice) {
        DeviceType deviceType = DeviceUtils.resolveType(newDevice);
        // The vendor is lower-cased before comparing with each Vendor's device vendor name. A
        // bridge from another vendor keeps the BRIDGE key, which no option carries, so its count
        // is shown nowhere.
        if (DeviceType.BRIDGE.equals(deviceType)) {
            if (Vendor.PHILIPS.getDeviceVendorName().equals(newDevice.getVendor().toLowerCase())) {
                deviceType = DeviceType.HUE_BULB;

            } else if (Vendor.IKEA.getDeviceVendorName().equals(newDevice.getVendor().toLowerCase())) {
                deviceType = DeviceType.IKEA_BULB;
            }
        } else if (DeviceType.BUTTON.equals(deviceType) && BaseDeviceUtils.isPlusButton(newDevice)) {
            return "buttonPlus";
        }

        // A null resolved type yields null, which updateFoundDeviceCounts skips.
        return deviceType != null ? deviceType.toString() : null;
    }

    @Override
    public void onDeviceClicked(Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RecognizedDevice));
        // A qbee camera opens the welcome screen (its login) only while the qbee controller is not
        // connected, as on the home grid. After that it goes to device settings like any other
        // device.
        if (isQbeeCamera(device) && !AppAccessor.getAutomationStore().isConnected()) {
            // Records the Qbee camera one level below this screen before the welcome screen opens.
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, AppHolder.getString(R.string.analytics_QbeeCamera));
            TrackingHelper.trackNavigation();
            BaseNavigationUtils.changeActivity(QBeeWelcomeActivity.class, getAnalyticsBundle());
        } else {
            NavigationManager.getInstance().openDeviceSettingsWithHomeOption(device, true);
            // Settings sit two levels down for analytics: the device's name goes at level plus one
            // and device settings at level plus two, for example 2 and 3 when this screen is at 1.
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, DeviceNames.getNameResId(device));
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 2, AppHolder.getString(R.string.analytics_DeviceSettings));
            TrackingHelper.trackNavigation();
        }
    }

    public final boolean isQbeeCamera(Device device) {
        return DeviceType.QBEE_CAMERA == DeviceType.find((NewDevice) device);
    }

    @Override
    public void onDeviceTouched(Device device) {
        // Touch handling is left to DeviceClickHelper, which receives this view along with the
        // device.
        DeviceClickHelper.handleDevice(this, device);
    }
}
