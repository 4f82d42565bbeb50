/*
 * Checks, in a Robolectric FragmentActivity, that SingleTopRender.addFragmentIfAbsent adds a
 * fragment only when none is held under the given tag. It also checks that the add leaves nothing
 * on the back stack.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleTopRenderTest {

    @Test
    public void aSecondFragmentUnderTheSameTagIsIgnoredAndNothingGoesOnTheBackStack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SingleTopRender render = new SingleTopRender();
        Fragment first = new Fragment();

        render.addFragmentIfAbsent(first, fragmentManager, android.R.id.content, "wlan_tag");
        // Fragment commits run later, so this runs the first add before the second call looks for
        // the tag.
        fragmentManager.executePendingTransactions();
        render.addFragmentIfAbsent(new Fragment(), fragmentManager, android.R.id.content, "wlan_tag");
        fragmentManager.executePendingTransactions();

        // The first instance is still the one under the tag, so the second fragment was dropped
        // rather than replacing it.
        assertSame(first, fragmentManager.findFragmentByTag("wlan_tag"));
        assertEquals(1, fragmentManager.getFragments().size());
        // A back stack count of zero means neither add was recorded with addToBackStack.
        assertEquals(0, fragmentManager.getBackStackEntryCount());
    }
}
