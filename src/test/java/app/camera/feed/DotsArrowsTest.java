/*
 * Builds a dots indicator with three items in an activity driven to resumed, then clicks its
 * arrows. Right steps up and wraps from the last item to the first, and left wraps from the first
 * to the last.
 */
package app.camera.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DotsArrowsTest {

    /**
     * Picks the right or left arrow view and clicks it.
     */
    private static void click(WidgetDotsIndicator dots, boolean right) {
        (right ? dots.rightArrow : dots.leftArrow).performClick();
        // The arrows ignore a second click until the main loop has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void arrowsStepThroughTheItemsAndWrapAround() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WidgetDotsIndicator dots = new WidgetDotsIndicator(activity);
        // From the assertions the selection starts at 0: two right clicks give 0 to 1 to 2, a
        // third wraps to 0, and one left click from 0 wraps to 2.
        dots.setItemsCountAndShowSelectedItemIfAvailable(3);

        click(dots, true);
        click(dots, true);
        assertEquals(2, dots.selectedIndex);
        click(dots, true);
        assertEquals(0, dots.selectedIndex);
        click(dots, false);
        assertEquals(2, dots.selectedIndex);
    }
}
