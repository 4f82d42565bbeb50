/*
 * Parses status replies with Gson into ActiveStatus and checks how the list of entries decides
 * whether the status is active and whether it is known.
 */
package app.api.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ActiveStatusTest {

    private static ActiveStatus parse(String json) {
        return new Gson().fromJson(json, ActiveStatus.class);
    }

    @Test
    public void anyActiveEntryMakesTheConnectionActive() {
        // The middle entry's Active is the string "true", not a boolean, and it still counts; one
        // active entry among inactive ones is enough.
        ActiveStatus status = parse("{\"status\":[{\"Active\":false},{\"Active\":\"true\"},{\"Active\":false}]}");
        assertTrue(status.isActive());
        assertTrue(status.isKnown());
    }

    @Test
    public void inactiveEntriesAreKnownAndNoEntriesUnknown() {
        ActiveStatus inactive = parse("{\"status\":[{\"Active\":false},{\"Name\":\"x\"}]}");
        assertFalse(inactive.isActive());
        assertTrue(inactive.isKnown());
        // When status is one object instead of a list, the status is unknown, even with Active
        // true.
        assertFalse(parse("{\"status\":{\"Active\":true}}").isKnown());
    }
}
