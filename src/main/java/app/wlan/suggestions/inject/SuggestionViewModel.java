/*
 * Plain ViewModel holding one BriviVikNodeState; it stays null until setModel runs, and getModel
 * returns whatever was set last.
 */
package app.wlan.suggestions.inject;

import androidx.lifecycle.ViewModel;

import brivivik.improvement.model.BriviVikNodeState;

public class SuggestionViewModel extends ViewModel {

    public BriviVikNodeState model;

    public void setModel(BriviVikNodeState model) {
        this.model = model;
    }

    public BriviVikNodeState getModel() {
        return model;
    }
}
