/*
 * Drives a short two-stage loading display for a device that has just turned on, then shows its
 * live reading in a TextView. The resolver observes the device, and each notification may reset it
 * or mark the device unloaded before the state check runs again. From OFF with an unloaded device
 * it shows the loading text and waits 3000 ms. It then marks the device loaded, tells the
 * listener, and waits another 3000 ms before switching to the power text, so the reading appears
 * about six seconds after switch-on. Both delays are delivered on the Android main thread and held
 * as disposables so cancelPending can stop them.
 */
package com.dorvovex.internetbox.utils.devices;

import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class DeviceLoadingResolver implements Observer {
    /**
     * Handle of the second delay, which ends in showUpdated; disposed by cancelPending.
     */
    private Disposable loadDisposable;
    /**
     * Handle of the first delay, which ends in startLoadedDelay; disposed by cancelPending.
     */
    private Disposable preloadDisposable;
    private Device device;
    private TextView textView;
    /**
     * Starts at OFF so the first state check on an on, unloaded device begins preloading.
     */
    private State state = State.OFF;
    /**
     * Only consulted by reset: when true, turning the device off redraws the power text at once.
     */
    private boolean updateDisplay;
    private boolean showTemperature;
    private DeviceLoadingResolverListener listener;
    /**
     * Joins power text and temperature text with three spaces, e.g. "12 W" and "21 °C" give "12 W
     * 21 °C".
     */
    private static String format = "%s   %s";

    /**
     * Registers as observer before the first state check so later device notifications reach
     * update; the device must be non-null here because updateLoadingState dereferences it.
     */
    public DeviceLoadingResolver(Device device, TextView textView, boolean showTemperature) {
        super();
        this.device = device;
        this.textView = textView;
        this.showTemperature = showTemperature;
        attachObserver();
        updateLoadingState();
    }

    public void setUpdateDisplay(boolean updateDisplay) {
        this.updateDisplay = updateDisplay;
    }

    public void setListener(DeviceLoadingResolverListener listener) {
        this.listener = listener;
    }

    public DeviceLoadingResolver(Device device, TextView textView) {
        this(device, textView, false);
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
     * Stops both delays and returns to OFF, so the next time the device is on and unloaded the
     * preload sequence starts over.
     */
    public void reset() {
        cancelPending();
        state = State.OFF;
        if (updateDisplay) {
            showDeviceText();
        }
    }

    /**
     * Does nothing while the device is off. When on, an unloaded device in OFF starts the preload
     * delay, and during PRELOADING_STATE only the loading text is redrawn, leaving the running
     * delay alone. Any other case, including an already loaded device, shows the power text
     * immediately.
     */
    private void updateLoadingState() {
        if (device.isOn()) {
            if (state == State.OFF && !device.isLoaded()) {
                cancelPending();
                startPreloading();
            } else if (state == State.PRELOADING_STATE){
                showPreloadingText();
            } else {
                showUpdated();
            }
        }
    }

    /**
     * Sets the loaded flag before notifying, so the listener receives true.
     */
    public void finishLoading() {
        device.setLoaded(true);
        if (listener != null) {
            listener.onLoadedChanged(device.isLoaded());
        }
    }

    /**
     * Clearing state to null means neither OFF nor PRELOADING_STATE matches until a caller sets a
     * state again.
     */
    public void cancelPending() {
        state = null;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (preloadDisposable != null) {
            preloadDisposable.dispose();
        }
    }

    private void startPreloading() {
        state = State.PRELOADING_STATE;
        showPreloadingText();
        // Emits this resolver once after 3000 ms on the main thread; the second consumer receives
        // any error.
        preloadDisposable =
                Observable.just(this).delay(3000, TimeUnit.MILLISECONDS).
                  observeOn(AndroidSchedulers.mainThread()).
                  subscribeOn(AndroidSchedulers.mainThread()).subscribe(resolver -> onPreloadDelayDone(resolver), DeviceLoadingResolver::ignorePreloadError);
    }

    private void onPreloadDelayDone(DeviceLoadingResolver resolver) throws Exception {
        startLoadedDelay();
    }


    /**
     * Only switches get the loading text; other device types keep whatever text the view holds.
     */
    private void showPreloadingText() {
        if (device instanceof DeviceSwitch) {
            textView.setText(AppHolder.getString(R.string.common_loading_ellipses));
        }
    }

    /**
     * The device is flagged loaded at the end of the first delay, while the loading text stays up
     * through the second one.
     */
    private void startLoadedDelay() {
        finishLoading();
        loadDisposable =
                Observable.just(this).delay(3000, TimeUnit.MILLISECONDS).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(AndroidSchedulers.mainThread()).subscribe(resolver -> onLoadDelayDone(resolver), DeviceLoadingResolver::ignoreSubscriptionError);
    }

    private void onLoadDelayDone(DeviceLoadingResolver resolver) throws Exception {
        showUpdated();
    }

    @Override
    public void update(java.util.Observable observable, Object arg) {
        // A relay-state notification whose on flag differs from the recorded current state marks
        // the device unloaded and records the new state, so once reset has put the resolver back
        // to OFF, the next on state preloads again.
        if ("state:relay".equals(arg) && device.isCurrentStateOn() != device.isOn()) {
            device.setLoaded(false);
            device.setCurrentStateOn(device.isOn());
        }
        // Turning off cancels pending delays before the state check runs.
        if (!device.isOn()) {
            reset();
        }
        updateLoadingState();
    }

    public void showUpdated() {
        state = State.IS_UPDATED;
        showDeviceText();
    }

    /**
     * Only SWITCH devices are drawn. Temperature is appended only when the switch has a
     * temperature sensor, a reading exists and showTemperature is set.
     */
    public void showDeviceText() {
        switch (device.getDeviceType()) {
            case SWITCH:
                DeviceSwitch deviceSwitch = (DeviceSwitch)device;
                String power = DeviceUtils.formatPower(deviceSwitch.getPower());
                Double temperature = deviceSwitch.isTemperatureSensorSupported() ? deviceSwitch.getTemperature() : null;
                if (temperature != null && showTemperature) {
                    textView.setText(String.format(format, power, DeviceUtils.formatTemperature(temperature)));
                } else {
                    textView.setText(power);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplying an error consumer keeps RxJava from raising OnErrorNotImplementedException; errors
     * from the delay are dropped here.
     */
    private static void ignoreSubscriptionError(Throwable throwable) throws Exception {
    }

    private static void ignorePreloadError(Throwable throwable) throws Exception{
    }

    public static enum State {
        OFF,
        PRELOADING_STATE,
        IS_UPDATED
    }

    /**
     * Called by finishLoading each time the loaded flag is set.
     */
    public interface DeviceLoadingResolverListener {
        void onLoadedChanged(boolean isLoaded);
    }
}
