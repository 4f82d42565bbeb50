/*
 * Section with a header separator and an optional footer. The footer separator is created only
 * when a footer id is given.
 */
package app.ui.list.sections;

import app.home.sections.ItemKey;

public class HeaderedSection extends Section {

    public HeaderedSection(final Integer headerId, final ItemKey[] itemTypes, final Integer footerId) {
        this(headerId, itemTypes, footerId, false);
    }

    public HeaderedSection(final Integer headerId, final ItemKey[] itemTypes, final Integer footerId,
                           final boolean first) {
        // A null footerId leaves the footer type null, so addToList creates no footer item.
        super(first ? ItemKey.SEPARATOR_HEADER_FIRST : ItemKey.SEPARATOR_HEADER, headerId,
                footerId != null ? ItemKey.SEPARATOR_FOOTER : null, footerId, itemTypes);
    }
}
