/*
 * Section with no header or footer; setVisible therefore never changes it.
 */
package app.ui.list.sections;

import app.home.sections.ItemKey;

public class PlainSection extends Section {

    public PlainSection(final ItemKey[] itemTypes) {
        super(null, null, null, null, itemTypes);
    }
}
