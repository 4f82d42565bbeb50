/*
 * Base for a device control screen that looks up one device by id and mirrors its name,
 * controllability and on/off state in an optional on/off widget, passing user switch changes back
 * to the device. While attached to a window it observes both the device and the shared network
 * service. Device notifications refresh the view, or wake the content host when the device is no
 * longer online. A deletion event for this device finishes the host activity. Subclasses give the
 * layout and extend updateView, calling super so the on/off widget stays current.
 */
package com.dorvovex.internetbox.views.home;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.callbacks.WakeableCallback;
import app.navigation.NavigationManager;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.MediaUtils;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseControlDeviceView<T extends Device> extends AbstractContentViewSingleChildLayout
        implements CompoundButton.OnCheckedChangeListener, Observer {

    public WidgetDeviceOnOff widgetDeviceOnOff;

    public ExButton buttonSettings;

    public T device;

    public WakeableCallback contentHost;

    /**
     * True only when the device is both online and has toggling enabled; unlike isDeviceOnline
     * this does not guard against a null device.
     */
    public final boolean isControllable() {
        return device.isOnline() && device.isToggleEnabled();
    }

    public void updateWidget() {
        if (widgetDeviceOnOff != null) {
            widgetDeviceOnOff.setLabel(device.getName());
            widgetDeviceOnOff.setEnabled(isControllable());
            widgetDeviceOnOff.setIsOn(device.isOn());
        }
    }

    public boolean isDeviceOnline() {
        return device != null && device.isOnline();
    }

    /**
     * setupDevice runs before contentHost is set, so the device reference is in place before
     * initView or any observer registration uses it.
     */
    public BaseControlDeviceView(String deviceId, WakeableCallback contentHost) {
        setupDevice(deviceId);
        this.contentHost = contentHost;
    }

    @SuppressWarnings("unchecked")
    private void setupDevice(String deviceId) {
        // The cast to T is unchecked at runtime because of erasure, so a device of another
        // subclass is not rejected here; a mismatch only fails where a T-specific member is used.
        device = (T) AppAccessor.getNetworkService().findDevice(deviceId);
    }

    @Override
    public void initView() {
        if (widgetDeviceOnOff != null) {
            widgetDeviceOnOff.setOnDeviceOnOffStateChanged(this);
        }

        if(MediaUtils.isEnabled()){
            if(buttonSettings != null){
                buttonSettings.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is skipped without a device, matching the guarded removal in
        // onDetachedFromWindow so attach and detach stay paired.
        if (device != null) {
            device.addObserver(this);
            AppAccessor.getNetworkService().addObserver(this);
        }
    }

    @Optional
    public void onButtonSettingsClick() {
        NavigationManager.getInstance().openDeviceSettings(device);
        AppImmersionTrackingHelper.setAtLevel(2,
                AppHolder.getString(R.string.analytics_DeviceSettings));
    }

    @Optional
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggle and the new checked state are sent only for a controllable device; otherwise
        // the switch change has no effect on the device.
        if (isControllable()) {
            device.toggle();
            device.setOn(isChecked);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (device != null) {
            device.deleteObserver(this);
            AppAccessor.getNetworkService().deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Device payloads are passed on as text, so a null payload becomes the string "null" while
        // a payload such as "state:bri" reaches updateView unchanged. An offline or missing device
        // wakes the content host instead of redrawing.
        if (observable instanceof Device) {
            if (isDeviceOnline()) {
                updateView(String.valueOf(data));
            } else {
                contentHost.wake();
            }
        } else if (observable instanceof RedisDeviceSync) {
            // Only a DEVICE_DELETED event whose device id matches this device closes the screen;
            // contentHost must then be an Activity or the cast throws.
            if (data != null && data instanceof DeviceUpdateEvent) {
                DeviceUpdateEvent deviceUpdateEvent = (DeviceUpdateEvent) data;
                if (RedisDeviceSync.EventType.DEVICE_DELETED.equals(deviceUpdateEvent.getEventType()) && device.getId().equals(deviceUpdateEvent.getDeviceId())) {
                    ((Activity) contentHost).finish();
                }
            }
        }
    }

    /**
     * The base refresh only redraws the on/off widget, whatever the event.
     */
    @Override
    public void updateView(String event) {
        updateWidget();
    }
}
