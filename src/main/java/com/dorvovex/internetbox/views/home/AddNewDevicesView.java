/*
 * Builds a grid of options for adding new devices, where each option row pairs a label and icon
 * with a click listener that opens a setup wizard, plus a type key. loadItems first appends a
 * header and the option rows, some of them only when the HAEngineController reports that feature
 * enabled. It then counts the discovered new devices per type key and writes each count onto the
 * row with the same key. The navigation level read from the current activity's intent on attach is
 * sent onward as level+1 in every bundle given to the next activity, and is also used for
 * immersion tracking levels. Counts are recomputed on each updateView and on new-device added or
 * deleted events from the observable.
 */
package com.dorvovex.internetbox.views.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.BulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonLightAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonPlusAddActivity;
import com.dorvovex.internetbox.activities.wizards.GigasetAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.DordatixAddActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.SyladexAddActivity;
import com.dorvovex.internetbox.activities.wizards.SwitchAddActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItemSmall;
import com.dorvovex.internetbox.model.home.items.HomeOptionItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.BaseDevicesGridView;
import com.dorvovex.internetbox.views.grids.adapters.HomeAddDevicesGridAdapter;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * Also serves as the tile listener for the grid: onDeviceTileSelected routes a chosen device
 * either to a welcome screen or to its settings.
 */
public class AddNewDevicesView extends BaseDevicesGridView implements OnDeviceTileInteractionListener {

    /**
     * Stays 1 when the launching intent has no NAVIGATION_LEVEL extra; clicks and tracking below
     * work one and two levels deeper than this value.
     */
    private int navigationLevel = 1;

    /**
     * Wraps a fresh instance in BaseRequiredView, the same container form
     * DeviceNotAvailableView.newRequiredView returns.
     */
    public static BaseRequiredView setupRecyclerView() {
        AddNewDevicesView view = new AddNewDevicesView();
        BaseRequiredView requiredView = new BaseRequiredView(view);
        return requiredView;
    }

    @Override
    protected AbstractRecyclerAdapter getAdapter() {
        // Built over items, the list that loadItems fills and updateDeviceCounts modifies in
        // place.
        HomeAddDevicesGridAdapter adapter = new HomeAddDevicesGridAdapter(items);

        return adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Read on attach so the level comes from whichever activity is current when the view
        // enters the window.
        loadNavigationLevel();
    }

