/*
 * Models a two-column wizard select row with a title, a replaceable subtitle and a
 * View.OnClickListener given at construction. clicksAreDisabled starts false and changes only
 * through its setter or the public field.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

public class RVHomeWizardSelect extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public String subtitle;
    public View.OnClickListener onClickListener;
    public boolean clicksAreDisabled;

    public RVHomeWizardSelect(String title, String subtitle, View.OnClickListener onClickListener) {
        super(HomeWizardViewType.Select);
        this.title = title;
        this.subtitle = subtitle;
        this.onClickListener = onClickListener;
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

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Replaces the subtitle in place; the title has no setter and keeps its constructor value.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setClicksAreDisabled(boolean clicksAreDisabled) {
        this.clicksAreDisabled = clicksAreDisabled;
    }

    public boolean isClicksAreDisabled() {
        return clicksAreDisabled;
    }
}
