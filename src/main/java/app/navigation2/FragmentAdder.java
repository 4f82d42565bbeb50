package app.navigation2;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;

import timber.log.Timber;

public class FragmentAdder implements FragmentNavigator {


    /**
     * Adds only when manager.findFragmentByTag(tag) gives null. Otherwise it logs the tag and leaves the existing
     * fragment in place.
     */
    public void addFragmentIfAbsent(Fragment fragment, FragmentManager manager, int containerViewId, String tag) {
        if (manager.findFragmentByTag(tag) == null)
            addFragment(fragment, manager, containerViewId, tag, true);
        else
            Timber.e("Fragment with tag '%s' already added. Ignored.", tag);
    }



    public void executePending(FragmentManager manager) {
        manager.executePendingTransactions();
    }

    /**
     * The flag only decides whether the four animations are set. transaction.addToBackStack(tag) below runs
     * either way.
     */
    public void addFragment(Fragment fragment, FragmentManager manager, int viewId, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
            );
        }
        transaction
                .replace(viewId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
