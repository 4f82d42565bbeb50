/*
 * Section with a header separator and no footer. The flag picks the special first-header key for
 * the topmost section.
 */
package app.ui.list.sections;

import app.home.sections.ItemKey;

public class HeaderSection extends Section {

    public HeaderSection(final Integer headerId, final ItemKey[] itemTypes) {
        this(headerId, itemTypes, false);
    }

    /**
     * The two-argument constructor passes false, so the plain header key is the default.
     */
    public HeaderSection(final Integer headerId, final ItemKey[] itemTypes, final boolean first) {
        super(first ? ItemKey.SEPARATOR_HEADER_FIRST : ItemKey.SEPARATOR_HEADER, headerId, null, null, itemTypes);
    }
}
