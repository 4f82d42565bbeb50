/*
 * A list row with a selected state and an optional click listener, both held on the item and
 * pushed to the checkable holder on each bind. The most recently bound holder is kept in a public
 * field.
 */
package app.home.listitem;

import android.view.View;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemCheckable;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class CheckableItem extends ListItem {
    public VHListItemCheckable holder;
    public View.OnClickListener clickListener;
    public boolean checked;

    public CheckableItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_CHECKABLE_SIZE_OF_TILES);
    }

    /**
     * Only stores the flag and does not refresh the list, so the row shows the new state on its
     * next bind.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        holder = (VHListItemCheckable) viewHolder;
        holder.setSelectedState(checked);
        holder.setOnClickListener(clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
