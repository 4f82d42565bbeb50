package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.Button;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

/**
 * List row holding a single button. Its clicks go to the content's container listener.
 */
public class ListItemButton extends ListItem {

    /**
     * Whether this button should be considered an inner button that has its own padding.
     */
    public boolean isInner;


    public ListItemButton(ListItemContent content) {
        super(content);
    }

    /**
     * Instantiate a ListItemButton that can be marked as an inner button, which has its own padding.
     * @param content - listItem's content.
     * @param isInner - whether this button should be considered an inner button or not.
     */
    public ListItemButton(ListItemContent content, boolean isInner) {
        // Calls the one-argument constructor first, then sets the flag. Without this constructor
        // isInner stays false.
        this(content);
        this.isInner = isInner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_button;
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends ItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * Forwards the click with the content id. Does nothing when no container listener is set.
     */
    public void handledClick(View v) {
        ListItemContent.ListItemListener listener = content.getContainer();
        if (listener != null) {
            listener.handleButtonClick(content.getId(), v);
        }
    }

    protected static class ViewHolder extends ItemViewHolder {

        public Button buttonView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init(View view) {
            if (((ListItemButton)item).isInner) {
                // It's an "inner" button that has its own padding and doesn't expect a padding to remain.
                view.setPadding(0, 0, 0, view.getPaddingBottom());
            }
            buttonView.setText(item.getContent().getLabel());
            // The analytics info also serves as the button's content description.
            buttonView.setContentDescription(item.getContent().getAnalyticsInfo());
        }

        @Override
        public void setListeners(View view) {
            // The lambda reads item when the click happens, not when the listener is set.
            buttonView.setOnClickListener(v -> ((ListItemButton)item).handledClick(v));
        }
    }
}
