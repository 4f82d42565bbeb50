/*
 * Adds a fragment on top of the container's existing content, but only when no fragment with the
 * same tag is registered yet. It records nothing on the back stack, so Back does not remove it.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class SingleTopRender implements Render {

    public void showFragment(Fragment fragment, FragmentManager fragmentManager, int container, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .add(container, fragment, tag)
                    .commit();
        } else {
            Timber.d("Fragment with tag '%s' already added. Ignored.", tag);
        }
    }
}
