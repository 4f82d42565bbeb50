/*
 * Base header view for one device's screen. On construction it inflates the subclass layout into
 * itself, binds child views with ButterKnife, finds the device named in the current activity's
 * intent, and fills the name, room, icon and separator color from it. While attached to a window
 * it observes that device, so each change notification re-runs updateViews. Subclasses supply the
 * layout and the name and room setters, and may override setupIcon and setupView.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.icons.RoomUtils;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;

import java.util.Observable;
import java.util.Observer;

public abstract class AbstractDeviceNavBar extends ConstraintLayout implements Observer {

    /**
     * Null when the id matches no device. updateViews and the attach and detach hooks check for
     * that, so the bar then stays unfilled and unobserved.
     */
    public Device device;

    public View separator;

    public AbstractDeviceNavBar(Context context) {
        super(context);
        initView(null);
    }

    public AbstractDeviceNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AbstractDeviceNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Runs from every constructor. Binding must come before loadDevice because updateViews writes
     * into bound views such as separator. setupView runs last, after the device data is shown.
     * Since this runs inside the super constructor, a field initializer in a subclass would run
     * afterwards and overwrite what was bound here.
     */
    public final void initView(AttributeSet attrs) {
        AppHolder.getLayoutInflater().inflate(getLayoutResId(), this, true);

        ButterKnife.bind(this);
        loadDevice();
        setupView(attrs);
    }

    public abstract int getLayoutResId();

    public void setupView(AttributeSet attrs) { }

    // The device id comes from the extras of the current activity's intent.
    public final void loadDevice() {
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();

        String deviceInfo = extras.getString("DEVICE_INFO");

        // DEVICE_INFO takes precedence; DEVICE_ID is read only when DEVICE_INFO is absent.
        String id = deviceInfo != null ? deviceInfo : extras.getString("DEVICE_ID");

        device = AppAccessor.getNetworkService().findDevice(id);
        updateViews();
    }

    public void updateViews() {
        if (device != null) {
            setupName(DeviceUtils.getDisplayName(device));
            setupRoom(RoomUtils.getDeviceRoomName(device));
            setupIcon(device);
            setupSeparator(device);
        }
    }

    public void setupIcon(Device device) { }
    public abstract void setupName(String name);
    public abstract void setupRoom(String room);

    private void setupSeparator(Device device) {
        separator.setBackgroundColor(DeviceUtils.getDeviceColor(device));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Observation is tied to window attachment, so a detached bar gets no updates;
        // deleteObserver in onDetachedFromWindow is the matching release.
        if (device != null) {
            device.addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (device != null) {
            device.deleteObserver(this);
        }
    }

    /**
     * Ignores both the observable and the argument and redraws from the held device.
     */
    @Override
    public void update(Observable o, Object arg) {
        updateViews();
    }
}
