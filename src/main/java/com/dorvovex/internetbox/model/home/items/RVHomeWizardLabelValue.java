/*
 * Holds a wizard row's title and subtitle and reports a fixed width of two columns to the wizard's
 * grid.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * Read-only wizard row: a label and the value shown under it.
 */
public class RVHomeWizardLabelValue extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public String subtitle;

    public RVHomeWizardLabelValue(String title, String subtitle) {
        super(HomeWizardViewType.LabelValue);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The subtitle is the one field with a setter; the title is set through the constructor or the
     * public field.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
