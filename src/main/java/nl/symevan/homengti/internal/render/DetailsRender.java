/*
 * Shows fragments by replacing a container's content inside a back-stack transaction, sliding them
 * in from the right and reversing the slide when popped. A fragment whose tag is already
 * registered is skipped, and the back-stack entry is named by that tag.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.symevan.homengti.R;

import timber.log.Timber;

public class DetailsRender implements Render {

    public void showFragment(Fragment fragment, FragmentManager fragmentManager, int containerViewId, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            addFragment(fragment, fragmentManager, containerViewId, tag, true);
        } else {
            Timber.d("Fragment with tag '%s' already added. Ignored.", tag);
        }
    }

    public void executePending(FragmentManager fragmentManager) {
        // Pops only the top back-stack entry, undoing the most recent replace.
        fragmentManager.popBackStack();
    }

    public void addFragment(
            Fragment fragment,
            FragmentManager fragmentManager,
            int containerViewId,
            String tag,
            boolean animate) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right);
        }
        transaction.replace(containerViewId, fragment, tag);
        // Naming the entry by the tag lets a pop by that name, as PopRender does, remove it.
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
