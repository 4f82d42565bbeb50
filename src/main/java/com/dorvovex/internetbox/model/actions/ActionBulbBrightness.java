/*
 * Models a brightness row of type BulbBrightness that stores a listener for integer brightness
 * changes. It adds an int setter that writes into the first argument of the current command. The
 * listener is only stored here and is never called.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionBulbBrightness extends AbstractActionItem {

    public BrightnessChangeActionListener onBrightnessChangeActionListener;

    public ActionBulbBrightness(boolean selected, List<CommandAction> availableActions, SeparatorType separatorType, BrightnessChangeActionListener onBrightnessChangeActionListener) {
        super(ActionViewType.BulbBrightness, availableActions, selected, separatorType);
        this.onBrightnessChangeActionListener = onBrightnessChangeActionListener;
    }

    public BrightnessChangeActionListener getOnBrightnessChangeActionListener() {
        return onBrightnessChangeActionListener;
    }

    /**
     * An int argument resolves to this overload rather than the base Object one. Unlike the base
     * version, it has no null check, so it throws when there is no current command.
     */
    public void setActionCommandValue(int value) {
        getCurrentCommand().setActionValue(value);
    }

    public interface BrightnessChangeActionListener {
        void onBrightnessChange(int value);
    }
}
