/*
 * Base model for one row in a recycler list. It wraps a ListItemContent, carries the view type and
 * id the adapter uses, and keeps a visibility flag that is mirrored into the content and,
 * optionally, the owning section. Binding goes through onBindViewHolder, which binds the content,
 * calls the overridable updateHolder hook, then applies visibility. Visibility and subclass state
 * reach the screen by asking the content's container to update the item by id, so the id and
 * content must be in place before any refresh.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;

import java.util.List;

public class BaseRecyclerViewItem {
    protected ListItemContent content;
    protected RecyclerViewListItemType viewType;
    protected String id;
    /**
     * This is set only after construction, so the constructor's initial visibility call never
     * touches a section.
     */
    private RVBaseListSection section;
    private boolean isVisible = true;

    public BaseRecyclerViewItem() {
        // Empty
    }

    public BaseRecyclerViewItem(ListItemContent content) {
        this.content = content;
        if (content != null) {
            // The id is taken from the content before visibility is set, because that visibility
            // call refreshes the item in its container by id.
            this.id = content.getId();
            setVisibleAndUpdateItem(content.isVisible());
        }
    }

    public ListItemContent getContent() {
        return content;
    }

    public RecyclerViewListItemType getViewType() {
        return viewType;
    }

    public BaseRecyclerViewItem setViewType(RecyclerViewListItemType viewType) {
        this.viewType = viewType;
        return this;
    }

    public String getId() {
        return id;
    }

    public BaseRecyclerViewItem setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public BaseRecyclerViewItem setSection(RVBaseListSection section) {
        this.section = section;
        return this;
    }

    public void addToList(List<BaseRecyclerViewItem> list) {
        list.add(this);
    }

    public int getDividerExtraLeftPadding() {
        int dividerExtraLeftPadding = 0;

        // Only margins flagged as affecting the divider shift it. For example, a custom margin of
        // 16 plus a divider extra margin of 8 gives 24; otherwise the padding is 0.
        if (content != null && content.isMarginAffectsDivider()) {
            dividerExtraLeftPadding = content.getCustomLeftMargin() + content.getDividerExtraLeftMargin();
        }

        return dividerExtraLeftPadding;
    }

    public boolean isDividerPermited() {
        // Dividers are allowed by default when there is no content.
        boolean showDivider = true;

        if (content != null) {
            showDivider = content.isShowDivider();
        }

        return showDivider;
    }

    public boolean isEnabled() {
        return false;
    }

    /********************
     * UPDATE ITEM
     ********************/

    public void onBindViewHolder(VHBase vhBase) {
        vhBase.bind(getContent());
        updateHolder(vhBase);
        // Visibility is applied last, after the subclass hook, so the holder ends with this item's
        // isVisible flag.
        updateVisibility(vhBase);
    }

    // Default update holder - do nothing on this level
    protected void updateHolder(VHBase vhBase) {
        // Empty
    }

    public void onViewHolderAttachedToWindow() {
        // Empty
    }

    public void clear() {
        // Empty
    }

    /********************
     * VISIBILITY
     ********************/

    public void setVisibleAndUpdateItem(boolean visible) {
        doSetVisibleAndUpdateItem(visible, true);
    }

    /**
     * This always refreshes the item; the flag only controls whether the section's visibility
     * follows.
     */
    public void setVisibleAndUpdateItem(boolean visible, boolean updateSection) {
        doSetVisibleAndUpdateItem(visible, true, updateSection);
    }

    /**
     * This skips the list refresh but still updates the section.
     */
    public void setVisibleWithoutUpdate(boolean isVisible) {
        doSetVisibleAndUpdateItem(isVisible, false);
    }

    private void doSetVisibleAndUpdateItem(boolean visible, boolean refreshItem) {
        doSetVisibleAndUpdateItem(visible, refreshItem, true);
    }

    private void doSetVisibleAndUpdateItem(boolean visible, boolean refreshItem, boolean updateSection) {
        // The flag is stored even without content, but the content copy and the refresh happen
        // only when content exists.
        isVisible = visible;

        if (updateSection && section != null) {
            section.setSectionVisible(visible);
        }

        if (content != null) {
            content.setVisible(visible);
            if (refreshItem) {
                refreshItemOnList();
            }
        }
    }

    private void updateVisibility(VHBase vhBase) {
        if (vhBase != null) {
            vhBase.setItemVisible(isVisible);
        }
    }

    /**
     * This dereferences content directly, so callers need a non-null content. The base class calls
     * it only under that check.
     */
    protected void refreshItemOnList() {
        if (content.getContainer() != null) {
            content.getContainer().updateItemView(getId());
        }
    }

    /**
     * Same container lookup as refreshItemOnList, but it reports a state change with a null
     * payload instead of a full item update.
     */
    protected void refreshItemOnListWithPayload() {
        if (content.getContainer() != null) {
            content.getContainer().handleStateChange(getId(), null);
        }
    }

    public void setOn(boolean on) {
        if (content != null) {
            content.setOnOffState(on);
        }
    }

    public boolean isOn() {
        // Reports off when there is no content.
        return (content != null) && content.isOn();
    }
}
