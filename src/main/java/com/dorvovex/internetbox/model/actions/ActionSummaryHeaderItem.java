package com.dorvovex.internetbox.model.actions;

/**
 * Header row of a device's action list: a description text and no commands. It shows as a
 * summary header unless its view type is switched (the advanced info row uses AdvancedInfo).
 */
public class ActionSummaryHeaderItem extends AbstractActionItem {

    public String description;

    public ActionSummaryHeaderItem() {
        super(ActionViewType.SummaryHeader, null);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setViewType(ActionViewType viewType) {
        this.viewType = viewType;
    }
}
