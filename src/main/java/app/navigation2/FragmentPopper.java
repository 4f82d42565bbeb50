package app.navigation2;

import androidx.fragment.app.FragmentManager;

/**
 * Inherits all adding behaviour from FragmentAdder and adds only this pop.
 */
public class FragmentPopper extends FragmentAdder {

    public void popBackStack(FragmentManager manager, String tag) {
        // 1: the entry with this tag is popped as well
        manager.popBackStack(tag, 1);
    }


}
