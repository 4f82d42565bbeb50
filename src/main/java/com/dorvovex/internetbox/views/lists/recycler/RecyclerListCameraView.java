/*
 * Builds a single-section list for one camera, with a surveillance toggle, a live feed, a battery
 * row and a settings button, and ties the feed to the host's lifecycle. The constructor fixes the
 * row order, and initView looks each row up by its ListItemID and caches it in a field. The public
 * setters then push a DeviceCamera or Device into those cached rows. onResume starts the feed,
 * onPause pauses it and updateView stops and releases it. The setters and lifecycle hooks work on
 * the cached fields, so initView has to run before them.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVModelQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

public class RecyclerListCameraView extends BaseDynamicRecyclerListView implements ListItemContent.ListContainerInterface {

    /**
     * Cached in initView; its description and on/off state come from setSwitchState and its
     * visibility from setSwitchVisible.
     */
    private RVListItemToggle surveillanceToggle;

    private RVModelQbeeLiveFeed liveFeed;
    private RVListItemButton settingsButton;
    private RVBatteryLevel batteryLevel;

    /**
     * The ListItemID order here is the on-screen order of the rows; initView finds each row by
     * these IDs and casts it to its model type.
     */
    public RecyclerListCameraView() {
        sections = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.QBEE_SURVEILLANCE_TOGGLE,
                        ListItemID.CAMERA_LIVE_FEED,
                        ListItemID.BATTERY_LEVEL,
                        ListItemID.BUTTON
                })
        };
    }

    @Override
    protected void initView() {
        super.initView();
        // Each cast assumes the row created for that ID has the matching model class; a different
        // class would throw ClassCastException here.
        surveillanceToggle = (RVListItemToggle) findItem(ListItemID.QBEE_SURVEILLANCE_TOGGLE);
        liveFeed = (RVModelQbeeLiveFeed) findItem(ListItemID.CAMERA_LIVE_FEED);
        settingsButton = (RVListItemButton) findItem(ListItemID.BUTTON);
        batteryLevel = (RVBatteryLevel) findItem(ListItemID.BATTERY_LEVEL);

        settingsButton.getContent().setLabelResId(2131887589);
        settingsButton.setTitleResId(2131231586);
        settingsButton.setSubtitleResId(2131099910);
        settingsButton.setIconResId(2131099679);

        // Only show the battery level for battery cameras
        batteryLevel.setVisibleWithoutUpdate(false);

        // When Utils.isAppDataFlagSet() is true the settings row is hidden, although
        // setSettingsButtonListener still attaches its listener to it.
        if (Utils.isAppDataFlagSet()) {
            settingsButton.setVisibleWithoutUpdate(false);
        }
    }

    /**
     * Ignores stringId. Stops the feed only when this view's context is the activity IBAppHolder
     * reports as current, then releases the feed whenever a feed row exists.
     */
    @Override
    public void updateView(String stringId) {
        if (liveFeed != null) {
            if (getContext().equals(IBAppHolder.getCurrentActivity())) {
                liveFeed.stopFeed();
            }
            liveFeed.releaseFeed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // liveFeed is null until initView has run, so resume and pause do nothing before that.
        if (liveFeed != null) {
            liveFeed.startFeed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (liveFeed != null) {
            liveFeed.pauseFeed();
        }
    }


    public void setSettingsButtonListener(View.OnClickListener buttonListener) {
        if (settingsButton != null) {
            settingsButton.setClickListener(buttonListener);
        }
    }


    /**
     * Both flags select the same string, so the alternative appears only when both are false; for
     * example a camera with only isPrivacySharedMode true still gets the first string.
     */
    private String getSurveillanceDescription(boolean isBatteryCamera, boolean isPrivacySharedMode) {
        return AppHolder.getString(isBatteryCamera || isPrivacySharedMode ? 2131887707 : 2131887706);
    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        surveillanceToggle.setCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The on/off state mirrors isMotionDetectionOn(). The description is chosen from
     * isMotionDetectionRecordVideoOn() and DeviceUtils' camera check, passed in as isBatteryCamera
     * and isPrivacySharedMode.
     */
    public void setSwitchState(final DeviceCamera deviceCamera) {

        boolean isBatteryCamera = deviceCamera.isMotionDetectionRecordVideoOn();
        boolean isPrivacySharedMode = DeviceUtils.isLogitechCameraDevice(deviceCamera);

        surveillanceToggle.getContent().setDescription(getSurveillanceDescription(isBatteryCamera, isPrivacySharedMode));
        surveillanceToggle.getContent().setOnOffState(deviceCamera.isMotionDetectionOn());
    }

    public void setSwitchVisible(final DeviceCamera deviceCamera) {

        // The toggle shows only when the camera is online and privacy is off; an offline camera,
        // or one with privacy on, hides it.
        boolean visibility = deviceCamera.isOnline() && !(deviceCamera.isPrivacyOn());

        surveillanceToggle.setVisibleAndUpdateItem(visibility);
    }

    /**
     * A null battery hides the row with an item update. Otherwise the row is marked visible
     * without an update and is then given the device to display.
     */
    public void setDevice(Device device) {
        if (device.getBattery() == null) {
            batteryLevel.setVisibleAndUpdateItem(false);
        } else {
            // It is a battery camera
            batteryLevel.setVisibleWithoutUpdate(true);
            this.batteryLevel.setDevice(device);
        }
    }
}
