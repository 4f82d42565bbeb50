/*
 * A toggle row that routes the holder's checked changes through an internal listener. That
 * listener records the new state on the content and then forwards it to the outer listener.
 */
package app.home.listitem;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class ToggleItem extends ListItem {
    public CompoundButton.OnCheckedChangeListener listener;

    public ToggleItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_TOGGLE);
    }

    /**
     * With no outer listener set, changes are ignored entirely, so the content's on state is not
     * updated either.
     */
    public CompoundButton.OnCheckedChangeListener internalListener = (view, checked) -> {
        if (listener != null) {
            setOn(checked);
            listener.onCheckedChanged(view, checked);
        }
    };

    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHListItemToggle holder = (VHListItemToggle) viewHolder;
        if (holder != null) {
            // The same internal listener instance is reused for every bind.
            holder.setOnCheckedChangeListener(internalListener);
        }
    }

}
