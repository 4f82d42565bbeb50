package app.ui.text;

import b.r.l_2;
import b.r.s;
import b.r.t;

/**
 * Live data that drops the owner's earlier observers whenever the owner attaches a new one.
 */
public class SingleLiveEvent<T> extends s<T> {

    /**
     * a(owner) runs before super.a. Calling it afterwards would also act on the observer just
     * added.
     */
    @Override
    public void a(l_2 owner, t<? super T> observer) {
        a(owner); // just to ensure we're not registered multiple times
        super.a(owner, observer);
    }

}
