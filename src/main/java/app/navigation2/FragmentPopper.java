package app.navigation2;

import androidx.fragment.app.FragmentManager;

/**
 * Inherits all adding behaviour from FragmentAdder and adds only this pop.
 */
public class FragmentPopper extends FragmentAdder {

    /**
     * Closes the screen on top by popping the last back stack entry.
     */
    public void show(FragmentManager manager) {
        manager.popBackStack();
    }

    public void popBackStack(FragmentManager manager, String tag) {
        // 1: the entry with this tag is popped as well
        manager.popBackStack(tag, 1);
    }


}
