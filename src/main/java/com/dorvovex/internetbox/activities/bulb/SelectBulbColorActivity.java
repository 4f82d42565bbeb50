/*
 * Full-screen color picker that previews colors live on a bulb. onCreate reads the bulb id,
 * starting color and palette type from the intent and finishes early when the id is missing or
 * unknown. Each finished touch sends the picked color to the bulb; the right action returns it as
 * the "bulbColor" result with RESULT_OK, while back sends the starting color and closes without
 * setting a result. The Color/White switch is visible only for bulbs with COLOR_TEMP_BRI
 * capability.
 */
package com.dorvovex.internetbox.activities.bulb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.ui.callback.ProgressCallbacks;
import app.colorpicker.wheel.PaletteType;
import app.ui.AppAccessor;
import app.ui.BulbColorUtils;
import app.model.color.BulbColor;

public class SelectBulbColorActivity extends BaseActivity implements ProgressCallbacks {

    public WidgetColorPickerArea colorPickerArea;

    public ExtendedSegmentedGroup segmentedGroup;

    public DeviceBulb bulb;

    public PaletteType paletteType;

    public DeviceBulb.Capability capability;

    public BulbColor bulbColor;

    /**
     * button1 selects the HSV palette and button2 the Kelvin palette; any other id passes null to
     * setPaletteType.
     */
    public RadioGroup.OnCheckedChangeListener paletteListener = (group, checkedId) -> {
        PaletteType selectedPalette = null;
        switch (checkedId) {
            case R.id.button1:
                setTitle(getString(R.string.Color));
                selectedPalette = PaletteType.HSV;
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Color));
                break;
            case R.id.button2:
                setTitle(getString(R.string.White));
                selectedPalette = PaletteType.KELVIN_TEMPERATURE;
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_White));
                break;
        }
        setPaletteType(selectedPalette);
    };

    @Override
    public void onRightActionClicked() {
        saveColorResult();
    }

    @Override
    public boolean isRightActionEnabled() {
        return true;
    }

    @Override
    public boolean hasRightAction() {
        return true;
    }

    public final void updateControls() {
        segmentedGroup.setVisibility(capability.equals(DeviceBulb.Capability.COLOR_TEMP_BRI) ? View.VISIBLE : View.GONE);
        setPaletteType(this.paletteType);
    }

    // Restores the bulb to the color it had when the picker was opened
    public final void applyAndFinish() {
        // bulbColor is the color read from the intent in onCreate.
        BulbColorUtils.applyToBulb(bulb, bulbColor, colorPickerArea.getInitialBrightness());
        finish();
    }

    public final void saveColorResult() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bulbColor", colorPickerArea.getCurrentBulbColor());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SaveColor));
        finish();
    }

    public final void setPaletteType(final PaletteType newType) {
        // Only a change of type does anything; the switch is posted to the picker's message queue
        // and then re-applies the current color to the bulb, while the title changes immediately.
        if (colorPickerArea.getCurrentPaletteType() != newType) {
            colorPickerArea.post(() -> {
                colorPickerArea.setCurrentPaletteType(newType);
                onUserTouchFinished();
            });

            setTitle(PaletteType.HSV.equals(newType) ? R.string.Color : R.string.White);
        }
    }

    @Override
    public void onBulbViewCreated() {
        if (capability.equals(DeviceBulb.Capability.COLOR_TEMP_BRI)) {
            boolean colorTemp = paletteType.equals(PaletteType.KELVIN_TEMPERATURE);
            // The listener is detached while checking so the programmatic selection does not fire
            // paletteListener and its tracking.
            segmentedGroup.setOnCheckedChangeListener(null);
            segmentedGroup.check(colorTemp ? R.id.button2 : R.id.button1);
            segmentedGroup.setOnCheckedChangeListener(paletteListener);
        }
        colorPickerArea.setCurrentPaletteType(paletteType);
        colorPickerArea.setBulbColorAndBrightness(this.bulbColor, bulb.getBrightness());
    }

    @Override
    public void onUserTouchFinished() {
        // Brightness stays at the picker's initial value; only the color changes on the bulb.
        BulbColorUtils.applyToBulb(bulb, colorPickerArea.getCurrentBulbColor(), colorPickerArea.getInitialBrightness());
    }

    @Override
    public void onColorChanged(final BulbColor finalColor) {

    }

    @Override
    public void onBackPressed() {
        applyAndFinish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no DEVICE_INFO extra, or no device for that id, the finish flag is set and setup
        // stops before any layout is set.
        boolean restore = bundle != null && bundle.containsKey("DEVICE_INFO");

        if (!restore) {
            wasFinishRequested = true;
            return;
        }
        String bulbId = bundle.getString("DEVICE_INFO");
        bulb = (DeviceBulb) AppAccessor.getNetworkService().findDevice(bulbId);

        if (bulb == null) {
            wasFinishRequested = true;
            return;
        }

        capability = bulb.getCapability();

        bulbColor = (BulbColor) bundle.getSerializable("bulbColor");
        // valueOf throws if the palette extra is absent or names no PaletteType constant.
        paletteType = PaletteType.valueOf(bundle.getString("bulbPaletteType"));

        setContentView(R.layout.activity_palette_for_bulb_color_choser);
        // segmentedGroup and colorPickerArea are first used only after setContentView.
        segmentedGroup.setOnCheckedChangeListener(paletteListener);

        colorPickerArea.setInitialBulbColor(bulbColor);
        colorPickerArea.setUseGetHeightInsteadOfMeasuredHeight(true);
        colorPickerArea.setPaletteSidesMode(TouchExclusiveImageView.EqualSidesMode.NONE);
        colorPickerArea.setBulbColorUpdateEvent(this);

        updateControls();

        AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_FullscreenColorPicker);
        TrackingHelper.trackNavigation();
    }
}