    private void loadNavigationLevel() {
        Activity activity = AppHolder.getCurrentActivity();
        // With no extras, or no such key, the field keeps its previous value (1 on first attach).
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("NAVIGATION_LEVEL")) navigationLevel = bundle.getInt("NAVIGATION_LEVEL");
    }

    @Override
    protected void loadItems() {
        // Rows must exist before counting, because updateDeviceCounts only writes counts onto rows
        // already in items.
        addOptionItems();
        updateDeviceCounts();
    }

    private void updateDeviceCounts() {
        // Tallies new devices per key, for example two switches and one plus button give 2 under
        // the switch key and 1 under "buttonPlus"; devices whose key is null are skipped.
        Set<Map.Entry<String, NewDevice>> entries = DeviceUtils.getNewDevices().entrySet();
        Map<String, Integer> mapVendorsCount = new HashMap<>();
        for (Map.Entry<String, NewDevice> entry : entries) {
            NewDevice device = entry.getValue();

            String deviceType = getDeviceTypeKey(device);
            if (deviceType == null) continue;

            Integer i = mapVendorsCount.get(deviceType);
            if (i == null) i = 0;
            i++;

            mapVendorsCount.put(deviceType, i);
        }

        // A row with no matching key gets 0, so a type whose devices have all gone is reset rather
        // than keeping an old count; the header fails the instanceof check and is left alone.
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeOptionItem) {
                HomeOptionItem itemH = (HomeOptionItem) item;
                Integer i = mapVendorsCount.get(itemH.getDeviceType());

                int devicesCount = i == null ? 0 : i.intValue();
                itemH.setFoundDevicesCount(devicesCount);
            }
        }

        // Comes after all count writes so the grid redraws with the new numbers in one pass.
        notifyDataChanged();
    }

    /**
     * The key returned here must equal, string for string, the device type given to a
     * HomeOptionItem, or that row shows 0.
     */
    private String getDeviceTypeKey(NewDevice device) {
        DeviceType deviceType = DeviceUtils.getDeviceType(device);
        // bridges are counted under the bulb type of their vendor
        if (DeviceType.BRIDGE.equals(deviceType)) {
            // The vendor is lowercased before comparison. A bridge from any other vendor keeps the
            // BRIDGE key, which no row in addOptionItems uses, so it is counted but never
            // displayed.
            if (Vendor.PHILIPS.getDeviceVendorName().equals(device.getVendor().toLowerCase())) {
                deviceType = DeviceType.HUE_BULB;
            } else if (Vendor.IKEA.getDeviceVendorName().equals(device.getVendor().toLowerCase())) {
                deviceType = DeviceType.IKEA_BULB;
            }
        } else if (DeviceType.BUTTON.equals(deviceType)) {
            // Plus buttons get the literal "buttonPlus", matching the row added with that literal;
            // all other buttons fall through to the BUTTON key.
            if (DeviceUtils.isButtonPlus(device)) {
                return "buttonPlus";
            }
        }

        // Null when no type is found, which makes updateDeviceCounts skip the device.
        return deviceType != null ? deviceType.toString() : null;
    }

    private void addOptionItems() {
        // Inserted at index 0 so the header stays first even if items already holds rows.
        items.add(0, new HomeHeaderItemSmall(AppHolder.getString(2131887931), true));

        // 20dp converted to pixels for the current screen density; each option row uses it except
        // the last one, which passes 0.
        int horizontalPadding = (int) MobileUtils.dpToPx(20.0F, getContext());

        // Rows guarded by an enabled check appear only when the controller reports that feature
        // on; the order of these add calls is the order on screen.
        if (IBAppHolder.getHAEngineController().isGigasetEnabled()) {
            items.add(new HomeOptionItem(AppHolder.getString(2131886665), Icon.Gigaset, new WizardOnClickListener(GigasetAddActivity.class), AppHolder.getString(2131888183), DeviceType.GIGASET.toString(), horizontalPadding));
        }

        if (IBAppHolder.getHAEngineController().isIkeaEnabled()) {
            items.add(new HomeOptionItem(AppHolder.getString(2131886831), Icon.Bulb, new WizardOnClickListener(IkeaBulbAddActivity.class), AppHolder.getString(2131888550), DeviceType.IKEA_BULB.toString(), horizontalPadding));
        }

        if (IBAppHolder.getHAEngineController().isLogitechEnabled())
            items.add(new HomeOptionItem(AppHolder.getString(2131886908), Icon.LogitechCircle, new WizardOnClickListener(LogitechCameraAddActivity.class), AppHolder.getString(2131888289), DeviceType.LOGITECH_CAMERA.toString(), horizontalPadding));

        items.add(new HomeOptionItem(AppHolder.getString(2131886999), Icon.Bulb, new WizardOnClickListener(BulbAddActivity.class), AppHolder.getString(2131888552), DeviceType.MYSTROM_BULB.toString(), horizontalPadding));

        items.add(new HomeOptionItem(AppHolder.getString(2131887003), Icon.Button, new WizardOnClickListener(ButtonLightAddActivity.class), AppHolder.getString(2131888554), DeviceType.BUTTON.toString(), horizontalPadding));

        // This literal key has to stay in step with the one returned by getDeviceTypeKey for plus
        // buttons.
        items.add(new HomeOptionItem(AppHolder.getString(2131887004), Icon.ButtonPlus, new WizardOnClickListener(ButtonPlusAddActivity.class), AppHolder.getString(2131888555), "buttonPlus", horizontalPadding));

        items.add(new HomeOptionItem(AppHolder.getString(2131887011), Icon.Switch, new WizardOnClickListener(SwitchAddActivity.class), AppHolder.getString(2131888557), DeviceType.SWITCH.toString(), horizontalPadding));

        if (IBAppHolder.getHAEngineController().isDordatixEnabled())
            items.add(new HomeOptionItem(AppHolder.getString(2131887064), Icon.Dordatix, new WizardOnClickListener(DordatixAddActivity.class), AppHolder.getString(2131888343), DeviceType.DORDATIX.toString(), horizontalPadding));

        items.add(new HomeOptionItem(AppHolder.getString(2131887263), Icon.Bulb, new WizardOnClickListener(PhilipsHueAddActivity.class), AppHolder.getString(2131888363), DeviceType.HUE_BULB.toString(), horizontalPadding));

        // The only row with its own listener, which records a tracking level before navigating.
        items.add(new HomeOptionItem(AppHolder.getString(2131887364), Icon.Qbee, new QbeeCameraWizardOnClickListener(), AppHolder.getString(2131888380), DeviceType.QBEE_CAMERA.toString(), horizontalPadding));

        // Last row, and the only one added with zero horizontal padding.
        items.add(new HomeOptionItem(AppHolder.getString(2131887619), Icon.Syladex, new WizardOnClickListener(SyladexAddActivity.class), AppHolder.getString(2131888478), DeviceType.SYLADEX.toString(), 0));
    }

    /**
     * Listener shared by every other wizard row: it launches the given activity class with the
     * analytics bundle holding the next navigation level.
     */
    private class WizardOnClickListener implements View.OnClickListener {

        private Class activityClass;

        public WizardOnClickListener(Class activityClass) {
            this.activityClass = activityClass;
        }

        @Override
        public void onClick(View v) {
            NavigationUtils.changeActivity(activityClass, getAnalyticsBundle());
        }
    }

    private class QbeeCameraWizardOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Sets the tracking label for the next level before the activity switch.
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, AppHolder.getString(2131888380));

            NavigationUtils.changeActivity(QbeeCameraAddActivity.class, getAnalyticsBundle());
        }
    }

    @Override
    public void onDeviceTileSelected(Device device) {
        // Each tile selection is tracked first, whatever branch follows.
        TrackingHelper.trackAction(AppHolder.getString(2131888382));

        // The welcome screen opens only for a device of the camera type whose welcome flag is not
        // yet set, with one tracking level set. Any other device opens its settings, and two
        // levels are set: the device name at level+1, then a fixed label at level+2.
        if (isQbeeCamera(device) && !IBAppHolder.getSettings().wasQbeeWelcomeShown()) {
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, AppHolder.getString(2131888380));
            TrackingHelper.trackNavigation();
            NavigationUtils.changeActivity(QBeeWelcomeActivity.class, getAnalyticsBundle());
        } else {
            NavigationController.getInstance().openDeviceSettingsWithBack(device, true);

            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, DeviceUtils.getDeviceName(device));
            AppImmersionTrackingHelper.setAtLevel(navigationLevel + 2, AppHolder.getString(2131888135));
            TrackingHelper.trackNavigation();
        }
    }

    private boolean isQbeeCamera(Device device) {
        // The cast requires the device to be a NewDevice instance; any other Device subtype throws
        // ClassCastException here.
        return DeviceType.QBEE_CAMERA == DeviceType.find((NewDevice) device);
    }

    @Override
    protected void updateView(String message) {
        super.updateView(message);
        // Each view update recounts after the base class has done its own update.
        refreshCounts();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Arguments that are not an EventType leave event null, and equals against null is false,
        // so such notifications are ignored.
        HAEngineController.EventType event = null;
        if (o instanceof HAEngineController.EventType) {
            event = (HAEngineController.EventType) o;
        }

        if (HAEngineController.EventType.NEW_DEVICE.equals(event)
                || HAEngineController.EventType.NEW_DEVICE_DELETED.equals(event)) {
            refreshCounts();
        }
    }

    private void refreshCounts() {
        updateDeviceCounts();
    }

    private Bundle getAnalyticsBundle() {
        Bundle analyticsBundle = new Bundle();
        // Uses the same key that loadNavigationLevel reads, set one level deeper than this screen.
        analyticsBundle.putInt("NAVIGATION_LEVEL", navigationLevel + 1);
        return analyticsBundle;
    }

    @Override
    protected int getLayoutId() {
        return 2131624450;
    }
}
