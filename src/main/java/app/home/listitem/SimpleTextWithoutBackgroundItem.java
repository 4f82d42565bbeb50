/*
 * A text row of the no-background type that holds a CharSequence, so styled text can be passed
 * through to the holder on bind.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class SimpleTextWithoutBackgroundItem extends ListItem {

    public CharSequence text;

    public SimpleTextWithoutBackgroundItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND);
    }

    /**
     * Only stores the text; the row changes on its next bind.
     */
    public void setText(CharSequence text) {
        this.text = text;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHSimpleTextWithoutBackground holder = (VHSimpleTextWithoutBackground) viewHolder;
        // With null text the holder keeps its previous text.
        if (text != null) {
            holder.setText(text);
        }
    }
}
