/*
 * Section holding items only, with no header or footer separator.
 */
package com.dorvovex.internetbox.model.listitems.group;

import app.home.sections.ItemKey;

public class ListItemSectionEmpty extends ListItemSection {

    public ListItemSectionEmpty(ItemKey... items) {
        super(null, null, null, null, items);
    }
}
