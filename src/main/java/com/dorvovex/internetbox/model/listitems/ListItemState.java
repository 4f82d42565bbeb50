/*
 * List row that shows a label, an optional icon, a state text and divider lines, and reports a tap
 * on the row as a state change. The generated binding fills the holder's views, init copies the
 * content's label, icon, state, colors, divider flags and custom left margin into them, and
 * setListeners sends row clicks through the analytics wrapper to the container's
 * handleStateChange.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class ListItemState extends ListItem {

    /**
     * The content passed here supplies every value the holder displays.
     */
    public ListItemState(ListItemContent content) {
        super(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_state;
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

    protected static class ViewHolder extends ItemViewHolder {

        public TextView labelView;

        public ImageView iconView;

        public TextView stateView;

        public View dividerView;

        public View topLineView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public String getAnalyticsInfo() {
            // Analytics text is taken from the content.
            return item.getContent().getAnalyticsInfo();
        }

        @Override
        public void init(View view) {
            ListItemContent content = item.getContent();
            labelView.setText(content.getLabel());
            // The icon is hidden when the content reports no icon id, and its image resource is
            // still set.
            iconView.setVisibility(content.hasIconId() ? View.VISIBLE : View.GONE);
            iconView.setImageResource(content.getIconId());
            stateView.setText(content.getState());
            // The state text is colored from the content's label color id, and only when that id
            // is nonzero; with 0 the text color is not changed here.
            if (content.getLabelColorId() != 0) {
                stateView.setTextColor(AppHolder.getColor(content.getLabelColorId()));
            }
            dividerView.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);

            // Set custom left margin if needed
            view.setPadding(content.getCustomLeftMargin(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

            // The divider and the top line start at the icon's left edge as of the last layout.
            int leftMargin = iconView.getLeft(); // Set left margin for divider and top line according to icon position
            ViewUtils.setLeftMargin(topLineView, leftMargin);
            ViewUtils.setLeftMargin(dividerView, leftMargin);
        }

        @Override
        public void setListeners(View view) {
            // A click calls handleStateChange on the content's container with the content id and
            // the clicked view.
            analyticsActionsWrapper.setWrappedOnClickListener(v -> item.getContent().getContainer().handleStateChange(item.getContent().getId(), v));
            view.setOnClickListener(analyticsActionsWrapper);
        }
    }
}
