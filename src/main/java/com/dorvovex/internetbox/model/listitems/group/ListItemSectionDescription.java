/*
 * Section with no header and a description separator as footer, labelled by the given string id.
 */
package com.dorvovex.internetbox.model.listitems.group;

import app.home.sections.ItemKey;

public class ListItemSectionDescription extends ListItemSection {

    public ListItemSectionDescription(Integer descriptionLabelId, ItemKey... items) {
        super(null, null, ItemKey.SEPARATOR_DESCRIPTION, descriptionLabelId, items);
    }

}
