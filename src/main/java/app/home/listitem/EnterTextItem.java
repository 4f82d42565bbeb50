/*
 * Binds a text input row. The title and description are read from the content at construction, the
 * value and placeholder are set later, and the callback receives text changes.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;

import app.ui.callback.TextCallback;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

public class EnterTextItem extends ListItem {

    public String title;
    public String description;
    public String value;
    public String placeholder;
    public TextCallback inputModel;

    public EnterTextItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_ENTER_TEXT;
        this.title = content.getLabel();
        // The content's analytics info becomes the field's content description on bind.
        this.description = content.getAnalyticsInfo();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHListItemEnterText controller = ((VHListItemEnterText) holder);
        if (controller != null) {
            controller.setLabel(title);
            controller.setHint(placeholder);
            // Every field is pushed on each bind, nulls included. setValue does not redraw the
            // row.
            controller.setText(value);
            controller.setContentDescription(description);
            controller.setTextChangeListener(inputModel);
        }
    }

    public void setInputModel(TextCallback callback) {
        this.inputModel = callback;
    }
}
