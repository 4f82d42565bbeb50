/*
 * Section whose header is an empty separator with no header id, no footer, and the given item
 * types.
 */
package app.ui.list.sections;

import app.home.sections.ItemKey;

public class EmptySeparatorSection extends Section {

    public EmptySeparatorSection(final ItemKey[] itemTypes) {
        super(ItemKey.SEPARATOR_EMPTY, null, null, null, itemTypes);
    }
}
