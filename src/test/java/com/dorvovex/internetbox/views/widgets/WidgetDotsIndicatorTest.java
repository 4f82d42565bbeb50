/*
 * Checks that the arrow buttons of WidgetDotsIndicator move the selection across three dots with
 * wrap-around, and report each new index to the listener.
 */
package com.dorvovex.internetbox.views.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetDotsIndicatorTest {

    @Test
    public void arrowsWrapAroundAndReportTheSelectedDot() {
        WidgetDotsIndicator dots = new WidgetDotsIndicator(RuntimeEnvironment.getApplication());
        List<Integer> selected = new ArrayList<>();
        dots.setItemSelectedListener(selected::add);
        // Three dots, starting with index 0 selected, as the result below shows.
        dots.setItemsCountAndShowSelectedItemIfAvailable(3);

        dots.leftArrow.performClick();
        // The same posted reset as below; it is needed between the two clicks as well.
        shadowOf(Looper.getMainLooper()).idle();
        dots.rightArrow.performClick();
        // the click debouncer is shared; it is enabled again once the posted reset runs
        shadowOf(Looper.getMainLooper()).idle();

        // Left from 0 wraps to 2, then right from 2 wraps back to 0, so the listener receives 2
        // and then 0.
        assertEquals(List.of(2, 0), selected);
        assertEquals(0, dots.selectedIndex);
    }
}
