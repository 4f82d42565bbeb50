/*
 * List section that expands its item types into list items and adds them, wrapped by optional
 * header and footer separators. Those separators are shown or hidden with the section. addToList
 * must run first, since it creates the items, the separators and the initial visibility that
 * setVisible and updateItems depend on.
 */
package app.ui.list.sections;

import app.home.listitem.ListItem;
import app.home.sections.ItemKey;
import app.home.sections.ListItemContent;
import app.smarthome.enummap.ListItemFactory;

import java.util.List;

public class Section {

    public ItemKey headerType;
    public ItemKey footerType;

    public Integer headerId;
    public Integer footerId;

    /**
     * Becomes true in addToList when any item is visible; it drives only the header and footer.
     */
    public boolean visible;

    public ItemKey[] itemTypes;

    /**
     * One slot per item type, filled in order by addToList.
     */
    public ListItem[] items;
    public ListItem headerItem;
    public ListItem footerItem;

    public Section(final ItemKey headerType, final Integer headerId, final ItemKey footerType, final Integer footerId,
                   final ItemKey[] itemTypes) {
        this.headerType = headerType;
        this.headerId = headerId;

        this.footerType = footerType;
        this.footerId = footerId;

        this.itemTypes = itemTypes;

        // Sized from itemTypes, so a null itemTypes array fails here.
        items = new ListItem[itemTypes.length];
    }

    /**
     * Appends the header, then each item in type order, then the footer, so the separators
     * surround their items in the list.
     */
    public void addToList(final List<ListItem> list, final ListItemContent.ListItemListener listener) {
        if (headerType != null) {
            headerItem = ListItemFactory.createSeparatorItem(headerType, headerId, listener);
            headerItem.addToList(list);
        }

        int counter = 0;
        for (final ItemKey itemType : itemTypes) {
            ListItem item = ListItemFactory.createListItem(itemType, listener);
            item.setSection(this);
            item.addToList(list);
            items[counter++] = item;
            // Once true the flag stays true, because later invisible items cannot clear it.
            visible = visible || item.isVisible();
        }

        if (footerType != null) {
            footerItem = ListItemFactory.createSeparatorItem(footerType, footerId, listener);
            footerItem.addToList(list);
        }

        // Brings the header and footer in line with the visibility computed from the items.
        updateItems();
    }

    public void setVisible(final boolean visible) {
        // Acts only when the section has a separator and the value actually changes. For example,
        // hiding a section whose items are A hidden and B visible returns early and keeps the
        // header shown.
        if ((headerItem != null || footerItem != null) && this.visible != visible) {
            if (visible) {
                this.visible = true;
                updateItems();
            } else {
                // The section is hidden only when none of its items is visible
                for (final ListItem item : items) {
                    if (item.isVisible()) {
                        return;
                    }
                }
                this.visible = false;
                updateItems();
            }
        }
    }

    /**
     * Only the separators are updated; the items keep their own visibility.
     */
    public final void updateItems() {
        if (headerItem != null) {
            headerItem.setVisibleAndUpdateItem(visible);
        }

        if (footerItem != null) {
            footerItem.setVisibleAndUpdateItem(visible);
        }
    }
}
