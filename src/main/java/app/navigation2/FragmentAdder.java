package app.navigation2;

import androidx.fragment.app.Fragment;

import b.n.a.k_2;
import b.n.a.x;

import com.dorvovex.internetbox.R;

import l.a.b_2;

public class FragmentAdder implements FragmentNavigator {


    /**
     * Adds only when manager.a(tag) gives null. Otherwise it logs the tag and leaves the existing
     * fragment in place.
     */
    public void addFragmentIfAbsent(Fragment fragment, k_2 manager, int containerViewId, String tag) {
        if (manager.a(tag) == null)
            addFragment(fragment, manager, containerViewId, tag, true);
        else
            b_2.e("Fragment with tag '%s' already added. Ignored.", tag);
    }



    public void executePending(k_2 manager) {
        manager.f();
    }

    /**
     * The flag only decides whether the four animations are set. transaction.a(tag) below runs
     * either way.
     */
    public void addFragment(Fragment fragment, k_2 manager, int viewId, String tag, boolean addToBackStack) {
        x transaction = manager.a();
        if (addToBackStack) {
            transaction.a(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
            );
        }
        transaction
                .b(viewId, fragment, tag);
        transaction.a(tag);
        transaction.a();
    }
}
