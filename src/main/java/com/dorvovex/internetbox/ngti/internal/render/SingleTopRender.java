/*
 * Adds a fragment to a container only when no fragment with the same tag exists, keeping fragments
 * already there and leaving the back stack untouched.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

public class SingleTopRender implements Render {

    public void addFragmentIfAbsent(Fragment fragment, FragmentManager fragmentManager, int containerViewId, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Unlike DetailsRender, add keeps existing fragments and no back-stack entry is
            // recorded.
            transaction.add(containerViewId, fragment, tag);
            transaction.commit();
        } else {
            Timber.d("Fragment with tag '%s' already added. Ignored.", tag);
        }
    }
}
