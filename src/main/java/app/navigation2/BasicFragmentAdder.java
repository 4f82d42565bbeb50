package app.navigation2;

import androidx.fragment.app.Fragment;

import b.n.a.k_2;

import l.a.b_2;

public class BasicFragmentAdder implements FragmentNavigator {

    /**
     * Same duplicate guard as FragmentAdder, but it sets no animations and passes no back stack
     * tag.
     */
    public void addFragmentIfAbsent(Fragment fragment, k_2 manager, int containerViewId, String tag) {
        if (manager.a(tag) == null)
            manager.a()
                    .a(containerViewId, fragment, tag)
                    .a();
        else
            b_2.e("Fragment with tag '%s' already added. Ignored.", tag);
    }


}
