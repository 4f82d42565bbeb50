/*
 * ViewModel holding the one improvement item a suggestion screen shows. It is null until setItem
 * runs and afterwards returns whatever was stored last.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementItem;

public class BriviVikSuggestionPresenter extends ViewModel {

    private BriviVikImprovementItem item;

    public BriviVikImprovementItem getItem() {
        return item;
    }

    public void setItem(BriviVikImprovementItem item) {
        this.item = item;
    }

}
