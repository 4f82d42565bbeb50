/*
 * Fragment navigation that replaces the contents of a container and records every change on the
 * back stack so Back undoes it. addFragmentIfAbsent skips the add when the FragmentManager already
 * knows a fragment with that tag.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

public class DetailsRender implements Render {

    public void addFragmentIfAbsent(Fragment fragment, FragmentManager fragmentManager, int containerViewId, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            addFragment(fragment, fragmentManager, containerViewId, tag, true);
        } else {
            Timber.d("Fragment with tag '%s' already added. Ignored.", tag);
        }
    }

    public void popAll(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    public void addFragment(Fragment fragment, FragmentManager fragmentManager, int containerViewId, String tag,
                            boolean addToBackStack) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Custom animations are set only for back-stack transitions, and they must come before
        // replace to apply to it.
        if (addToBackStack) {
            transaction.setCustomAnimations(2130771987, 2130771988, 2130771986, 2130771989);
        }
        // replace removes whatever fragments are in the container before adding this one.
        transaction.replace(containerViewId, fragment, tag);
        // The entry goes on the back stack whatever addToBackStack is; the flag only decides the
        // animations.
        transaction.addToBackStack(tag);
        // commit schedules the transaction to run later on the main thread, so findFragmentByTag
        // may not see this fragment at once.
        transaction.commit();
    }


}
