/*
 * Section with neither header nor footer, so setSectionVisible never changes anything.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

public class RVListSectionEmpty extends RVBaseListSection {

    public RVListSectionEmpty(ListItemID[] itemIds) {
        super(null, null, null, null, itemIds);
    }

}
