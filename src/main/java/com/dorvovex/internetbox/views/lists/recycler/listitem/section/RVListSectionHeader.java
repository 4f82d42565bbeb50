/*
 * Section with a separator header carrying headerValue and no footer. isFirst picks a distinct
 * header id for the first section of a list.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

public class RVListSectionHeader extends RVBaseListSection {

    public RVListSectionHeader(Integer headerValue, ListItemID[] itemIds) {
        // Defaults to a header that is not the first.
        this(headerValue, itemIds, false);
    }

    public RVListSectionHeader(Integer headerValue, ListItemID[] itemIds, boolean isFirst) {
        super(isFirst? ListItemID.SEPARATOR_HEADER_FIRST : ListItemID.SEPARATOR_HEADER, headerValue, null, null, itemIds);
    }

}
