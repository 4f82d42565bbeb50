/*
 * Extends DetailsRender with popFragment, which pops back-stack entries down to and including the
 * one named by the tag.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.FragmentManager;

public class PopRender extends DetailsRender {

    public void popFragment(FragmentManager fragmentManager, String fragmentTag) {
        fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
