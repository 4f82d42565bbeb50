/*
 * Builds the list of action rows for a bulb and turns the user's choices back into device
 * commands. initHeaders adds the on, off and toggle rows. onPrepareActions reads any saved
 * commands (fade-in, fade-out, a combined all command, or separate bri, color, xyz and mono
 * commands) and creates the brightness, color and fade rows, preselected to match. setClearEnabled
 * rebuilds the advanced rows shown under the chosen simple row, and getCustomActionCommands turns
 * the selection into commands. Brightness and color changes come in through the listener
 * callbacks, which keep the color's brightness in step and save through saveCustomCommands.
 */
package app.schedule.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.AbstractActionItem.SeparatorType;
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness;
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness.BrightnessChangeActionListener;
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker;
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker.ColorAndPaletteChangeActionListener;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.ActionFadeEffect;
import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.model.actions.CommandAction;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.actions.BaseDeviceActions;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb.Capability;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;
import app.colorpicker.wheel.PaletteType;
import app.ui.AppAccessor;
import app.ui.BulbColorUtils;
import app.ui.DeviceSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BulbActions extends BaseDeviceActions<DeviceBulb>
    implements BrightnessChangeActionListener, ColorAndPaletteChangeActionListener
{
    /**
     * The advanced rows are created lazily by the update methods, so any of them may be null.
     * colorItem stays null unless the capability allows color, and the fade rows stay null unless
     * the firmware check in onPrepareActions passes.
     */
    public ActionBulbBrightness brightnessItem;
    public ActionBulbColorPicker colorItem;
    /**
     * Kept as fields because a selected fade-out selects offItem, a selected fade-in selects
     * onItem, and getCustomActionCommands checks whether they are selected.
     */
    public RVActionSimpleItem onItem, offItem;
    /**
     * Set by updateColorItem from the device each time it runs.
     */
    public Capability capability;
    public ActionFadeEffect fadeInItem;
    public ActionFadeEffect fadeOutItem;

    /**
     * Registers the toggle, on and off command values in the inherited supportedValues collection.
     */
    public BulbActions() {
        supportedValues.add("toggle");
        supportedValues.add("on");
        supportedValues.add("off");
    }

    /**
     * Factory that wraps a fresh instance in a BaseRequiredView.
     */
    public static BaseRequiredView createView(){
        return new BaseRequiredView(new BulbActions());
    }

    @Override
    public void initHeaders()
    {
        super.initHeaders();
        // Only the toggle row gets SeparatorType.Full, which closes the group of three simple rows
        // added below.
        onItem = new RVActionSimpleItem(
                        AppHolder.getString(R.string.ActionSwitchOn),
                        CommandAction.getActionOn(),
                false
                );
        onItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_SwitchOn));
        offItem = new RVActionSimpleItem(
                AppHolder.getString(R.string.ActionSwitchOff),
                CommandAction.getActionOff(),
                false
        );
        offItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_SwitchOff));
        AbstractActionItem toggle = new RVActionSimpleItem(
                        AppHolder.getString(R.string.ActionSwitchToggle),
                        CommandAction.getActionToggle(),
                        false,
                        SeparatorType.Full
                );
        toggle.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ToggleOnOff));

        addItem(onItem);
        addItem(offItem);
        addItem(toggle);
    }

    @Override
    public void onPrepareActions() {

        // Saved commands are looked up by command name; a null result means the action has no
        // command of that kind.
        ICommand brightness = getCommandsByCommandName().get("bri");
        ICommand color = getCommandsByCommandName().get("color");
        ICommand xyz = getCommandsByCommandName().get("xyz");
        ICommand mono = getCommandsByCommandName().get("mono");
        ICommand all = getCommandsByCommandName().get("all");
        ICommand fadeIn = getCommandsByCommandName().get("fadein");
        ICommand fadeOut = getCommandsByCommandName().get("fadeout");

        // Defaults for values no saved command sets: brightness value 1, transition time 900_000,
        // and a null color that updateColorItem replaces with defaultColor.
        boolean brightnessOn, colorOn, fadeInOn = false, fadeOutOn = false;
        double brightnessValue = 1;
        int tt = 900_000;
        BulbColor colorValue = null;

        // The branches are exclusive and checked in priority order: a saved fadein wins over
        // fadeout, which wins over all. The separate per-property commands are read only when none
        // of those three exists.
        if(fadeIn != null) {
            // A fade-in stores its target brightness under desired_value and its color under one
            // key, tried in the order xyz, then hsv, then temp.
            tt = (Integer)ActionCommands.getValueByKeyFromJsonCommand(fadeIn, "transition_time");
            Integer bri = (Integer)ActionCommands.getValueByKeyFromJsonCommand(fadeIn, "desired_value");
            String xyzValue = (String)ActionCommands.getValueByKeyFromJsonCommand(fadeIn, "xyz");
            String hsv = (String)ActionCommands.getValueByKeyFromJsonCommand(fadeIn, "hsv");
            Integer temp = (Integer)ActionCommands.getValueByKeyFromJsonCommand(fadeIn, "temp");
            brightnessOn = bri != null;
            colorOn = xyzValue != null || hsv != null || temp != null;
            fadeInOn = true;
            // Saved brightness is a percentage; percentToValue converts it to the value the
            // brightness row is built with.
            if(bri != null) {
                brightnessValue = BulbColor.percentToValue(bri);
            }
            if(xyzValue != null) {
                colorValue = new XyzColor(xyzValue);
            } else if(hsv != null) {
                colorValue = new HsvColor(hsv);
            } else if(temp != null) {
                colorValue = TemperatureColor.create(temp, getDevice().isIkea());
            }
        } else if(fadeOut != null) {
            // A fade-out carries only a transition time, so the brightness and color rows start
            // unselected.
            fadeOutOn = true;
            brightnessOn = false;
            colorOn = false;
            tt = (Integer)ActionCommands.getValueByKeyFromJsonCommand(fadeOut, "transition_time");
        } else if (all != null){
            Integer bri = (Integer)ActionCommands.getValueByKeyFromJsonCommand(all, "bri");
            String hsv = (String)ActionCommands.getValueByKeyFromJsonCommand(all, "hsv");
            Integer temp = (Integer)ActionCommands.getValueByKeyFromJsonCommand(all, "temp");
            // In an all command an hsv color also selects the brightness row. If bri is missing,
            // the brightness comes from the color: hsv present and bri absent gives brightnessOn
            // true and brightnessValue equal to colorValue.getBrightness().
            brightnessOn = bri != null || hsv != null;
            if(bri != null){
                brightnessValue = BulbColor.percentToValue(bri);
            }
            // A temp color without hsv selects the color row, but the brightness row only when bri
            // is present.
            colorOn = hsv != null || temp != null;
            if(hsv != null){
                colorValue = new HsvColor(hsv);
                if (bri == null)
                    brightnessValue = colorValue.getBrightness();
            }
            else if(temp != null)
                colorValue = TemperatureColor.create(temp, getDevice().isIkea());
        }
        else {
            // Separate commands: bri is read only when a bri command exists, and the color source
            // is tried in the order xyz, then color (as hsv), then mono (as temp).
            Integer bri=null;
            if (brightness != null)
              bri = (Integer) ActionCommands.getValueByKeyFromJsonCommand(brightness, "bri");
            if(bri != null){
                brightnessValue = BulbColor.percentToValue(bri);
            }
            // The row is selected whenever a bri command exists, even when its value reads as
            // null; in that case the default value 1 is used.
            brightnessOn = brightness != null ;
            colorOn = color != null || mono != null || xyz != null;
            if(xyz != null){
                String r = (String) ActionCommands.getValueByKeyFromJsonCommand(xyz, "xyz");
                colorValue = new XyzColor(r);
            } else if(color != null){
                String r = (String)ActionCommands.getValueByKeyFromJsonCommand(color, "hsv");
                colorValue = new HsvColor(r);
            } else if(mono != null){
                Integer r = (Integer)ActionCommands.getValueByKeyFromJsonCommand(mono, "temp");
                colorValue = TemperatureColor.create(r, getDevice().isIkea());
            }
        }

        // Each update method creates its row only on the first call, so later calls keep the
        // existing row and its state.
        updateBrightnessItem(brightnessOn, brightnessValue);
        updateColorItem(colorOn, colorValue);
        // Fade rows are created only when isFirmwareAtLeast163 holds; otherwise fadeInItem and
        // fadeOutItem stay null, and every later use checks for that.
        if (AppAccessor.getNetworkService().isFirmwareAtLeast163()) {
            updateFadeInItem(fadeInOn, tt);
            updateFadeOutItem(fadeOutOn, tt);
        }
    }

    /**
     * Fallback color when no saved one exists: TemperatureColor.create(0, 1.0, ...) for TEMP_BRI
     * bulbs, otherwise an HsvColor with all three components at 0.0.
     */
    public final BulbColor defaultColor(){
        DeviceBulb.Capability capability = getDevice().getCapability();
        return DeviceBulb.Capability.TEMP_BRI.equals(capability) ? TemperatureColor.create(0, 1.0, getDevice().isIkea()) : new HsvColor(0.0, 0.0, 0.0);
    }

    public final void updateBrightnessItem(boolean on, double brightnessValue){
        // Only the first call builds the row; a row created as selected is also added to the
        // selected actions.
        if(brightnessItem == null)
        {
            brightnessItem = new ActionBulbBrightness(
                    on,
                    CommandAction.getActionForBrightness(brightnessValue),
                    SeparatorType.Part,
                    this);
            brightnessItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_BrightnessCheckmark));
            if(on) {
                addToSelected(brightnessItem);
            }
        }
    }

    public final void updateFadeOutItem(boolean on, int time){
        if(fadeOutItem == null)
        {
            // The callback writes each new transition time into the command's transition_time
            // argument and saves at once.
            fadeOutItem = new ActionFadeEffect(ActionViewType.FadeOut,
                                               CommandAction.getActionForFadeOut(time),
                                               on,
                                               SeparatorType.Part,
                                               (t) -> {
                                                   fadeOutItem.addOrReplaceArgument("transition_time", t);
                                                   saveCustomCommands();
                                               });
            fadeOutItem.setDescription(DeviceSummary.getFadeOutExplanation());
            // A selected fade-out belongs to the off row, so that row is selected too.
            if(on) {
                addToSelected(fadeOutItem);
                selectItemAction(offItem);
            }
        }
    }

    /**
     * Passes straight through to the base class.
     */
    @Override
    public JSONObject toJson(AbstractActionItem item) {
        return super.toJson(item);
    }

    @Override
    public void removeItem(AbstractActionItem item){
        if(item != null) {
            items.remove(item);
            removeFromActionList(item);
        }
    }

    @Override
    public List<ICommand> getCustomActionCommands()
    {
        List<ICommand> actionCommands = new ArrayList<>();
        // There are three exclusive outcomes. A selected fade-in under the on row becomes one
        // fadein command that carries brightness and color as arguments. A selected fade-out under
        // the off row becomes one fadeout command. Any other selection builds commands row by row.
        if ((onItem.getSelected() && fadeInItem != null && fadeInItem.getSelected()))
        {
            // An unselected brightness or color row overwrites its argument with null rather than
            // leaving the earlier value in place.
            if (brightnessItem != null && brightnessItem.getSelected())
                fadeInItem.addOrReplaceArgument("desired_value",
                        brightnessItem.getActionCommandValue());
            else fadeInItem.addOrReplaceArgument("desired_value", null);
            // The argument key comes from the color row itself, so it follows the picker's current
            // color kind.
            if (colorItem != null && colorItem.getSelected())
                fadeInItem.addOrReplaceArgument(colorItem.getActionCommandKey(), colorItem.getActionCommandValue());
            else if (colorItem != null) fadeInItem.addOrReplaceArgument(colorItem.getActionCommandKey(), null);
            actionCommands.add(buildCommand(fadeInItem));
        }
        else if (offItem.getSelected() && fadeOutItem != null && fadeOutItem.getSelected())
        {
            actionCommands.add(buildCommand(fadeOutItem));
        }
        else {
            boolean mystrom = getDevice().getVendor().equalsIgnoreCase(Vendor.MYSTROM.getDeviceVendorName());
            // Selected simple rows become commands at once. The color and brightness rows are held
            // back so they can be merged or ordered after the loop. The local brightnessItem
            // shadows the field and is set only when the brightness row is selected.
            List<AbstractActionItem> enabledActions = (List) getSelectedActions();
            ActionBulbColorPicker colorPickerAction = null;
            ActionBulbBrightness brightnessItem = null;
            ICommand command = null;
            for (AbstractActionItem action : enabledActions) {
                if (action instanceof ActionBulbColorPicker) {
                    colorPickerAction = (ActionBulbColorPicker) action;
                } else if (action instanceof ActionBulbBrightness) {
                    brightnessItem = (ActionBulbBrightness) action;
                } else {
                    command = buildCommand(action);
                }
                // command is reset on each pass, so a color or brightness row never adds the
                // previous row's command again.
                if (command != null) actionCommands.add(command);
                command = null;
            }
            // The color that is sent carries the chosen brightness when that row is selected,
            // otherwise the device's current brightness.
            if (colorPickerAction != null) {
                if (brightnessItem != null) {
                    Integer b = (Integer) brightnessItem.getActionCommandValue();
                    colorPickerAction.getBulbColor().setBrightness(BulbColor.percentToValue(b));
                } else {
                    colorPickerAction.getBulbColor().setBrightness(getDevice().getBrightness());
                }
            }

            // myStrom bulbs take color and brightness in a single "all" command
            JSONObject allValue = new JSONObject();
            // For Vendor.MYSTROM devices with both rows selected, one all command holds both
            // values. Its key is hsv when the picker is in HSV mode and temp otherwise, so an HSV
            // color with brightness 50 gives hsv with the color value and bri 50.
            if (mystrom && colorPickerAction != null && brightnessItem != null) {
                try {
                    allValue.put(
                            BulbColorUtils.pickerModeOf(colorPickerAction.getBulbColor()).equals(PaletteType.HSV)
                                    ? "hsv" : "temp",
                            colorPickerAction.getActionCommandValue());
                    allValue.put("bri", brightnessItem.getActionCommandValue());
                } catch (JSONException e) {
                    // A JSON error is only logged; the all command is still sent with whatever
                    // keys were put before the error.
                    Log.e(this, e);
                }
                command = new Command(getDevice(), "all", allValue);
                actionCommands.add(command);
            } else {
                // For other devices, or when only one of the two rows is selected, the color
                // command is added before the brightness command.
                if (colorPickerAction != null) {
                    actionCommands.add(buildCommand(colorPickerAction));
                }

                if (brightnessItem != null) {
                    actionCommands.add(buildCommand(brightnessItem));
                }
            }
        }

        return actionCommands;
    }

    /**
     * Removes the row from selectedActions only, so it stays on screen.
     */
    public final void removeFromActionList(AbstractActionItem item)
    {
        if(item != null) {
            selectedActions.remove(item);
        }
    }

    @Override
    public void onBrightnessChange(int brightness)
    {
        // Ignored unless the brightness row is selected. Otherwise the color's brightness is
        // synced first, so the picker shows the same level, and then the change is saved.
        if(!brightnessItem.getSelected()) return;
        if(colorItem != null) {
            // The slider gives a percentage, which is converted before it is applied to the color.
            double newBrightness = BulbColor.percentToValue(brightness);
            BulbColor colorValue = colorItem.getBulbColor();
            colorValue.setBrightness(newBrightness);
            colorItem.setBulbColor(colorValue);
        }
        if(brightnessItem != null) {
            brightnessItem.setActionCommandValue(brightness);
        }
        // Both refresh paths run, so the list redraws with the new brightness on the color row.
        adapter.notifyDataSetChanged();
        saveCustomCommands();
        notifyAdapter();
    }

    @Override
    public void onColorChange(BulbColor bulbColor) {
        // The picked color is saved at once, while a palette change only refreshes the list.
        colorItem.setBulbColor(bulbColor);
        saveCustomCommands();
    }

    @Override
    public void onPaletteChange() {
        notifyAdapter();
    }

    /**
     * Rebuilds the advanced section under the chosen simple row. Every advanced row, both headers
     * and the test item are removed first, then only the rows that fit the chosen command are
     * added back.
     */
    @Override
    public void setClearEnabled(boolean throughSwitch)
    {
        DeviceBulb bulb = getDevice();
        // Ikea bulbs get no advanced options for the toggle action
        if(bulb.isIkea() && selectedItem instanceof RVActionSimpleItem && "toggle".equals(((RVActionSimpleItem) selectedItem).getActionCommandValue())) {
            removeItem(advancedHeader);
            removeItem(brightnessItem);
            if(colorItem != null) removeItem(colorItem);
            if (fadeInItem != null) removeItem(fadeInItem);
            if (fadeOutItem != null) removeItem(fadeOutItem);
            removeItem(advancedInfoHeader);
            removeTestItem();
            return;
        }

        // Clearing first means that switching from one simple row to another never leaves rows
        // from the previous choice.
        if(selectedItem instanceof RVActionSimpleItem)
        {
            removeItem(advancedHeader);
            removeItem(brightnessItem);
            removeItem(colorItem);
            removeItem(fadeInItem);
            removeItem(fadeOutItem);
            removeItem(advancedInfoHeader);
            removeTestItem();
            switch ((String) ((RVActionSimpleItem) selectedItem).getActionCommandValue()) {
                // The on row offers brightness, color and fade-in. Whichever row comes last gets a
                // full separator: with no color row and no fade-in, for example, the brightness
                // row gets SeparatorType.Full.
                case "on":
                    if (brightnessItem != null || colorItem != null || fadeInItem != null) {
                        addItem(advancedHeader);
                    }

                    if (brightnessItem != null) {
                        brightnessItem.setLabel(AppHolder.getString(R.string.Brightness));
                        brightnessItem.setSeparatorType (colorItem == null  && fadeInItem == null ? SeparatorType.Full : SeparatorType.Part);
                        addItem(brightnessItem);
                        // Re-adding to the selected list restores selections that removeItem took
                        // out of selectedActions.
                        if(brightnessItem.getSelected()) addToSelected(brightnessItem);
                    }
                    if (colorItem != null) {
                        colorItem.setLabel(AppHolder.getString(R.string.Color));
                        colorItem.setSeparatorType(fadeInItem != null ? SeparatorType.Part : SeparatorType.Full);
                        addItem(colorItem);
                        if(colorItem.getSelected()) addToSelected(colorItem);
                    }
                    if (fadeInItem != null) {
                        fadeInItem.setLabel(AppHolder.getString(R.string.FadeIn));
                        fadeInItem.setSeparatorType(SeparatorType.Full);
                        addItem(fadeInItem);
                        if(fadeInItem.getSelected()) addToSelected(fadeInItem);
                    }
                    if (brightnessItem != null || colorItem != null || fadeInItem != null) {
                        addItem(advancedInfoHeader);
                    }
                    break;
                // The off row offers only fade-out, and both headers appear only when that row
                // exists.
                case "off":
                    if (fadeOutItem != null) {
                        addItem(advancedHeader);
                        fadeOutItem.setLabel(AppHolder.getString(R.string.FadeOut));
                        fadeOutItem.setSeparatorType(SeparatorType.Full);
                        addItem(fadeOutItem);
                        if(fadeOutItem.getSelected()) addToSelected(fadeOutItem);
                        addItem(advancedInfoHeader);
                    }
                    break;
                case "toggle":
                    // The toggle row offers brightness and color but no fades.
                    if(!bulb.isIkea()) {
                        if (brightnessItem != null || colorItem != null) {
                            addItem(advancedHeader);
                        }
                        if (brightnessItem != null) {
                            brightnessItem.setLabel(AppHolder.getString(R.string.Brightness));
                            brightnessItem.setSeparatorType(colorItem != null ? SeparatorType.Part : SeparatorType.Full);
                            addItem(brightnessItem);
                            if (brightnessItem.getSelected()) addToSelected(brightnessItem);
                        }
                        if (colorItem != null) {
                            colorItem.setLabel(AppHolder.getString(R.string.Color));
                            colorItem.setSeparatorType(SeparatorType.Full);
                            addItem(colorItem);
                            if (colorItem.getSelected()) addToSelected(colorItem);
                        }
                        if (brightnessItem != null || colorItem != null) {
                            addItem(advancedInfoHeader);
                        }
                        break;
                    }
            }
            // The test item is added after the advanced rows.
            addTestItem();
        }
        // Whichever row is chosen, a selected color takes the brightness row's value when that row
        // is selected, and otherwise the bulb's current color brightness.
        if (colorItem != null && ((AbstractActionItem) colorItem).getSelected()) {
            int brightness = (int) brightnessItem.getActionCommandValue();
            if (brightnessItem.getSelected()) {
                colorItem.getBulbColor().setBrightness(BulbColor.percentToValue(brightness));
            } else {
                colorItem.getBulbColor().setBrightness(bulb.getBulbColor().getBrightness());
            }
        }
    }

    public final void updateColorItem(boolean on, BulbColor bulbColor){
        this.capability = getDevice().getCapability();
        // Only these three capabilities get a color row; for any other capability colorItem stays
        // null.
        boolean colorAllowed = capability.equals(Capability.COLOR_TEMP_BRI) ||
                capability.equals(Capability.COLOR_BRI) ||
                capability.equals(Capability.TEMP_BRI);
        // A missing saved color falls back to defaultColor before the row is built.
        if(bulbColor == null) bulbColor = defaultColor();
        if(colorItem == null && colorAllowed) {
            colorItem = new ActionBulbColorPicker(
                    on,
                    CommandAction.getActionForColorPicker(),
                    SeparatorType.Full,
                    this);
            colorItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ColorCheckmark));
            colorItem.setCapability(capability);
            DeviceBulb selectedBulb = getDevice();
            // The picker's swatches are the bulb's recent selections, with presets for its
            // capability used when none are stored.
            List<BulbColor> mixedColors = selectedBulb.getLastColorSelections();
            if (mixedColors == null || mixedColors.isEmpty() ) {
                DeviceBulb.Capability capability =
                        selectedBulb.getCapability();
                mixedColors = BulbColorUtils.presetsByCapability.get(capability);
            }
            colorItem.setMixedColors(mixedColors);
            // A DeviceIkeaBulb is given an XYZ color in place of an HSV one, using XyzColor(0.0,
            // 0.0, 0.0).
            if (selectedBulb instanceof DeviceIkeaBulb
                    && bulbColor instanceof HsvColor) {
                bulbColor = new XyzColor(0.0, 0.0, 0.0);
            }
            colorItem.setBulbColor(bulbColor);
            if(on)
            {
                // The picker's command index follows the color's mode: 0 for HSV and 1 for any
                // other mode.
                PaletteType mode = BulbColorUtils.pickerModeOf(colorItem.getBulbColor());
                colorItem.setCurrentCommandIndex(mode == PaletteType.HSV ? 0 : 1);
                addToSelected(colorItem);
            }
        }
    }

    public final void updateFadeInItem(boolean on, int transitionTime){
        if(fadeInItem == null)
        {
            // The callback writes each new transition time into the command's transition_time
            // argument and saves at once, just as the fade-out row does.
            fadeInItem = new ActionFadeEffect(ActionViewType.FadeIn,
                    CommandAction.getActionForFadeIn( transitionTime),
                    on,
                    SeparatorType.Part,
                    (t) -> {
                        fadeInItem.addOrReplaceArgument("transition_time", t);
                        saveCustomCommands();
                    });
            fadeInItem.setDescription(DeviceSummary.getFadeInExplanation());
            // A selected fade-in belongs to the on row, so that row is selected too.
            if(on) {
                addToSelected(fadeInItem);
                selectItemAction(onItem);
            }
        }
    }
}
