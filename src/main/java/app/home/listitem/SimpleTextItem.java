/*
 * A row that shows a plain text label, which is set on the item and applied on bind.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class SimpleTextItem extends ListItem {
    public String text;

    public SimpleTextItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_SIMPLE_TEXT);
    }

    /**
     * Does not refresh the list, so the text shows on the next bind.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHSimpleText holder = (VHSimpleText) viewHolder;
        // Null text leaves the label as the holder already had it.
        if (text != null) {
            holder.setLabelText(text);
        }
    }
}
