/*
 * Models one row of an action list shown in a recycler, together with the device commands that row
 * can send. Each item holds a list of CommandAction choices and an index that picks the current
 * one. The command key, name, value and argument accessors, and toJSON, all read through
 * getCurrentCommand. Changing currentCommandIndex or availableActions therefore changes what every
 * one of them reports, and subclasses that override getCurrentCommand or getActionCommandValue
 * change them too. Rows tell their layout apart by the ActionViewType ordinal returned from
 * getViewType.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.List;

import org.json.JSONObject;

public abstract class AbstractActionItem extends AbstractRecyclerItem {

    /**
     * Every action row takes a single column, whatever its type.
     */
    public static final int COLUMNS_SIZE = 1;

    public ActionViewType viewType;
    public String label;
    public String analyticsInfo;
    public Boolean selected;
    public List<CommandAction> availableActions;

    public ActionSelectListener actionSelectListener;
    public int currentCommandIndex;
    public SeparatorType separatorType;

    public enum SeparatorType {Full, Part, Non}

    public AbstractActionItem(ActionViewType viewType, List<CommandAction> availableActions) {
        // Defaults to an unselected row with no separator.
        this(viewType, availableActions, false, SeparatorType.Non);
    }

    public AbstractActionItem(ActionViewType viewType, List<CommandAction> availableActions, SeparatorType separatorType) {
        this(viewType, availableActions, false, separatorType);
    }

    public AbstractActionItem(ActionViewType viewType, List<CommandAction> availableActions, boolean selected, SeparatorType separatorType) {
        this.viewType = viewType;
        this.availableActions = availableActions;
        this.selected = selected;
        this.separatorType = separatorType;
        // Starts at the first action; the index is never range-checked, here or in
        // setCurrentCommandIndex.
        this.currentCommandIndex = 0;
    }

    public void addOrReplaceArgument(String key, Object value) {
        // Needs a current command: when availableActions is null, getCurrentCommand returns null
        // and this call throws NullPointerException, unlike the null-checked getters below.
        getCurrentCommand().addOrReplaceArgument(new CommandAction.ActionArgument(key, value));
    }

    public List<CommandAction.ActionArgument> getActionCommandArguments() {
        CommandAction currentCommand = getCurrentCommand();
        return currentCommand != null ? currentCommand.getActionArguments() : null;
    }

    public String getActionCommandKey() {
        CommandAction currentCommand = getCurrentCommand();
        return currentCommand == null ? null : currentCommand.getActionKey();
    }

    public String getActionCommandName() {
        CommandAction currentCommand = getCurrentCommand();
        return currentCommand == null ? null : currentCommand.getActionName();
    }

    public Object getActionCommandValue() {
        CommandAction currentCommand = getCurrentCommand();
        return currentCommand == null ? null : currentCommand.getActionValue();
    }

    public void setActionCommandValue(Object value) {
        CommandAction currentCommand = getCurrentCommand();
        if (currentCommand != null)
            currentCommand.setActionValue(value);
    }

    public ActionSelectListener getActionSelectListener() {
        return actionSelectListener;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public Object getArgument(String key) {
        // Like addOrReplaceArgument, this has no null check on the current command.
        return getCurrentCommand().getArgument(key);
    }

    public CommandAction getCurrentCommand() {
        // Returns null only for a null list; an empty list or an index outside it throws
        // IndexOutOfBoundsException instead.
        return availableActions == null ? null : availableActions.get(currentCommandIndex);
    }

    public int getCurrentCommandIndex() {
        return currentCommandIndex;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public SeparatorType getSeparatorType() {
        return separatorType;
    }

    @Override
    public int getViewType() {
        // Uses the ordinal, so reordering the ActionViewType constants changes the view type
        // numbers the recycler sees.
        return viewType.ordinal();
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    public void setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }

    public void setCurrentCommandIndex(int currentCommandIndex) {
        this.currentCommandIndex = currentCommandIndex;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSeparatorType(SeparatorType separatorType) {
        this.separatorType = separatorType;
    }

    public void setViewType(ActionViewType viewType) {
        this.viewType = viewType;
    }

    public JSONObject toJSON() {
        // Builds a one-entry object from the current command's first argument only; later
        // arguments are left out. For example, a relay toggle row gives {"state":"toggle"}.
        // Subclass overrides of getActionCommandValue apply here too.
        return ActionCommands.getJsonArgsFromKeyAndValue(getActionCommandKey(), getActionCommandValue());
    }

    public interface ActionSelectListener {
        void selectItemAction(AbstractActionItem abstractActionItem);
    }

}
