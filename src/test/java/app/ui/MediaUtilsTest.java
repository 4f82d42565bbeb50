/*
 * Checks under Robolectric that MediaUtils.formatBytesWithUnit gives an empty string, not a number
 * with a unit, for a size too large for its units.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaUtilsTest {

    @Test
    public void sizeBeyondTheLastUnitGivesEmptyText() {
        // 1024^5 bytes scale past TB, the last unit.
        assertEquals("", MediaUtils.formatBytesWithUnit(Math.pow(1024, 5), 0));
    }
}
