/*
 * Builds a one-section list screen for a single camera with a surveillance toggle, a live feed
 * row, a battery row and a settings button. The constructor only declares the item keys. initView
 * must run before the setters, because it creates the rows and stores them in the public fields
 * they read. setDevice, setSwitchState, setSwitchVisible and setOnCheckedChangeListener use those
 * fields with no null check. A host pushes device and camera state in through those setters and
 * attaches its own listeners to the toggle and the button.
 */
package app.device.settings;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

import app.home.sections.ListItemContent;
import app.home.sections.ItemKey;
import app.home.listitem.BatteryLevelItem;
import app.home.listitem.ButtonItem;
import app.home.listitem.CameraLiveFeedItem;
import app.home.listitem.ToggleItem;
import app.ui.list.sections.PlainSection;
import app.ui.list.sections.Section;
import app.ui.AppAccessor;
import app.ui.MediaUtils;
import app.device.util.DeviceUtils;

public class CameraDetailView extends BaseDynamicRecyclerListView implements ListItemContent.ListItemListener {
    public ToggleItem surveillanceSwitch;
    public CameraLiveFeedItem liveCameraItem;
    public ButtonItem settingsButton;
    public BatteryLevelItem batteryItem;

    public CameraDetailView() {
        contentProviders = new Section[]{
                new PlainSection(new ItemKey[]{
                        ItemKey.QBEE_SURVEILLANCE_TOGGLE,
                        ItemKey.LIVE_CAMERA,
                        ItemKey.BATTERY_LEVEL,
                        ItemKey.BUTTON
                })
        };
    }

    @Override
    public void initView() {
        super.initView();
        // Each row is fetched by key and cast to its concrete item type, so a key whose item has
        // another type would throw ClassCastException here.
        surveillanceSwitch = (ToggleItem) createItem(ItemKey.QBEE_SURVEILLANCE_TOGGLE);
        liveCameraItem = (CameraLiveFeedItem) createItem(ItemKey.LIVE_CAMERA);
        settingsButton = (ButtonItem) createItem(ItemKey.BUTTON);
        batteryItem = (BatteryLevelItem) createItem(ItemKey.BATTERY_LEVEL);
        settingsButton.getContent().setLabel(R.string.Settings);
        settingsButton.setPrimaryTextRes(R.drawable.silver_material_btn);
        settingsButton.setSecondaryTextRes(R.color.silver);
        settingsButton.setIconRes(R.color.black);
        // The battery row starts hidden, without a redraw. setDevice shows it later only when the
        // device reports a battery.
        batteryItem.setVisibleWithoutUpdate(false);
        // In demo mode the settings button stays hidden.
        if (MediaUtils.isDemoMode()) {
            settingsButton.setVisibleWithoutUpdate(false);
        }
        // The null check covers createItem giving no row for LIVE_CAMERA.
        if (liveCameraItem != null) {
            liveCameraItem.pauseStreaming();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (liveCameraItem != null) {
            liveCameraItem.startStreaming();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveCameraItem != null) {
            liveCameraItem.stopStreaming();
        }
    }

    @Override
    public void updateView(String what) {
        // This only acts when this view's context is the activity currently in front, so an update
        // reaching a view in a background activity leaves its feed untouched.
        if (liveCameraItem != null && getContext().equals(AppAccessor.getCurrentActivity())) {
            liveCameraItem.stopStreaming();
        }
    }

    /**
     * device must be non-null. A null battery hides the row and refreshes it. Otherwise the row is
     * made visible without a refresh, and bindDevice supplies its data.
     */
    public void setDevice(Device device) {
        if (device.getBattery() == null) {
            batteryItem.setVisibleAndUpdateItem(false);
        } else {
            batteryItem.setVisibleWithoutUpdate(true);
            batteryItem.bindDevice(device);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        surveillanceSwitch.setListener(listener);
    }

    /**
     * This is the only setter that tolerates running before initView, and in that case the
     * listener is simply dropped.
     */
    public void setSettingsButtonListener(View.OnClickListener listener) {
        if (settingsButton != null) {
            settingsButton.setClickListener(listener);
        }
    }

    /**
     * The video wording is chosen when motion-triggered video recording is on or when the
     * DeviceUtils camera-type check passes. For example, recording off and the check false gives
     * the photo wording. The toggle's on state comes separately from motion detection.
     */
    public void setSwitchState(DeviceCamera camera) {
        boolean motionDetectionRecordVideoOn = camera.isMotionDetectionRecordVideoOn();
        boolean isLogitech = DeviceUtils.isLogitechCameraOrNull(camera);
        surveillanceSwitch.getContent().setDescription(
                AppHolder.getString(motionDetectionRecordVideoOn || isLogitech ? R.string.SurveillanceDescriptionForVideo : R.string.SurveillanceDescriptionForPhoto)
        );
        surveillanceSwitch.getContent().setOn(camera.isMotionDetectionOn());
    }

    /**
     * The switch shows only for a camera that is online with privacy off. Offline, or privacy on,
     * hides it and refreshes the row.
     */
    public void setSwitchVisible(DeviceCamera camera) {
        boolean shouldBeVisible = camera.isOnline() && !camera.isPrivacyOn();
        surveillanceSwitch.setVisibleAndUpdateItem(shouldBeVisible);
    }
}
