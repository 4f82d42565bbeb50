/*
 * Models a shuffle row: an unselected item of type Shuffle with the given commands and separator.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionShuffleItem extends AbstractActionItem {

    public ActionShuffleItem(SeparatorType separatorType, List<CommandAction> availableActions) {
        super(ActionViewType.Shuffle, availableActions, separatorType);
    }

}
