/*
 * Models a colour-picker row where the kind of BulbColor held decides which command is current.
 * getCurrentCommand matches the colour class to a command key, and currentCommandIndex plays no
 * part. setBulbColor must come before the base accessors or toJSON can report anything. The
 * reported value is computed from the colour itself rather than read from the stored argument: the
 * Kelvin value for temperature colours and the serialized string otherwise.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;

import java.util.ArrayList;
import java.util.List;

public class ActionBulbColorPicker extends AbstractActionItem {

    public BulbColor bulbColor;
    /**
     * Starts as an empty list rather than null, so readers can iterate it before setMixedColors is
     * called.
     */
    public List<BulbColor> mixedColors = new ArrayList<>();
    public ColorAndPaletteChangeActionListener colorAndPaletteChangeActionListener;
    public DeviceBulb.Capability capability;

    public ActionBulbColorPicker(boolean selected, List<CommandAction> availableActions, SeparatorType separatorType, ColorAndPaletteChangeActionListener colorAndPaletteChangeActionListener) {
        super(ActionViewType.ColorPicker, availableActions, selected, separatorType);
        this.colorAndPaletteChangeActionListener = colorAndPaletteChangeActionListener;
    }

    @Override
    public Object getActionCommandValue() {
        // bulbColor must be set before this is called. A TemperatureColor yields its Kelvin value
        // and any other colour yields serialize(), so toJSON gives for example {"temp": kelvin}
        // for a temperature colour.
        return bulbColor instanceof TemperatureColor ? ((TemperatureColor) bulbColor).getKelvin() : bulbColor.serialize();
    }

    public BulbColor getBulbColor() {
        return bulbColor;
    }

    public DeviceBulb.Capability getCapability() {
        return capability;
    }

    public ColorAndPaletteChangeActionListener getColorAndPaletteChangeActionListener() {
        return colorAndPaletteChangeActionListener;
    }

    @Override
    public CommandAction getCurrentCommand() {
        // Returns null when no colour is set or there are no actions.
        if (bulbColor != null && availableActions != null) {
            String key = null;

            // These keys match the first-argument keys built by
            // CommandAction.getActionForColorPicker; any other BulbColor subclass leaves key null
            // and gives no command.
            if (bulbColor instanceof TemperatureColor) key = "temp";
            else if (bulbColor instanceof HsvColor) key = "hsv";
            else if (bulbColor instanceof XyzColor) key = "xyz";

            if (key == null) return null;

            for (CommandAction commandAction : availableActions) {
                // The first command whose first-argument key matches wins, so every listed command
                // needs at least one argument.
                if (commandAction.getActionKey().equals(key)) return commandAction;
            }
        }
        return null;
    }

    public List<BulbColor> getMixedColors() {
        return mixedColors;
    }

    public void setBulbColor(BulbColor bulbColor) {
        this.bulbColor = bulbColor;
    }

    public void setCapability(DeviceBulb.Capability capability) {
        this.capability = capability;
    }

    public void setMixedColors(List<BulbColor> mixedColors) {
        this.mixedColors = mixedColors;
    }

    public interface ColorAndPaletteChangeActionListener {
        void onColorChange(BulbColor color);

        void onPaletteChange();
    }
}
