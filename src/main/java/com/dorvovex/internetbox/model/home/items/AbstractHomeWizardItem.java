/*
 * Base for wizard-list items whose HomeWizardViewType ordinal is the recycler view type; unlike
 * the home base, it sets no column span and leaves that to subclasses.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public abstract class AbstractHomeWizardItem extends AbstractRecyclerItem {
    public HomeWizardViewType viewType;

    public AbstractHomeWizardItem(HomeWizardViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType.ordinal();
    }

    /**
     * getViewType reports the new type from then on.
     */
    public void setViewType(HomeWizardViewType viewType) {
        this.viewType = viewType;
    }
}
