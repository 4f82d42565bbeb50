/*
 * Extends the back-stack rendering with popping by tag, which removes that entry and every entry
 * above it.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.FragmentManager;

public class PopRender extends DetailsRender {

    public void popFragment(FragmentManager fragmentManager, String tag) {
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
