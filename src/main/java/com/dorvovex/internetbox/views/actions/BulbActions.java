/*
 * Builds the list of actions a bulb can take in an automation rule, and converts between on-screen
 * rows and saved rule commands. addItems adds the on, off and toggle rows. restoreFromCommands
 * reads the saved commands by name and creates the brightness, color picker and fade rows with
 * their starting values and selection. updateSelection rebuilds which of those rows appear under
 * the chosen on/off/toggle row, and getCustomActionCommands turns the selected rows back into
 * commands. The rows live in fields shared by these methods, so updateSelection can only show rows
 * that restoreFromCommands has already created.
 */
package com.dorvovex.internetbox.views.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness;
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker;
import com.dorvovex.internetbox.model.actions.ActionBulbFadeEffect;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.model.actions.CommandAction;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.colorpicker.wheel.PaletteType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both row listener interfaces so the brightness and color rows report edits back here.
 * The row fields below are created once and reused by restoring, showing, hiding and command
 * building.
 */
public class BulbActions extends BaseDeviceActions<DeviceBulb> implements ActionBulbBrightness.BrightnessChangeActionListener, ActionBulbColorPicker.ColorAndPaletteChangeActionListener {

    /**
     * Capability read from the device in updateColorPicker; it decides whether a color picker row
     * exists at all.
     */
    private DeviceBulb.Capability capability;
    private ActionBulbColorPicker colorPickerItem;
    private ActionBulbBrightness brightnessItem;
    private ActionBulbFadeEffect fadeInItem;
    private ActionBulbFadeEffect fadeOutItem;
    private RVActionSimpleItem onItem;
    private RVActionSimpleItem offItem;

    {
        // Instance initializer: registers the command names of the three plain rows in the
        // inherited simpleCommandNames list before the constructor body runs.
        simpleCommandNames.add("toggle");
        simpleCommandNames.add("on");
        simpleCommandNames.add("off");
    }

