package app.navigation2;

import b.n.a.k_2;

/**
 * Inherits all adding behaviour from FragmentAdder and adds only this pop.
 */
public class FragmentPopper extends FragmentAdder {

    public void popBackStack(k_2 manager, String tag) {
        // 1: the entry with this tag is popped as well
        manager.a(tag, 1);
    }


}
