/*
 * Androidx ViewModel holding one BriviVikNodeState, which stays null until setState is called.
 */
package brivivik.improvement.model;

import androidx.lifecycle.ViewModel;

public class BriviVikImprovementViewModel extends ViewModel {

    public BriviVikNodeState state;

    public void setState(BriviVikNodeState state) {
        this.state = state;
    }

    public BriviVikNodeState getState() {
        return state;
    }
}
