/*
 * List row that shows a label with an optional description, an icon and divider lines, and
 * forwards taps to the container listener held by its content. The generated binding fills the
 * holder's views, init copies the content's label, description, icon settings, divider flags and
 * custom left margin into them, and setListeners routes row clicks through the analytics wrapper
 * to handleClick. Subclasses can override handleClick to change what a tap reports, as
 * ListItemWebLink does.
 */
package com.dorvovex.internetbox.model.listitems;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class ListItemNavigation extends ListItem {

    public ListItemNavigation(ListItemContent content) {
        super(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_navigation;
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
     * A tap reports the content's id and the tapped view to the container.
     */
    public void handleClick(View v) {
        ListItemContent.ListItemListener listener = content.getContainer();
        // When the content has no container, the tap is ignored.
        if (listener != null) {
            listener.handleClick(content.getId(), v);
        }
    }

    /**
     * The binding fills the view fields once the holder exists, so they are set before init runs.
     */
    protected static class ViewHolder extends ItemViewHolder {

        public TextView labelView;

        public TextView descriptionView;

        public ImageView iconView;

        public ImageView arrowView;

        public View dividerView;

        public View topLineView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public String getAnalyticsInfo() {
            // Analytics text comes from the item's content.
            return item.getContent().getAnalyticsInfo();
        }

        @Override
        public void init(View view) {
            ListItemContent content = item.getContent();
            labelView.setText(content.getLabel());
            // An empty or null description hides its view completely, so it takes no space in the
            // row.
            if (TextUtils.isEmpty(content.getAdditionalDescription())) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(content.getAdditionalDescription());
            }

            // Only big icons are resized, so the regular icon keeps the size set in its layout.
            if (content.isBigIcon()) {
                ViewUtils.updateViewSize(iconView, (int) AppHolder.getDimension(R.dimen.big_icon_size));
            }
            // A color id of 0 means no tint, and passing 0 to setColorFilter clears any earlier
            // tint on a reused view.
            iconView.setColorFilter(content.getIconColorId() != 0 ? AppHolder.getColor(content.getIconColorId()) : 0);
            // The image resource is set even when the icon is hidden.
            iconView.setVisibility(content.hasIconId() ? View.VISIBLE : View.GONE);
            iconView.setImageResource(content.getIconId());
            dividerView.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);

            // Set custom left margin if needed
            view.setPadding(content.getCustomLeftMargin(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

            // Indenting the divider and the top line to the icon's left edge lines them up under
            // the icon, using that edge as of the last layout.
            int leftMargin = iconView.getLeft(); // Set left margin for divider and top line according to icon position
            ViewUtils.setLeftMargin(topLineView, leftMargin);
            ViewUtils.setLeftMargin(dividerView, leftMargin);
        }

        @Override
        public void setListeners(View view) {
            // The analytics wrapper becomes the row's click listener and passes each click on to
            // handleClick. handleClick is called on the item, so a subclass override takes effect.
            analyticsActionsWrapper.setWrappedOnClickListener(v -> ((ListItemNavigation) item).handleClick(v));
            view.setOnClickListener(analyticsActionsWrapper);
        }
    }
}
