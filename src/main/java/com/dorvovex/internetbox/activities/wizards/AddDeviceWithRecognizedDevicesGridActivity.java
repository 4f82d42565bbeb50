/*
 * Adds a recognized-devices grid step and supplies the grid's data source. When the device check
 * finds more than one matching new device, it shows the grid instead of connecting, and a tapped
 * grid item goes through onDeviceSelected, which keeps the wizard open while several devices
 * remain. Step1 is replaced by Search whenever a new device is already known.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.ui.MobileUtils;
import app.home.device.callbacks.DeviceClickHelper;

public abstract class AddDeviceWithRecognizedDevicesGridActivity extends AddDeviceActivity implements RecognizedDevicesGridView.DevicesDataSource {

    /**
     * Taken from the required view each time the RecognizedDevices layout is built.
     */
    public RecognizedDevicesGridView recognizedDevicesGrid;

    /**
     * Refreshes the selection first; because updateSelectedDevice never clears it, a device that
     * was seen once keeps this true.
     */
    public boolean hasNewDevices() {
        updateSelectedDevice();
        return selectedDevice != null;
    }

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        if (currentStep == null) return super.createChildLayout();
        switch (currentStep) {
            case RecognizedDevices:
                final BaseRequiredView requiredView = RecognizedDevicesGridView.create();
                recognizedDevicesGrid = (RecognizedDevicesGridView) requiredView.getChildLayout();
                return requiredView;
        }

        return super.createChildLayout();
    }

    public abstract String getGridTitle();

    /**
     * Section 0 uses the subclass title, and every other section uses the tap prompt.
     */
    public String getGroupTitle(int groupIndex) {
        return groupIndex == 0 ? getGridTitle() : getString(R.string.TapOnADevice);
    }

    /**
     * With several candidates the user picks from the grid instead of the first one being opened.
     */
    @Override
    public void connectSelectedDevice() {
        if (hasMultipleNewDevices()) {
            showRecognizedDevices();
        } else {
            super.connectSelectedDevice();
        }
    }

    @Override
    public boolean hasMultipleNewDevices() {
        return getDevices().size() > 1;
    }

    @Override
    public void handleBackFromSearch() {
        showIntro();
    }

    @Override
    public void onDeviceClicked(Device clickedDevice) {
        onDeviceSelected(clickedDevice);
    }

    /**
     * Returns false without changing the screen when no new device is known.
     */
    @Override
    public boolean showRecognizedDevices() {
        if (!hasNewDevices()) return false;
        showUnsupportedVendorIfNeeded();

        return super.showRecognizedDevices();
    }

    @Override
    public boolean showStep1() {
        return hasNewDevices() ? super.showSearch() : super.showStep1();
    }

    @Override
    public HomeHeaderItem getHeaderItem(int sectionIndex) {
        final String groupTitle = getGroupTitle(sectionIndex);

        final HomeHeaderItem item = new HomeHeaderItem(
                true,
                AppHolder.getString(R.string.NewDevicesFound),
                groupTitle);
        // Bottom spacing of 20 dp, converted to pixels for the current context.
        item.setCustomBottomSpaceHeight((int) MobileUtils.dpToPx(20.0F, AppHolder.getContext()));
        return item;
    }

    @Override
    public ImageView.ScaleType getEmptyIconScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }

    @Override
    public void onDeviceTouched(final Device device) {
        DeviceClickHelper.handleDevice(this, device);
    }
}
