/*
 * Keeps a TextView in step with an observed Device: each device notification runs a small state
 * machine that, for a switch just turned on and not yet loaded, shows loading text, marks the
 * device loaded after 3 seconds and shows its power after 3 more. Turning the device off resets
 * the machine; the constructor registers as observer and dispatches once.
 */
package app.device.util;

import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch;

import app.util.DeviceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class DeviceTextUpdater implements Observer {

    /**
     * Receives the device's loaded flag each time markLoaded sets it.
     */
    public interface LoadedListener {
        void onLoadedChanged(boolean isLoaded);
    }

    /**
     * Delayed display steps: loading text first, then the device value
     */
    private enum UpdateState {
        /**
         * OFF means no sequence has run since the last reset; cancelTimers leaves the state null,
         * which dispatchState handles like IS_UPDATED.
         */
        OFF, PRELOADING_STATE, IS_UPDATED
    }

    /**
     * Power text, three spaces, then temperature text.
     */
    private static String format = "%s   %s";

    private Device device;
    private TextView textView;
    private UpdateState state = UpdateState.OFF;
    private boolean showTemperature;

    private Disposable updateSubscription, preloadSubscription;
    private LoadedListener listener;

    /**
     * Set only through setLoaded and separate from the device's own loaded flag; reset redraws the
     * text only when it is true.
     */
    private boolean loaded;

    public DeviceTextUpdater(final Device device, final TextView textView) {
        this(device, textView, false);
    }

    public DeviceTextUpdater(final Device device, final TextView textView, final boolean showTemperature) {
        this.device = device;
        this.textView = textView;
        this.showTemperature = showTemperature;
        attachObserver();
        dispatchState();
    }

    public void setListener(LoadedListener listener) {
        this.listener = listener;
    }

    public void attachObserver() {
        if (device != null) {
            device.addObserver(this);
        }
    }

    public void detachObserver() {
        if (device != null) {
            device.deleteObserver(this);
        }
    }

    /**
     * Leaves state null, so callers such as reset must set it again afterwards.
     */
    public void cancelTimers() {
        state = null;
        if (updateSubscription != null)
            updateSubscription.dispose();
        if (preloadSubscription != null)
            preloadSubscription.dispose();
    }

    private void scheduleUpdate() {
        markLoaded();

        // Emits after 3000 ms on the main thread and then shows the value, ignoring errors; since
        // it starts from the preload step, the value appears 6 seconds after startPreload.
        updateSubscription = io.reactivex.Observable.just(this).delay(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceTextUpdater -> onValueUpdated(), error -> {
                });
    }

    private void showLoading() {
        if (device instanceof DeviceSwitch) {
            textView.setText(AppHolder.getString(R.string.LoadingSwitchValue));
        }
    }

    public void markLoaded() {
        device.setLoaded(true);
        if (listener != null) {
            listener.onLoadedChanged(device.isLoaded());
        }
    }

    public void reset() {
        cancelTimers();
        state = UpdateState.OFF;
        if (loaded) {
            refreshText();
        }
    }

    private void startPreload() {
        state = UpdateState.PRELOADING_STATE;
        showLoading();

        preloadSubscription = io.reactivex.Observable.just(this).delay(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceTextUpdater -> scheduleUpdate(), error -> {
                });
    }

    public void refreshText() {
        // Only SWITCH devices change the text; other types leave it unchanged. Temperature is
        // added only when the sensor is supported, a value is returned and showTemperature is set.
        switch (device.getDeviceType()) {
            case SWITCH:
                DeviceSwitch deviceSwitch = (DeviceSwitch) device;
                String powerText = DeviceUtils.formatPower(deviceSwitch.getPower());
                Double temperature = deviceSwitch.isTemperatureSensorSupported() ? deviceSwitch.getTemperature() : null;
                if (temperature != null && showTemperature) {
                    textView.setText(String.format(format, powerText, DeviceUtils.formatTemperature(temperature)));
                } else {
                    textView.setText(powerText);
                }
                break;
        }
    }

    public void onValueUpdated() {
        state = UpdateState.IS_UPDATED;
        refreshText();
    }

    private void dispatchState() {
        // Does nothing while the device is off. When it is on, an idle unloaded device starts a
        // new sequence, one still preloading keeps its loading text, and any other state shows the
        // value at once.
        if (device.isOn()) {
            if (state == UpdateState.OFF && !device.isLoaded()) {
                cancelTimers();
                startPreload();
                return;
            } else if (state == UpdateState.PRELOADING_STATE) {
                showLoading();
                return;
            }
            onValueUpdated();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("state:relay".equals(arg)) {
            // True when the relay state differs from the last recorded one, e.g. recorded off and
            // now on; the device is then marked unloaded so dispatchState restarts the loading
            // sequence if the state is OFF.
            boolean isOn = device.isCurrentStateOn() != device.isOn();
            if (isOn) {
                device.setLoaded(false);
                device.setCurrentStateOn(device.isOn());
            }
        }
        // Resetting while off means the next switch-on finds the state OFF.
        if (!device.isOn()) {
            reset();
        }
        dispatchState();
    }
}
