/*
 * Shows the manufacturer, device type, MAC and firmware version of the device whose uuid arrives
 * in the hosting activity's intent extras under DEVICE_INFO. initView resolves the device through
 * the network service, loads the rows into the adapter, then writes each value into its row's
 * description. Rows with nothing to show are hidden. If the lookup yields null, the activity is
 * finished instead. updateView does nothing, so the values are written only during initView.
 */
package app.device.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;

import app.home.sections.ItemKey;
import app.home.listitem.NavigationItem;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.Section;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

public class DeviceInformationView extends BaseDynamicRecyclerListView {
    /**
     * Read when the view object is constructed, so it holds whatever AppAccessor returns at that
     * moment.
     */
    public RedisDeviceSync deviceStore = AppAccessor.getNetworkService();

    public DeviceInformationView() {
        contentProviders = new Section[]{new EmptySeparatorSection(new ItemKey[]{ItemKey.HARDWARE_INFO_MANUFACTURER, ItemKey.HARDWARE_INFO_DEVICE_TYPE, ItemKey.HARDWARE_INFO_MAC, ItemKey.HARDWARE_INFO_VERSION})};
    }

    /**
     * A null row for key leaves nothing to update. A row that is not a NavigationItem would fail
     * the cast.
     */
    public void setInfoValue(ItemKey key, String value) {
        NavigationItem item = (NavigationItem) this.createItem(key);
        if (item != null) {
            item.getContent().setDescription(value);
        }

    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = AppAccessor.getCurrentActivity().getIntent().getExtras();
        // Missing extras give a null uuid, which is still passed to findDeviceOrNew. Its result
        // alone decides whether the activity closes.
        String deviceUuid = arguments != null ? arguments.getString("DEVICE_INFO") : null;
        Device device = deviceStore.findDeviceOrNew(deviceUuid);
        if (device == null) {
            this.getActivity().finish();
        } else {
            String manufacturer = device.getVendor();
            // A null or empty firmware string becomes the localized Unknown text.
            String firmwareVersion = TextUtils.isEmpty(device.getFirmwareVersion()) ? AppHolder.getString(R.string.Unknown) : device.getFirmwareVersion();
            // The rows are loaded into the adapter and the adapter is notified before any value is
            // written.
            this.adapter.setItems(this.getListItemContent());
            this.getActivity().setTitle(R.string.DeviceInformationTitle);
            this.notifyAdapterChanged();
            this.setInfoValue(ItemKey.HARDWARE_INFO_MANUFACTURER, manufacturer);
            String mac = device.getMACAddress();
            // A null or empty MAC hides the row instead of showing a blank value.
            if (!TextUtils.isEmpty(mac)) {
                this.setInfoValue(ItemKey.HARDWARE_INFO_MAC, mac);
            } else {
                this.createItem(ItemKey.HARDWARE_INFO_MAC).setVisibleAndUpdateItem(false);
            }

            // A voice-assistant device gets the fixed box-name string as its type, and its version
            // row is hidden. Every other device shows its model and the firmware text from above,
            // for example Unknown when the firmware is empty.
            if (device instanceof DeviceVoiceAssistant) {
                this.setInfoValue(ItemKey.HARDWARE_INFO_DEVICE_TYPE, AppHolder.getString(R.string.DorvovexBox));
                this.createItem(ItemKey.HARDWARE_INFO_VERSION).setVisibleAndUpdateItem(false);
            } else {
                this.setInfoValue(ItemKey.HARDWARE_INFO_DEVICE_TYPE, device.getModel());
                this.setInfoValue(ItemKey.HARDWARE_INFO_VERSION, firmwareVersion);
            }
        }
    }

    @Override
    public void updateView(String info) {
    }
}
