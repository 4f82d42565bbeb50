/*
 * Runs the switchable bulb color row, which has a color picker area, a segmented toggle between
 * HSV color and Kelvin temperature palettes, and a saved-colors strip, all bound to one
 * ActionBulbColorPicker. The chosen palette is kept in paletteType and mirrored into the action's
 * command index, 0 for HSV and 1 for temperature, which getDefaultPaletteType reads back. The
 * bulb's capability decides which widgets are shown and may force a palette. Toggle changes and
 * saved-color taps end in the action's ColorAndPaletteChangeActionListener, and
 * BulbColorPickerListener reaches in through the static accessors.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsSmall;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.camera.events.actions.BulbColorPickerListener;
import app.colorpicker.wheel.PaletteType;
import app.ui.callback.ProgressCallbacks;
import app.ui.callback.ProvisionCallbacks;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHActionBulbColorPicker extends VHSwitchableAnimatedItemAction
    implements RadioGroup.OnCheckedChangeListener, ProvisionCallbacks {

  public ActionBulbColorPicker action;

  public ActionBulbColorPicker.ColorAndPaletteChangeActionListener colorAndPaletteChangeListener;

  public WidgetColorPickerArea colorPickerArea;

  /**
   * This changes only through applyPaletteType, which also updates the picker area and the command
   * index.
   */
  public PaletteType paletteType = PaletteType.HSV;

  public SegmentedGroup segmentedGroup;

  public TouchExclusiveImageView palette;

  public WidgetBulbSavedColorsSmall savedColors;

  /**
   * Holds the last capability applied. It is null until the first applyCapability and is used to
   * skip repeated calls with the same value.
   */
  public DeviceBulb.Capability capability;
  /**
   * Raised while onSavedColorClick checks a toggle button in code, so the onCheckedChanged that
   * follows sends no analytics event.
   */
  public boolean analyticsSuppressed = false;

  public VHActionBulbColorPicker(View itemView) {
    super(itemView);
  }

  // Accessors used by the color picker listener
  public static ActionBulbColorPicker accessAction(VHActionBulbColorPicker picker) {
    return picker.action;
  }

  public static PaletteType accessPaletteType(VHActionBulbColorPicker picker) {
    return picker.paletteType;
  }

  public static void accessNotifyColorChanged(VHActionBulbColorPicker picker, BulbColor selectedColor) {
    picker.notifyColorChanged(selectedColor);
  }

  public static void accessUpdateSegmentedGroup(VHActionBulbColorPicker picker) {
    picker.updateSegmentedGroup();
  }

  public static void accessApplyCapability(VHActionBulbColorPicker picker, DeviceBulb.Capability capability) {
    picker.applyCapability(capability);
  }

  public static void accessApplyPaletteType(VHActionBulbColorPicker picker, PaletteType type) {
    picker.applyPaletteType(type);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    action = (ActionBulbColorPicker) item;

    // The picker starts on the palette implied by the stored command index. The listener field is
    // handed to the picker area before the superclass binds.
    colorPickerArea.setBulbColorAndPaletteType(action.getBulbColor(), getDefaultPaletteType());
    colorPickerArea.setBulbColorUpdateEvent(bulbColorUpdateListener);

    colorAndPaletteChangeListener = action.getColorAndPaletteChangeActionListener();

    super.bindView(position, item);
  }

  public final PaletteType getDefaultPaletteType() {
    return isTemperatureMode() ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV;
  }

  public final boolean isTemperatureMode() {
    // Needs action set by bindView. Index 1 means temperature; any other index means HSV.
    return action.getCurrentCommandIndex() == 1;
  }

  public final void updateSegmentedGroup() {
    // Checking before attaching the listener keeps the first call from reaching onCheckedChanged.
    // On later calls the listener is already attached, so a changed button does reach it.
    segmentedGroup.check(isTemperatureMode() ? R.id.button2 : R.id.button1);
    segmentedGroup.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    PaletteType paletteType;
    // Any id other than button1 counts as the white toggle and selects the Kelvin palette.
    if (checkedId != R.id.button1) {
      paletteType = PaletteType.KELVIN_TEMPERATURE;
      trackAnalytics(R.string.analytics_White);
    } else {
      paletteType = PaletteType.HSV;
      trackAnalytics(R.string.analytics_Color);
    }
    applyPaletteType(paletteType);
    if (colorAndPaletteChangeListener != null) {
      colorAndPaletteChangeListener.onPaletteChange();
    }
  }

  @Override
  public void notifyItemSelected() {
    super.notifyItemSelected();
    // An item still unselected after the superclass handling gets black HSV (0, 0, 0). In either
    // case the picker area is then synced with the stored color and its brightness.
    if (!getActionItem().getSelected()) {
      action.setBulbColor(new HsvColor(0, 0, 0));
    }
    colorPickerArea.setBulbColorAndBrightness(action.getBulbColor(), action.getBulbColor().getBrightness());
  }

  public final void notifyColorChanged(BulbColor selectedColor) {
    if (colorAndPaletteChangeListener != null) {
      colorAndPaletteChangeListener.onColorChange(selectedColor);
    }
    // The saved-colors strip highlights the color even when no listener is attached.
    savedColors.selectColor(selectedColor);
  }

  public final void trackAnalytics(int analyticsString) {
    if (!analyticsSuppressed) {
      TrackingHelper.trackAction(AppHolder.getString(analyticsString));
    }
  }

  public final void applyCapability(DeviceBulb.Capability capability) {
    // A repeated capability returns early, so rebinding does not reapply the palette or rewrite
    // the command index.
    if (this.capability == capability) {
      return;
    }
    this.capability = capability;

    switch (capability) {
      // For brightness only, the toggle, the picker area and the saved colors are all hidden.
      case BRI:
        segmentedGroup.setVisibility(View.GONE);
        colorPickerArea.setVisibility(View.GONE);
        savedColors.setVisibility(View.GONE);
        break;
      case COLOR_BRI:
        segmentedGroup.setVisibility(View.GONE);
        colorPickerArea.setVisibility(View.VISIBLE);
        savedColors.setVisibility(View.VISIBLE);
        applyPaletteType(PaletteType.HSV);
        break;
      // Only this case shows the toggle. It keeps the palette implied by the current command index
      // instead of forcing one.
      case COLOR_TEMP_BRI:
        segmentedGroup.setVisibility(View.VISIBLE);
        colorPickerArea.setVisibility(View.VISIBLE);
        savedColors.setVisibility(View.VISIBLE);
        applyPaletteType(getDefaultPaletteType());
        break;
      case TEMP_BRI:
        segmentedGroup.setVisibility(View.GONE);
        colorPickerArea.setVisibility(View.VISIBLE);
        savedColors.setVisibility(View.VISIBLE);
        applyPaletteType(PaletteType.KELVIN_TEMPERATURE);
        break;
      default:
        segmentedGroup.setVisibility(View.GONE);
        colorPickerArea.setVisibility(View.GONE);
        savedColors.setVisibility(View.GONE);
    }
  }

  public final void applyPaletteType(PaletteType type) {
    paletteType = type;
    // The picker area's palette switch is posted to run later on its message queue, while
    // paletteType and the command index change at once.
    colorPickerArea.post(() -> colorPickerArea.setCurrentPaletteType(type));
    action.setCurrentCommandIndex(type.equals(PaletteType.HSV) ? 0 : 1);
  }

  @Override
  public void onSavedColorClick(BulbColor bulbColor, boolean ended) {
    // activate palette button according the selected color
    boolean temperatureColor = bulbColor instanceof TemperatureColor;

    // Checking a different button fires onCheckedChanged, which switches the palette and notifies
    // the listener; the flag keeps that switch out of analytics.
    analyticsSuppressed = true;
    segmentedGroup.check(temperatureColor ? R.id.button2 : R.id.button1);

    action.setBulbColor(bulbColor);
    colorPickerArea.setBulbColorAndBrightness(bulbColor, bulbColor.getBrightness());
    savedColors.selectColor(bulbColor);
    analyticsSuppressed = false;
    // Selection happens after the color is stored. The final notification then reports the stored
    // color and highlights it again.
    selectIfNeeded();

    notifyColorChanged(action.getBulbColor());
  }

  /**
   * Field initializers run before the constructor body, so this listener exists before any
   * bindView hands it to the picker area.
   */
  public ProgressCallbacks bulbColorUpdateListener = new BulbColorPickerListener(this);

  @Override
  public void onSavedColorsChanged() {
    //LEFT EMPTY ON PURPOSE
  }

  public static VHActionBulbColorPicker create(ViewGroup parent) {
    LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.view_action_bulb_colorpicker, parent, false);
    return new VHActionBulbColorPicker(VHSwitchableAnimatedItemAction.wrapWithSwitch(view, parent));
  }
}
