/*
 * Models one row of an adapter-backed list that builds, recycles and binds its own Android view.
 * getView reuses a recycled view when the view holder in its tag has the class that
 * getViewHolderClass returns, and inflates a new one otherwise. It then binds the holder through
 * setItem, init and setListeners, or collapses the row when its content is hidden. ListItemContent
 * supplies the visibility, the on state and the containing group. Subclasses supply the layout id,
 * the holder class and the holder factory.
 */
package app.home.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public abstract class ListItem {
    /**
     * Taken from AppHolder when the item is constructed and used for every inflation this item
     * performs.
     */
    public LayoutInflater inflater = AppHolder.getLayoutInflater();

    public abstract int getLayoutId();
    public abstract Class<? extends ItemViewHolder> getViewHolderClass();
    public abstract ItemViewHolder createViewHolder(View view);
    // default not enabled.
    public boolean isEnabled() {
        return false;
    }
    public ItemViewHolder viewHolder;
    public ListItemContent content;

    public ListItem() {}

    public ListItem(ListItemContent content) {

        this.content = content;
    }

    public void removeFromGroup(final ListItem child) {}

    /**
     * Stores the new holder as the view's tag so a later getView call can find it on a recycled
     * view.
     */
    private View prepareView(){
        View view;
        view = inflater.inflate(getLayoutId(), null);
        viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    public void addToList(List<ListItem> list){
        list.add(this);
    }

    /**
     * Detaches this item from its group through the group's removeFromGroup. The base
     * removeFromGroup does nothing, so only groups that override it act.
     */
    public void clear() {
        ListItem group = getGroup();
        if (group != null) {
            group.removeFromGroup(this);
        }
    }

    public ListItemContent getContent() {
        return content;
    }

    public ListItem getGroup() {
        // The group is the container that the content reports; with no content there is no group
        // and clear does nothing.
        return content != null ? content.getListItemContainer() : null;
    }

    public View getView(View convertView, ViewGroup parent) {
        int layoutId = getLayoutId();
        // A layout id of 0 means the item has no layout: it gets a plain disabled View tied to the
        // current activity and no view holder.
        if (layoutId == 0) {
            View view = new View(AppHolder.getCurrentActivity());
            view.setEnabled(false);
            return view;
        }
        View result;
        // A recycled view without a tag is treated like no view at all and replaced by a freshly
        // prepared one.
        if (convertView == null || convertView.getTag() == null) {
            result = prepareView();
        } else {
            result = convertView;
        }
        viewHolder = (ItemViewHolder) result.getTag();

        Class clazz = null;
        if (viewHolder != null) {
            clazz = viewHolder.getClass();
        }
        boolean recreateTags = false;
        Class<? extends ItemViewHolder> viewHolderClass = getViewHolderClass();
        // The holder is reused only when its class equals this item's holder class. For example, a
        // recycled view whose tag holds a different row type's holder fails this test and is
        // inflated again below.
        if (clazz == viewHolderClass || (clazz != null && clazz.equals(viewHolderClass))) {
            recreateTags = true;
        }
        if (!recreateTags) {
            result = inflater.inflate(layoutId, null);
            viewHolder = createViewHolder(result);
        }
        // A row counts as visible when it has no content or its content reports visible, which
        // matches isVisible.
        if (content == null || content.isVisible()) {
            // Re-expands a row that the hidden branch below collapsed earlier, restoring full
            // width and wrap-content height.
            if (result.getVisibility() == View.GONE) {
                result.setVisibility(View.VISIBLE);
                result.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (viewHolder != null) {
                // The item is set before init and setListeners so that both hooks can read it.
                viewHolder.setItem(this);
                viewHolder.init(result);
                viewHolder.setListeners(result);
            }
        } else {
            // Hidden rows are collapsed to a 1-pixel-high, GONE view rather than removed, so
            // adapter positions stay the same.
            result.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            result.setVisibility(View.GONE);
        }

        return result;
    }

    public ItemViewHolder getViewHolder() {
        return viewHolder;
    }

    public boolean isVisible() {
        return content == null || content.isVisible();
    }

    public void setOn(boolean isOn){
        if (content != null) {
            content.setOn(isOn);
        }
    }

    public void setVisible(boolean visible) {
        if (content != null) {
            content.setVisible(visible);
        }
    }

    /**
     * Base holder: its constructor binds ButterKnife to the view and creates an analytics wrapper
     * that uses the holder itself as listener. getAnalyticsInfo returns null, and init and
     * setListeners are empty hooks that getView calls on every bind.
     */
    public static abstract class ItemViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {

        public ListItem item;
        public AnalyticsActionsWrapper analyticsActionsWrapper;

        public ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }

        public void setItem(ListItem item) {
            this.item = item;
        }

        @Override
        public String getAnalyticsInfo() {
            return null;
        }
        public void init(View view) {
        }

        public void setListeners(View view) {
        }
    }
}
