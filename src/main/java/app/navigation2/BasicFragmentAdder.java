/*
 * Adds a fragment to a container with no back stack entry or animations, unless the manager
 * already holds a fragment under that tag. In that case it logs an error and drops the new
 * fragment.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class BasicFragmentAdder implements FragmentNavigator {

    public void addFragmentIfAbsent(Fragment fragment, FragmentManager manager, int containerViewId, String tag) {
        // commit() runs later, so a second call made before it executes still finds no fragment
        // under the tag.
        if (manager.findFragmentByTag(tag) == null)
            manager.beginTransaction()
                    .add(containerViewId, fragment, tag)
                    .commit();
        else
            Timber.e("Fragment with tag '%s' already added. Ignored.", tag);
    }


}
