/*
 * Base for list rows that create and reuse their own views through a view holder kept in the
 * view's tag. getView returns a blank, disabled view when the layout id is 0. Otherwise it reuses
 * convertView only when the holder in its tag has the class that getViewHolderClass names, then
 * binds the holder to this item and calls init and setListeners. Visibility, on/off state and
 * group membership are all delegated to the optional ListItemContent, and with no content the item
 * counts as visible.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public abstract class BaseListItem {

    private BaseViewHolder viewHolder;
    protected LayoutInflater inflater;
    protected ListItemContent content;

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createViewHolder(View view);

    protected abstract Class<? extends BaseViewHolder> getViewHolderClass();

    public BaseListItem() {
        this.inflater = AppHolder.getLayoutInflater();
    }

    public BaseListItem(ListItemContent content) {
        this();
        this.content = content;
    }

    public BaseViewHolder getViewHolder() {
        return viewHolder;
    }

    public ListItemContent getContent() {
        return content;
    }

    /**
     * Disabled unless a subclass overrides this; combined with BaseListAdapter.isEnabled, rows are
     * unclickable by default.
     */
    public boolean isEnabled() {
        return false;
    }

    public View getView(View convertView, ViewGroup viewGroup) {
        int layoutId = getLayoutId();
        View view = null;

        // A layout id of 0 yields an empty, disabled View with no holder bound.
        if (layoutId == 0) {
            view = new View(AppHolder.getCurrentActivity());
            view.setEnabled(false);
            return view;
        }

        // A fresh view comes from prepareView, which also stores the holder in its tag; a recycled
        // view is kept only if it carries a tag.
        if (convertView == null || convertView.getTag() == null) {
            view = prepareView();
        } else {
            view = convertView;
        }

        Class<?> viewHolderClass = null;


        viewHolder = (BaseViewHolder) view.getTag();

        if (viewHolder != null) viewHolderClass = viewHolder.getClass();

        // The holder is reused only when its class matches; a view recycled from a row of another
        // type is replaced by a freshly inflated layout with a new holder.
        boolean isReused = viewHolderClass == getViewHolderClass() ||
                (viewHolderClass != null && viewHolderClass.equals(getViewHolderClass()));

        if (!isReused) {
            view = inflater.inflate(layoutId, null);
            viewHolder = createViewHolder(view);
        }

        // Hidden content collapses the row to 1 pixel high and GONE instead of removing it, so the
        // row keeps its position in the adapter.
        if (content != null && !content.isVisible()) {
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setVisibility(View.GONE);
        } else {
            // Size is restored only for a row that was collapsed before; other rows keep their
            // existing layout params.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // setItem runs before init and setListeners so that both can read item.
            if (viewHolder != null) {
                viewHolder.setItem(this);
                viewHolder.init(view);
                viewHolder.setListeners(view);
            }
        }


        return view;
    }

    public void addToList(List<BaseListItem> items) {
        items.add(this);
    }

    public void clear() {
        // The group comes from content.asBaseListItem; removeFromGroup does nothing in this class,
        // so clear has an effect only when the group's class overrides it.
        BaseListItem group = getGroup();
        if (group != null) {
            group.removeFromGroup(this);
        }
    }

    public void removeFromGroup(BaseListItem child) {
    }

    public boolean isVisible() {
        return content == null || content.isVisible();
    }

    public void setVisible(boolean visible) {
        if (content != null) {
            content.setVisible(visible);
        }
    }

    public void setOn(boolean on) {
        if (content != null) {
            content.setOnOffState(on);
        }
    }

    public BaseListItem getGroup() {
        return content != null ? content.asBaseListItem() : null;
    }

    private View prepareView() {
        View view = inflater.inflate(getLayoutId(), null);
        viewHolder = createViewHolder(view);
        view.setTag(viewHolder);

        return view;
    }

    /**
     * On construction, binds the holder's annotated fields to the item view with ButterKnife and
     * makes itself the listener of a new analytics wrapper; getAnalyticsInfo returns null unless
     * overridden.
     */
    public static abstract class BaseViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {

        protected AnalyticsActionsWrapper analyticsActionsWrapper;
        protected BaseListItem item;

        public BaseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }

        protected void setListeners(View itemView) {

        }

        @Override
        public String getAnalyticsInfo() {
            return null;
        }

        protected void init(View view) {
        }

        public void setItem(BaseListItem item) {
            this.item = item;
        }
    }
}
