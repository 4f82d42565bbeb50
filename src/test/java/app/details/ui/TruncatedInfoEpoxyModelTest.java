/*
 * Checks detail row equality: rows built with the same id, title and text are equal and hash
 * alike, while rows differing only in their text are not equal.
 */
package app.details.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TruncatedInfoEpoxyModelTest {

    /**
     * Builds a row with a fixed string id, so only title and text vary between rows.
     */
    private static TruncatedInfoEpoxyModel row(String title, String text) {
        return new TruncatedInfoEpoxyModel().setStringId("infoSection1").setDetailsTitle(title).setDetailsText(text);
    }

    @Test
    public void rowsDifferOnlyByTheirText() {
        assertEquals(row("Connected to", "WLAN-Box"), row("Connected to", "WLAN-Box"));
        assertEquals(row("Connected to", "WLAN-Box").hashCode(), row("Connected to", "WLAN-Box").hashCode());
        assertNotEquals(row("Connected to", "WLAN-Box"), row("Connected to", "Internet-Box"));
    }
}
