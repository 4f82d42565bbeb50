package brivivik.improvement.model;

import b.r.B;

public class BriviVikImprovementViewModel extends B {

    /**
     * Null until setState is called; the state is stored by reference.
     */
    public BriviVikNodeState state;

    public void setState(BriviVikNodeState state) {
        this.state = state;
    }

    public BriviVikNodeState getState() {
        return state;
    }
}
