/*
 * ViewModel holding the current improvement item; item is null until setItem is called, and
 * getItem returns whatever was last set.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import androidx.lifecycle.ViewModel;

public class BriviVikImprovementPresenter extends ViewModel {

    private BriviVikImprovementItem item;

    public BriviVikImprovementItem getItem() {
        return item;
    }

    public void setItem(BriviVikImprovementItem item) {
        this.item = item;
    }
}