    public BulbActions() {
    }

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new BulbActions());
    }

    @Override
    protected void addItems() {
        super.addItems();

        // The on and off rows are kept in fields because the fade rows select them and
        // getCustomActionCommands checks them; the toggle row is only needed here.
        onItem = new RVActionSimpleItem(AppHolder.getString(R.string.on_btn), CommandAction.getActionOn(), false);
        onItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_lamp_on));
        offItem = new RVActionSimpleItem(AppHolder.getString(R.string.off_btn), CommandAction.getActionOff(), false);
        offItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_lamp_off));
        // Toggle is the last row of the group, so it alone gets a full-width separator.
        RVActionSimpleItem toggleItem = new RVActionSimpleItem(AppHolder.getString(R.string.toggle_btn), CommandAction.getActionToggle(), false, AbstractActionItem.SeparatorType.Full);
        toggleItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_lamp_toggle));

        addItem(onItem);
        addItem(offItem);
        addItem(toggleItem);
    }

    @Override
    protected void restoreFromCommands() {
        Command briCommand = getCommandsByCommandName().get("bri");
        Command colorCommand = getCommandsByCommandName().get("color");
        Command xyzCommand = getCommandsByCommandName().get("xyz");
        Command tempCommand = getCommandsByCommandName().get("mono");
        Command allCommand = getCommandsByCommandName().get("all");
        Command fadeInCommand = getCommandsByCommandName().get("fadein");
        Command fadeOutCommand = getCommandsByCommandName().get("fadeout");

        boolean briSelected;
        // Brightness 1.0 is the value used when no command supplies one; the brightness row then
        // starts at full but unselected.
        double bri = 1.0;
        BulbColor color = null;
        boolean colorSelected = true;
        int transitionTime;
        boolean fadeInSelected, fadeOutSelected;

        // A fade-in command carries its own target brightness as "desired_value" and a color under
        // "xyz", "hsv" or "temp", taken in that order when more than one is present.
        if (fadeInCommand != null) {
            Object fadeInTraTime = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "transition_time");
            Object fadeInDesireValue = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "desired_value");
            Object fadeInXyz = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "xyz");
            Object fadeInHsv = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "hsv");
            Object fadeInTemp = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "temp");

            // The brightness row counts as selected only when the fade-in command had a desired
            // value; the percent is turned into a bulb brightness by BulbColor.fromPercent.
            briSelected = fadeInDesireValue != null;
            if (fadeInDesireValue != null)
                bri = BulbColor.fromPercent((Integer) fadeInDesireValue);

            colorSelected = fadeInXyz != null || fadeInHsv != null || fadeInTemp != null;

            if (fadeInXyz != null)
                color = new XYZColor((String) fadeInXyz);
            else if (fadeInHsv != null)
                color = new HSVColor((String) fadeInHsv);
            else if (fadeInTemp != null)
                color = KelvinColor.create((Integer) fadeInTemp, getDevice().isIkea());

            // The saved transition time goes to both fade rows, but only fade-in is marked
            // selected.
            transitionTime = (Integer) fadeInTraTime;
            fadeInSelected = true;
            fadeOutSelected = false;

        } else if (fadeOutCommand != null) {
            // A fade-out command holds only a transition time, so the brightness, color and
            // fade-in rows all start unselected.
            transitionTime = (Integer) ActionCommands.getValueByKeyFromJsonCommand(fadeOutCommand, "transition_time");
            briSelected = colorSelected = fadeInSelected = false;
            fadeOutSelected = true;
        } else {
            if (allCommand != null) {
                Object bri1 = ActionCommands.getValueByKeyFromJsonCommand(allCommand, "bri");
                Object allHsv = ActionCommands.getValueByKeyFromJsonCommand(allCommand, "hsv");
                Object allTemp = ActionCommands.getValueByKeyFromJsonCommand(allCommand, "temp");

                // The brightness row is selected when "all" carries "bri" or "hsv". With hsv but
                // no bri, the brightness comes from the HSV color itself (see below) rather than
                // staying at 1.0.
                briSelected = bri1 != null || allHsv != null;
                if (bri1 != null)
                    bri = BulbColor.fromPercent((Integer) bri1);

                colorSelected = allHsv != null || allTemp != null;

                if (allHsv != null) {
                    String hsvColorString = (String) allHsv;
                    color = new HSVColor(hsvColorString);
                    if (bri1 == null)
                        bri = color.getBrightness();
                } else if (allTemp != null) {
                    color = KelvinColor.create((Integer) allTemp, getDevice().isIkea());
                }
            } else {
                // With separate commands, xyz wins over "color" (hsv), which wins over "mono"
                // (temp). The brightness row is selected whenever a "bri" command exists, even if
                // its "bri" value is missing and bri stays at 1.0.
                Object bri1 = briCommand != null ? ActionCommands.getValueByKeyFromJsonCommand(briCommand, "bri") : null;
                if (bri1 != null)
                    bri = BulbColor.fromPercent((Integer) bri1);
                briSelected = briCommand != null;

                colorSelected = colorCommand != null || tempCommand != null || xyzCommand != null;

                if (xyzCommand != null) {
                    String xyzColorString = (String) ActionCommands.getValueByKeyFromJsonCommand(xyzCommand, "xyz");
                    color = new XYZColor(xyzColorString);
                } else if (colorCommand != null) {
                    String colorString = (String) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "hsv");
                    color = new HSVColor(colorString);
                } else if (tempCommand != null)
                    color = KelvinColor.create((Integer) ActionCommands.getValueByKeyFromJsonCommand(tempCommand, "temp"), getDevice().isIkea());

            }
            fadeInSelected = false;
            // 15 * 60 * 1000 = 900000 ms, a fifteen-minute default for the fade rows when no fade
            // command was saved.
            transitionTime = 15 * 60 * 1000;
            fadeOutSelected = false;
        }

        // These update methods only create a row when its field is still null, so a second restore
        // leaves existing rows and their values unchanged.
        updateBrightness(briSelected, bri);


        updateColorPicker(colorSelected, color);

        // The fade rows are only built when the engine controller reports support. Otherwise
        // fadeInItem and fadeOutItem stay null, and every later use checks for that.
        if (IBAppHolder.getHAEngineController().isFadeEffectSupported()) {
            updateFadeIn(fadeInSelected, transitionTime);
            updateFadeOut(fadeOutSelected, transitionTime);
        }
    }

    /**
     * Ignores both arguments once the row exists. On first creation, a selected row is also put
     * into the selection.
     */
    private void updateBrightness(boolean selected, double bri) {
        if (brightnessItem == null) {
            brightnessItem = new ActionBulbBrightness(selected, CommandAction.getActionForBrightness(bri), AbstractActionItem.SeparatorType.Part, this);
            brightnessItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_lamp_brightness));
            if (selected) {
                selectItem(brightnessItem);
            }
        }
    }

    private void updateColorPicker(boolean colorpickerSelected, BulbColor color) {
        capability = getDevice().getCapability();
        // Only COLOR_TEMP_BRI, COLOR_BRI and TEMP_BRI bulbs get a picker; for any other capability
        // colorPickerItem stays null.
        boolean showColorPicker = capability.equals(DeviceBulb.Capability.COLOR_TEMP_BRI) || capability.equals(DeviceBulb.Capability.COLOR_BRI) || capability.equals(DeviceBulb.Capability.TEMP_BRI);
        if (color == null)
            color = defaultColor();
        if (colorPickerItem == null && showColorPicker) {
            colorPickerItem = new ActionBulbColorPicker(colorpickerSelected, CommandAction.getActionForColorPicker(), AbstractActionItem.SeparatorType.Full, this);
            colorPickerItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_lamp_color));

            colorPickerItem.setCapability(capability);
            DeviceBulb device = getDevice();
            // The palette offers the device's recent color choices, or the ColorUtils table for
            // its capability when that list is null or empty.
            List<BulbColor> mixedColors = device.getLastColorSelections();
            if (mixedColors == null || mixedColors.isEmpty()) {
                DeviceBulb.Capability capability = device.capability;
                mixedColors = ColorUtils.colorsByCapabilities.get(capability);
            }
            colorPickerItem.setMixedColors(mixedColors);
            // For a DeviceIkeaBulb with an HSVColor, the picker is given XYZColor(0.0, 0.0, 0.0)
            // instead of the saved HSV color.
            colorPickerItem.setBulbColor(device instanceof DeviceIkeaBulb && color instanceof HSVColor ? new XYZColor(0.0, 0.0, 0.0) : color);
            if (colorpickerSelected) {
                selectItem(colorPickerItem);
            }
        }
    }

    /**
     * Creates the fade-in row once, with a description chosen by coordinator type; GIGASET and
     * SENSOR share the sensor text, and other types leave it unset. A selected fade-in also
     * selects the on row, because the fade-in command is only sent together with on.
     */
    private void updateFadeIn(boolean selected, int transitionTimeMillis) {
        if (fadeInItem == null) {
            // The row reports a changed time through setFadeInTransitionTime, which stores it as
            // the "transition_time" argument.
            fadeInItem = new ActionBulbFadeEffect(ActionViewType.BulbFadeIn, CommandAction.getActionForFadeIn(transitionTimeMillis), selected, AbstractActionItem.SeparatorType.Part, this::setFadeInTransitionTime);
            switch (MainCoordinator.getCoordinatorType()) {
                case GIGASET:
                case SENSOR:
                    fadeInItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_in_description_sensor));
                    break;
                case BUTTON:
                    fadeInItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_in_description_button));
                    break;
                case TIMEBASED:
                    fadeInItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_in_description_timer));
                    break;
                case SCENES:
                    fadeInItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_in_description_scene));
                    break;
            }
            if (selected) {
                selectItem(fadeInItem);
                selectItemAction(onItem);
            }
        }
    }

    private void setFadeInTransitionTime(int transitionTime) {
        fadeInItem.addOrReplaceArgument("transition_time", transitionTime);
    }

    /**
     * Mirror of updateFadeIn: the fade-out row pairs with the off row, which it selects when
     * restored as selected.
     */
    private void updateFadeOut(boolean selected, int transitionTimeMillis) {
        if (fadeOutItem == null) {
            fadeOutItem = new ActionBulbFadeEffect(ActionViewType.BulbFadeOut, CommandAction.getActionForFadeOut(transitionTimeMillis), selected, AbstractActionItem.SeparatorType.Part, this::setFadeOutTransitionTime);
            switch (MainCoordinator.getCoordinatorType()) {
                case GIGASET:
                case SENSOR:
                    fadeOutItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_out_description_sensor));
                    break;
                case BUTTON:
                    fadeOutItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_out_description_button));
                    break;
                case TIMEBASED:
                    fadeOutItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_out_description_timer));
                    break;
                case SCENES:
                    fadeOutItem.setDescription(getContext().getString(R.string.advanced_automation_trigger_fade_out_description_scene));
                    break;
            }
            if (selected) {
                selectItem(fadeOutItem);
                selectItemAction(offItem);
            }
        }
    }

    private void setFadeOutTransitionTime(int transitionTime) {
        fadeOutItem.addOrReplaceArgument("transition_time", transitionTime);
    }

    /**
     * A TEMP_BRI bulb gets a Kelvin color at full brightness 1.0; every other capability gets an
     * all-zero HSV color.
     */
    private BulbColor defaultColor() {
        DeviceBulb.Capability capability = ((DeviceBulb) getDevice()).capability;
        return DeviceBulb.Capability.TEMP_BRI.equals(capability) ? KelvinColor.createWithBrightness(0, 1.0, getDevice().isIkea()) : new HSVColor(0.0, 0.0, 0.0);
    }

    @Override
    protected List<Command> getCustomActionCommands() {
        ArrayList<Command> commands = new ArrayList<>();
        if (onItem.getSelected() && fadeInItem != null && fadeInItem.getSelected()) {
            if (brightnessItem != null && brightnessItem.getSelected()) {
                // addOrReplaceArgument overwrites values written by an earlier call, so the
                // fade-in command always reflects the current rows.
                fadeInItem.addOrReplaceArgument("desired_value", brightnessItem.getActionCommandValue());
            }
            if (colorPickerItem != null && colorPickerItem.getSelected()) {
                fadeInItem.addOrReplaceArgument(colorPickerItem.getActionCommandKey(), colorPickerItem.getActionCommandValue());
            }
            commands.add(createCommand(fadeInItem));
            return commands;
        }
        if (offItem.getSelected() && fadeOutItem != null && fadeOutItem.getSelected()) {
            commands.add(createCommand(fadeOutItem));
            return commands;
        }

        ActionBulbColorPicker colorPickerAction = null;
        ActionBulbBrightness brightnessAction = null;

        // myStrom bulbs take color and brightness together in one "all" command
        boolean isAllCommandSupported = getDevice().getVendor().equalsIgnoreCase(Vendor.MYSTROM.getDeviceVendorName());

        // Picker and brightness rows are held back so they can be combined after the loop; every
        // other selected row becomes one command in selection order.
        for (AbstractRecyclerItem dbAction : getSelectedActions()) {
            AbstractActionItem action = (AbstractActionItem) dbAction;
            Command command = null;
            if (action instanceof ActionBulbColorPicker) {
                colorPickerAction = (ActionBulbColorPicker) dbAction;
            } else if (action instanceof ActionBulbBrightness) {
                brightnessAction = (ActionBulbBrightness) dbAction;
            } else {
                command = createCommand(action);
            }

            if (command != null)
                commands.add(command);
        }
        // The picker color's brightness is set from the brightness row's percent, or from the
        // device's current brightness when that row is unselected, so the color command always
        // carries a brightness.
        if (colorPickerAction != null) {
            if (brightnessAction != null) {
                int bri = (int) brightnessAction.getActionCommandValue();
                colorPickerAction.getBulbColor().setBrightness(BulbColor.fromPercent(bri));
            } else {
                colorPickerAction.getBulbColor().setBrightness(getDevice().getBrightness());
            }
        }

        JSONObject args = new JSONObject();

        // The color goes under "hsv" or "temp" depending on the palette type of the picker color.
        // A JSONException is logged, and the "all" command is still added with whatever arguments
        // were put.
        if (isAllCommandSupported && colorPickerAction != null && brightnessAction != null) {
            try {
                PaletteType paletteType = ColorUtils.paletteTypeFor(colorPickerAction.getBulbColor());
                args.put(paletteType.equals(PaletteType.HSV) ? "hsv" : "temp",
                        colorPickerAction.getActionCommandValue());
                args.put("bri", brightnessAction.getActionCommandValue());
            } catch (JSONException e) {
                Log.e(this, e);
            }
            commands.add(new Command(getDevice(), "all", args));
        } else {
            // Other vendors, or only one of the two rows selected: the color command comes before
            // the brightness command.
            if (colorPickerAction != null) {
                commands.add(createCommand(colorPickerAction));
            }
            if (brightnessAction != null) {
                commands.add(createCommand(brightnessAction));
            }
        }

        return commands;
    }

    @Override
    protected JSONObject buildActionJson(AbstractActionItem actionItem) {
        return super.buildActionJson(actionItem);
    }

    @Override
    protected void removeItem(AbstractActionItem actionItem) {
        if (actionItem != null) {
            items.remove(actionItem);
            removeItemFromList(actionItem);
        }
    }

    private void removeItemFromList(AbstractActionItem actionItem) {
        if (actionItem != null) {
            selectedItems.remove(actionItem);
        }
    }

    @Override
    protected void updateSelection(boolean singleSelection) {
        DeviceBulb bulbDevice = getDevice();
        boolean isIkea = bulbDevice.isIkea();

        // isIkea() with toggle: the rows are removed and the method returns before
        // notifyItemsChanged and the brightness sync at the end.
        if (isIkea && lastSelectedItem instanceof RVActionSimpleItem && "toggle".equals(((RVActionSimpleItem) lastSelectedItem).getActionCommandValue())) {
            removeItem(topSeparator);
            removeItem(brightnessItem);
            removeItem(colorPickerItem);
            removeItem(fadeInItem);
            removeItem(fadeOutItem);
            removeItem(bottomSeparator);
            notifyItemsRemoved();
            return;
        } else if (lastSelectedItem instanceof RVActionSimpleItem) {
            removeItem(topSeparator);
            removeItem(brightnessItem);
            removeItem(colorPickerItem);
            removeItem(fadeInItem);
            removeItem(fadeOutItem);
            removeItem(bottomSeparator);
            notifyItemsRemoved();
            switch ((String) ((RVActionSimpleItem) lastSelectedItem).getActionCommandValue()) {
                case "on":
                    // Separators are added only when at least one row will show between them, so
                    // an empty group has no stray lines.
                    if (brightnessItem != null || colorPickerItem != null || fadeInItem != null) {
                        addItem(topSeparator);
                    }

                    if (brightnessItem != null) {
                        brightnessItem.setLabel(AppHolder.getString(R.string.bulb_config_bri));
                        // The last row shown gets a Full separator and earlier ones Part. For
                        // example, on with brightness and picker but no fade-in gives brightness
                        // Part and picker Full.
                        brightnessItem.setSeparatorType(colorPickerItem == null && fadeInItem == null ? AbstractActionItem.SeparatorType.Full : AbstractActionItem.SeparatorType.Part);
                        addItem(brightnessItem);
                        // Re-selecting rows that were selected before removal keeps their
                        // selection when switching between on, off and toggle.
                        if (brightnessItem.getSelected()) {
                            selectItem(brightnessItem);
                        }
                    }
                    if (colorPickerItem != null) {
                        colorPickerItem.setLabel(AppHolder.getString(R.string.bulb_config_color));
                        colorPickerItem.setSeparatorType(fadeInItem != null ? AbstractActionItem.SeparatorType.Part : AbstractActionItem.SeparatorType.Full);
                        addItem(colorPickerItem);
                        if (colorPickerItem.getSelected()) {
                            selectItem(colorPickerItem);
                        }
                    }
                    if (fadeInItem != null) {
                        fadeInItem.setLabel(AppHolder.getString(R.string.fade_in_btn));
                        fadeInItem.setSeparatorType(AbstractActionItem.SeparatorType.Full);
                        addItem(fadeInItem);
                        if (fadeInItem.getSelected()) {
                            selectItem(fadeInItem);
                        }
                    }

                    if (brightnessItem != null || colorPickerItem != null || fadeInItem != null) {
                        addItem(bottomSeparator);
                    }
                    break;
                case "off":
                    if (fadeOutItem != null) {
                        addItem(topSeparator);
                        fadeOutItem.setLabel(AppHolder.getString(R.string.fade_out_btn));
                        fadeOutItem.setSeparatorType(AbstractActionItem.SeparatorType.Full);
                        addItem(fadeOutItem);
                        if (fadeOutItem.getSelected()) {
                            selectItem(fadeOutItem);
                        }
                        addItem(bottomSeparator);
                    }
                    break;
                case "toggle":
                    if (!isIkea) {
                        if (brightnessItem != null || colorPickerItem != null) {
                            addItem(topSeparator);
                        }

                        if (brightnessItem != null) {
                            brightnessItem.setLabel(AppHolder.getString(R.string.bulb_config_bri));
                            brightnessItem.setSeparatorType(colorPickerItem != null ? AbstractActionItem.SeparatorType.Part : AbstractActionItem.SeparatorType.Full);
                            addItem(brightnessItem);
                            if (brightnessItem.getSelected()) {
                                selectItem(brightnessItem);
                            }
                        }
                        if (colorPickerItem != null) {
                            colorPickerItem.setLabel(AppHolder.getString(R.string.bulb_config_color));
                            colorPickerItem.setSeparatorType(AbstractActionItem.SeparatorType.Full);
                            addItem(colorPickerItem);
                            if (colorPickerItem.getSelected()) {
                                selectItem(colorPickerItem);
                            }
                        }

                        if (brightnessItem != null || colorPickerItem != null) {
                            addItem(bottomSeparator);
                        }
                    }
                    break;
            }
            notifyItemsChanged();
        }


        // After any selection change, the selected picker's color gets its brightness from the
        // brightness row when that row is selected, otherwise from the device's current color.
        if (colorPickerItem != null && colorPickerItem.getSelected()) {
            int bri = (int) brightnessItem.getActionCommandValue();
            if (brightnessItem.getSelected()) {
                colorPickerItem.getBulbColor().setBrightness(BulbColor.fromPercent(bri));
            } else {
                colorPickerItem.getBulbColor().setBrightness(bulbDevice.getBulbColor().getBrightness());
            }
        }
    }

    @Override
    public void onBrightnessChange(int brightness) {
        if (!brightnessItem.getSelected()) return;

        // When a color picker exists, the new brightness also goes into the picker's color. The
        // brightness row's own value is always set here.
        if (colorPickerItem != null) {
            double bulbBri = BulbColor.fromPercent(brightness);
            BulbColor bulbcolor = colorPickerItem.getBulbColor();
            bulbcolor.setBrightness(bulbBri);
            colorPickerItem.setBulbColor(bulbcolor);
        }
        if (brightnessItem != null) {
            brightnessItem.setActionCommandValue(brightness);
        }

        adapter.notifyDataSetChanged();

        notifyActionChanged();
    }

    @Override
    public void onColorChange(BulbColor bulbColor) {
        colorPickerItem.setBulbColor(bulbColor);
    }

    @Override
    public void onPaletteChange() {
        notifyActionChanged();
    }
}
