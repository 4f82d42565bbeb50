/*
 * Section headed by an empty separator with no value and no footer, placed above the given items.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

public class RVListSectionHeaderEmpty extends RVBaseListSection {

    public RVListSectionHeaderEmpty(ListItemID[] itemIds) {
        super(ListItemID.SEPARATOR_EMPTY, null, null, null, itemIds);
    }

}
