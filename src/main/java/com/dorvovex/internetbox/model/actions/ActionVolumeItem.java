/*
 * Models a volume row of type Volume, unselected, that stores a listener receiving integer volume
 * values. The listener is only stored here and is never called.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionVolumeItem extends AbstractActionItem {

    public VolumeChangeActionListener onVolumeChangeListener;

    public ActionVolumeItem(SeparatorType separatorType, List<CommandAction> availableActions, VolumeChangeActionListener onVolumeChangeListener) {
        super(ActionViewType.Volume, availableActions, separatorType);
        this.onVolumeChangeListener = onVolumeChangeListener;
    }

    public VolumeChangeActionListener getOnVolumeChangeListener() {
        return onVolumeChangeListener;
    }

    public interface VolumeChangeActionListener {
        void onVolumeChanged(int volume);
    }

}
