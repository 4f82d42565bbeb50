/*
 * Simple-type action item that adds a title, a right icon resource and an optional left icon to
 * the shared action item state. The constructors chain down to the five-argument one. When
 * arguments are left out they default to not selected, icon 0 and separator Part.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class RVActionSimpleItem  extends AbstractActionItem {

    public String title;
    public int iconRight;
    /**
     * Null until setIconLeft is called; no constructor sets it.
     */
    public Integer iconLeft;

    public RVActionSimpleItem(String title, List<CommandAction> callbacks)
    {
        this(title, callbacks, false);
    }

    public RVActionSimpleItem(String title, List<CommandAction> callbacks, boolean selected)
    {
        this(title, callbacks, 0, selected);
    }

    public RVActionSimpleItem(String title, List<CommandAction> callbacks, boolean selected, AbstractActionItem.SeparatorType separatorType)
    {
        this(title, callbacks, 0, selected, separatorType);
    }

    public RVActionSimpleItem(String title, List<CommandAction> callbacks, int iconRes, boolean selected)
    {
        this(title, callbacks, iconRes, selected, SeparatorType.Part);
    }

    public RVActionSimpleItem(String title, List<CommandAction> callbacks, int iconRes, boolean selected, AbstractActionItem.SeparatorType separatorType)
    {
        super(ActionViewType.Simple, callbacks, selected, separatorType);
        this.title = title;
        // 0 is what the shorter constructors pass when no icon is given.
        this.iconRight = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRight() {
        return iconRight;
    }

    public Integer getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(Integer iconRes) {
        iconLeft = iconRes;
    }


}
