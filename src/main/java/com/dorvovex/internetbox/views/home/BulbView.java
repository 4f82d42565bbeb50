/*
 * Controls a smart bulb on top of the base on/off handling, showing saved color slots, a
 * brightness slider and a group button laid out according to the bulb's capability. User color
 * picks and saved-color clicks set pendingColor, which is applied to the bulb after a short
 * debounce. Device notifications come back through updateView, which moves the slider, may
 * overwrite the selected slot and resets pendingColor. Editing a saved color opens a color picker
 * whose result returns through onActivityResult. Group-button subscriptions are collected in
 * disposables and cleared on detach.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.BulbsGroupingActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsBig;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.seekbarhint.SeekBarHint;

import app.callbacks.WakeableCallback;
import app.colorpicker.wheel.PaletteType;
import app.device.util.DeviceUtils;
import app.home.views.listeners.BrightnessSeekBarListener;
import app.model.color.BulbColor;
import app.navigation.NavigationManager;
import app.seekbar.hint.HintTextProvider;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.BulbColorUtils;
import app.ui.NavigationUtils;
import app.ui.callback.CallbackBinder;
import app.ui.callback.ProgressCallbacks;
import app.ui.callback.ProvisionCallbacks;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

@SuppressLint("ViewConstructor")
public class BulbView extends BaseControlDeviceView<DeviceBulb> implements ProvisionCallbacks, ProgressCallbacks {

    public WidgetBulbSavedColorsBig savedColors;

    public SeekBarHint mSeekBarHint;
    public TextView mTextView;
    public View myColors;
    public ExButton groupButton;

    /**
     * pendingColor is the color last chosen or reported, carrying the slider brightness; lastColor
     * is the last device color seen in updateView, used to detect real color changes.
     */
    public BulbColor pendingColor;
    public BulbColor lastColor;

    public DeviceBulb.Capability capability;
    public Disposable brightnessTimer;

    public HintTextProvider brightnessListener = new BrightnessSeekBarListener(this);
    /**
     * When set, onUserTouchFinished runs one deferred updateView and clears it.
     */
    public boolean updatePending;

    public CompositeDisposable disposables = new CompositeDisposable();

    private double getBrightnessFromSeekbar() {
        // Converts the slider's percent position to BulbColor's brightness scale;
        // setBrightnessProgress does the reverse with valueToPercent.
        return BulbColor.percentToValue(mSeekBarHint.getProgress());
    }

    private List<BulbColor> getLastColorSelectionsMixedFromDevice() {
        return device.getLastColorSelections();
    }

    public final void persistSavedColors() {
        device.setLastColorSelections(savedColors.getSavedColors());
    }

    /**
     * Saved slots apply only to bulbs with color or color temperature plus brightness; a
     * brightness-only bulb or a null capability returns false.
     */
    public final boolean supportsSavedColors() {
        return DeviceBulb.Capability.COLOR_TEMP_BRI.equals(capability)
                || DeviceBulb.Capability.TEMP_BRI.equals(capability)
                || DeviceBulb.Capability.COLOR_BRI.equals(capability);
    }

    public final void showPendingColor() {
        if (pendingColor != null) {
            savedColors.selectColor(pendingColor);
        }
    }

    /**
     * Debounce: each call disposes the previous timer, so calls at 0 ms and 30 ms apply once, at
     * about 80 ms, with whatever pendingColor holds then. The wait runs on the computation
     * scheduler and the apply on the main thread because it updates views; errors are only logged.
     */
    public final void scheduleColorApply() {
        DisposableUtils.dispose(brightnessTimer);
        brightnessTimer = Single
                .timer(50, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (pendingColor != null) {
                        applyColorSelection(pendingColor);
                    }
                }, error -> Log.d(this, error.getMessage()));
    }

    public final void applyColorSelection(BulbColor color) {
        // applyToBulb sends the color with the slider brightness, and its return value becomes
        // pendingColor, which is also stored in the selected saved slot.
        pendingColor = BulbColorUtils.applyToBulb(device, color, getBrightnessFromSeekbar());
        savedColors.setColorForCurrentSelectedSlot(pendingColor);
    }

    public final void applyDeviceState() {
        // Order matters: updateCapabilityLayout sets capability, which supportsSavedColors reads
        // in restoreSavedColorsFromDevice; the slider is set before showPendingColor highlights
        // the color.
        updateCapabilityLayout(device.getCapability());
        restoreSavedColorsFromDevice();
        setPendingColorWithBrightness(device.getBulbColor(), device.getBrightness());
        showPendingColor();
    }

    public final void restoreSavedColorsFromDevice() {
        if (!supportsSavedColors()) {
            return;
        }

        List<BulbColor> lastColorSelections = getLastColorSelectionsMixedFromDevice();
        savedColors.loadColors(lastColorSelections, capability);
    }

    public BulbView(String deviceId, WakeableCallback contentHost) {
        super(deviceId, contentHost);
    }

    public static BaseRequiredView create(String deviceId, WakeableCallback contentHost) {
        return new BaseRequiredView(new BulbView(deviceId, contentHost));
    }

    public final void setBrightnessProgress(double brightness) {
        // The listener is removed while progress is set so a programmatic move is not reported to
        // brightnessListener as a user change, then reattached.
        mSeekBarHint.setOnSeekBarChangeListener(null);
        mSeekBarHint.setProgress(BulbColor.valueToPercent(brightness));
        mSeekBarHint.setOnSeekBarChangeListener(brightnessListener);
    }

    public final void updateCapabilityLayout(DeviceBulb.Capability newCapability) {
        // Returns early when unchanged, so repeated state updates skip the visibility work;
        // capability starts null, so the first non-null value always lays out.
        if (capability == newCapability) {
            return;
        }
        capability = newCapability;
        boolean lightOn = false;

        // Color or temperature capabilities show slots, slider, label and myColors; BRI keeps the
        // slot area's space but hides it; any other capability removes slider and label from the
        // layout.
        switch (capability) {
            case COLOR_BRI:
            case COLOR_TEMP_BRI:
            case TEMP_BRI:
                savedColors.setVisibility(View.VISIBLE);
                mSeekBarHint.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                lightOn = true;
                break;
            case BRI:
                savedColors.setVisibility(View.INVISIBLE);
                mSeekBarHint.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                break;
            default:
                savedColors.setVisibility(View.INVISIBLE);
                mSeekBarHint.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
                break;
        }

        myColors.setVisibility(lightOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_bulb;
    }


    @Override
    public void initView() {
        // super registers the on/off listener and may hide the settings button; device must be
        // resolved by now, since it is used here without a null check.
        super.initView();

        // For an initiator bulb the on/off label comes from DeviceUtils.getBulbTitle, and
        // widgetDeviceOnOff must exist in that case.
        if (device.isInitiator()) {
            widgetDeviceOnOff.setLabel(DeviceUtils.getBulbTitle(device));
        }

        savedColors.setRetrieveColorInterface(this);
        savedColors.setDeviceBulb(device);
        mSeekBarHint.setOnSeekBarChangeListener(brightnessListener);
        applyDeviceState();
    }

    @Override
    public void updateView(String event) {
        // The on/off widget is refreshed for every event; everything below runs only while
        // DeviceControlActivity is the current activity.
        super.updateView(event);

        if (!(AppHolder.getCurrentActivity() instanceof DeviceControlActivity)) {
            return;
        }

        // Cloned so later changes to lastColor or pendingColor leave the object returned by the
        // device untouched.
        BulbColor newColor = device.getBulbColor().clone();

        // A "state:bri" event only moves the slider. Any other event, including null from
        // onUserTouchFinished, compares with lastColor; on a change near pendingColor's
        // temperature the selected slot is overwritten, and pendingColor takes the new color with
        // the slider's current brightness.
        if ("state:bri".equals(event)) {
            setBrightnessProgress(newColor.getBrightness());
        } else {
            boolean colorChanged = BulbColorUtils.isDifferent(newColor, lastColor);
            lastColor = newColor;
            if (colorChanged) {
                if (BulbColorUtils.isNearbyTemperature(pendingColor, newColor)) {
                    savedColors.setColorForCurrentSelectedSlot(newColor);
                }
                setPendingColorWithBrightness(newColor, getBrightnessFromSeekbar());
            }
        }

        showPendingColor();

        if (device.isInitiator()) {
            widgetDeviceOnOff.setLabel(DeviceUtils.getBulbTitle(device));
        }

        RedisDeviceSync sync = AppAccessor.getNetworkService();
        // The group button is updated only when the network service reports firmware at least 160;
        // otherwise it keeps its current visibility and text.
        if (sync.isFirmwareAtLeast160()) {
            disposables.add(sync
                    .countSimilarBulbs(device)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        Log.d(this, "<ENCODED>Jfbto4LKU/0CyEe9gU3sXuOLDHd+gGzpxwIn/imwzbQ=</ENCODED>", count, "<ENCODED>Rq6+Q5xaGAgVur9BKpnY//5HOqnpml0u8sYlXVeHCrMnuGmUkFQx8FlyMpaiHGolJ4dDcZbYB1lrhGx6LZRfpA==</ENCODED>", device.getId());
                        // Shown when at least one similar bulb exists or this bulb is the
                        // initiator, so a count of 0 on a non-initiator hides it; on error it is
                        // hidden as well.
                        ViewKt.setVisible(groupButton, count > 0 || device.isInitiator());
                        if (device.isInitiator()) {
                            groupButton.setText(R.string.AddOrRemoveBulbs);
                        } else {
                            groupButton.setText(R.string.GroupBulb);
                        }
                    }, error -> {
                        Log.d(this, error);
                        ViewKt.setVisible(groupButton, false);
                    }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending count subscriptions are dropped before the base class unregisters observers;
        // clear, unlike dispose, leaves disposables usable after a later reattach.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setColorForActualSelectedSlot(BulbColor bulbColor) {
        // Three separate clones keep the slot, pendingColor and the selection from sharing one
        // mutable object; only pendingColor takes the slider brightness.
        savedColors.setColorForCurrentSelectedSlot(bulbColor.clone());
        pendingColor = bulbColor.clone();
        pendingColor.setBrightness(getBrightnessFromSeekbar());
        savedColors.selectColor(bulbColor.clone());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        switch (requestCode) {
            // result of the bulb color picker
            case 678:
                // 678 is the request code passed to openBulbColorPicker in onSavedColorClick; a
                // cancelled result, a missing "bulbColor" key or a null color changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        Bundle b = intent.getExtras();
                        if (b.containsKey("bulbColor")) {
                            BulbColor bulbColor = (BulbColor) b.getSerializable("bulbColor");
                            if (bulbColor != null) {
                                setColorForActualSelectedSlot(bulbColor);
                            }
                        }
                    }
                }
        }
    }

    public void onGroupButtonClicked() {
        // Without a device the current activity is closed; otherwise the device goes to the
        // grouping screen as the "Initiator" extra.
        if (device == null) {
            AppHolder.getCurrentActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Initiator", device);
            NavigationUtils.startActivity(BulbsGroupingActivity.class, bundle, 0);
        }
    }

    @Override
    public void onBulbViewCreated() {
        CallbackBinder.bind(this);
    }

    @Override
    public void onUserTouchFinished() {
        // Runs at most one deferred refresh per touch; its null event takes the color branch of
        // updateView.
        if (updatePending) {
            updatePending = false;
            updateView(null);
        }

    }

    @Override
    public void onSavedColorsChanged() {
        // The whole slot list is written back to the device whenever any slot changes.
        persistSavedColors();
    }

    @Override
    public void onColorChanged(BulbColor bulbColor) {
        // Cloned so later changes by the caller cannot alter the color waiting in the debounce.
        pendingColor = bulbColor.clone();
        scheduleColorApply();
    }

    @Override
    public void onSavedColorClick(BulbColor color, boolean shouldEdit) {
        // A plain click applies the saved color through the same debounce as a picked color; an
        // edit click opens the picker in the palette matching the color, and its result is handled
        // in onActivityResult.
        if (!shouldEdit) {
            pendingColor = color.clone();
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSavedColor));
            scheduleColorApply();
        } else {
            PaletteType pickerMode = BulbColorUtils.pickerModeOf(color);
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_EditSavedColor));
            NavigationManager.getInstance().openBulbColorPicker(device, color, pickerMode, 678);
        }
    }

    public final void setPendingColorWithBrightness(@NonNull BulbColor bulbColor, double brightness) {
        pendingColor = bulbColor.clone();
        pendingColor.setBrightness(brightness);
        mSeekBarHint.setOnSeekBarChangeListener(null);
        mSeekBarHint.setProgress(BulbColor.valueToPercent(brightness));
        mSeekBarHint.setOnSeekBarChangeListener(brightnessListener);
    }
}
