/*
 * Holds only a title for a two-column wizard header row of type RulesWizzardHeader.
 */
package com.dorvovex.internetbox.model.home.items;

public class RVRulesWizzardHeader extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;
    public String title;

    public RVRulesWizzardHeader(String title) {
        super(HomeWizardViewType.RulesWizzardHeader);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
