/*
 * Base class for the home list's rows. It wraps a ListItemContent, takes its id and visibility
 * from it, and carries a view type, an optional section and a visibility flag. Binding calls
 * onBindViewHolder, which binds the content, then lets the subclass's updateHolder apply its own
 * state, and then applies visibility. Changes reach the screen through the content's container,
 * either as a full item update or as a state change, and are skipped when the content has no
 * container.
 */
package app.home.listitem;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;
import app.ui.list.sections.Section;

import java.util.List;

public class ListItem {
    public ListItemContent content;
    public String id;
    public Section section;
    public HomeListItemType viewType;
    public boolean isVisible = true;

    public ListItem() {
    }

    /**
     * Visibility changes made through this overload also update the section.
     */
    private void doSetVisibleAndUpdateItem(boolean visible, boolean strongUpdate) {
        doSetVisibleAndUpdateItem(visible, strongUpdate, true);
    }

    private void updateVisibility(ListItemViewHolder holder) {
        if (holder != null) {
            holder.setItemVisible(isVisible);
        }
    }

    public void addToList(List<ListItem> list) {
        list.add(this);
    }

    public boolean isEnabled() {
        return false;
    }

    public ListItemContent getContent() {
        return content;
    }

    /**
     * The divider gets extra left padding only when the content says its margin affects the
     * divider. For example, a custom left margin of 16 plus an extra divider margin of 8 gives 24;
     * otherwise the result is 0.
     */
    public int getDividerExtraLeftPadding() {
        return content != null && content.isMarginAffectsDivider() ?
                content.getCustomLeftMargin() + content.getDividerExtraLeftMargin() : 0;
    }

    public String getId() {
        return id;
    }

    public HomeListItemType getViewType() {
        return viewType;
    }

    /**
     * With no content a divider is allowed; otherwise the content decides.
     */
    public boolean isDividerPermitted() {
        return content == null || content.isShowDivider();
    }

    public boolean isOn() {
        return content != null && content.isOn();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * The order matters: updateHolder runs after the generic bind so that subclass settings are
     * applied over it, and visibility is applied last.
     */
    public void onBindViewHolder(ListItemViewHolder vh) {
        vh.bind(getContent());

        updateHolder(vh);
        updateVisibility(vh);
    }

    public void onViewHolderAttachedToWindow() {
    }

    public void updateHolder(ListItemViewHolder vh) {
    }

    /**
     * Needs non-null content; only the container call is skipped when there is no container.
     */
    public void refreshItemOnList() {
        if (content.getContainer() != null) {
            content.getContainer().updateItemView(getId());
        }
    }

    public void refreshItemOnListWithPayload() {
        if (content.getContainer() != null) {
            content.getContainer().handleStateChange(getId(), null);
        }
    }

    public ListItem setId(String id) {
        this.id = id;
        return this;
    }

    public void setOn(boolean on) {
        if (content != null) {
            content.setOn(on);
        }
    }

    public ListItem setSection(Section section) {
        this.section = section;
        return this;
    }

    public ListItem setViewType(HomeListItemType viewType) {
        this.viewType = viewType;
        return this;
    }

    public void setVisibleAndUpdateItem(boolean visible) {
        doSetVisibleAndUpdateItem(visible, true);
    }

    public void setVisibleAndUpdateItem(boolean visible, boolean visibleAffectsSection) {
        doSetVisibleAndUpdateItem(visible, true, visibleAffectsSection);
    }

    public void setVisibleWithoutUpdate(boolean visible) {
        doSetVisibleAndUpdateItem(visible, false);
    }

    /**
     * Sets the flag and copies it onto the section when asked and onto the content. The list is
     * refreshed only when strongUpdate is set and content exists.
     */
    private void doSetVisibleAndUpdateItem(boolean visible, boolean strongUpdate,
                                           boolean updateSection) {
        isVisible = visible;
        if (updateSection && section != null) {
            section.setVisible(visible);
        }

        if (content != null) {
            content.setVisible(visible);
            if (strongUpdate) {
                refreshItemOnList();
            }
        }
    }

    /**
     * Adopts the content's id and visibility. With null content the id stays null and the item
     * stays visible. The visibility call here can already refresh the list through the content's
     * container.
     */
    public ListItem(ListItemContent content) {
        this.content = content;

        if (content != null) {
            this.id = content.getId();
            setVisibleAndUpdateItem(content.isVisible());
        }
    }

    public void clear() {
    }
}
