/*
 * A row that shows the selected room name as its state text; a tap reports the content id to the
 * content's container.
 */
package app.home.listitem;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import app.camera.events.RoomStateViewHolder;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class RoomSelectionItem extends ListItem {
    public String text;

    public RoomSelectionItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_ROOM_SELECTION);
    }

    /**
     * Empty or null text is shown as the localized None string, and the row is refreshed with a
     * payload so that the new text appears.
     */
    public void setText(String text) {
        this.text = TextUtils.isEmpty(text)
                ? AppHolder.getString(R.string.None)
                : text;
        refreshItemOnListWithPayload();
    }

    @Override
    public void updateHolder(ListItemViewHolder vh) {
        RoomStateViewHolder holder = (RoomStateViewHolder) vh;
        if (holder != null) {
            // The text stays null until setText is called, and until then the holder's state is
            // left untouched.
            if (text != null) {
                holder.setState(text);
            }
            holder.setOnClickListener(v -> {
                ListItemContent.ListItemListener cont = content.getContainer();
                if (cont != null) {
                    cont.handleClick(content.getId(), v);
                }
            });
        }
    }
}
