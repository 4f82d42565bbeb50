/*
 * Configures a button row from optional resource ids, an enabled flag and a click listener, all
 * pushed to the button view holder when the row is bound. The setters only store values and none
 * of them asks the list to redraw, so a change shows on the next bind.
 */
package app.home.listitem;

import android.view.View;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemButton;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

public class ButtonItem extends ListItem {

    /**
     * Defaults to true, so a button is enabled unless setEnabled(false) is called.
     */
    public boolean enabled = true;
    public Integer primaryTextRes;
    public Integer secondaryTextRes;
    public Integer iconRes;
    public Integer backgroundRes;
    public Integer tintRes;
    public View.OnClickListener clickListener;

    public ButtonItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_BUTTON;
    }

    public void setPrimaryTextRes(Integer primaryTextRes) {
        this.primaryTextRes = primaryTextRes;
    }

    public void setSecondaryTextRes(Integer textRes) {
        this.secondaryTextRes = textRes;
    }

    public void setBackgroundRes(Integer backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setTintRes(Integer tintRes) {
        this.tintRes = tintRes;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHListItemButton buttonHolder = (VHListItemButton) holder;
        if (buttonHolder != null) {
            // Each resource field is applied only when non-null, so an unset field makes no call
            // on the holder for that setting.
            if (primaryTextRes != null) {
                buttonHolder.setBackgroundDrawableRes(primaryTextRes);
            }
            if (secondaryTextRes != null) {
                buttonHolder.setBackgroundTintColor(secondaryTextRes);
            }
            if (iconRes != null) {
                buttonHolder.setTextColorRes(iconRes);
            }
            // An id of 0 means the content carries no background colour, and no colour call is
            // made.
            if (content != null && content.getBackgroundColorId() != 0) {
                buttonHolder.setItemBackgroundColor(content.getBackgroundColorId());
            }
            if (backgroundRes != null) {
                buttonHolder.setBottomPadding(this.backgroundRes);
            }
            if (tintRes != null) {
                buttonHolder.setTopPadding(tintRes);
            }
            // The listener and the enabled state are pushed on every bind, including a null
            // listener.
            buttonHolder.setOnClickListener(clickListener);
            buttonHolder.setButtonEnabled(enabled);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
