/*
 * Exercises JsonMap's path lookup and its typed getters on maps parsed by Gson, including the
 * fallback values they give for missing or badly typed data.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;

public class JsonMapTest {

    private static JsonMap parse(String json) {
        return new Gson().fromJson(json, JsonMap.class);
    }

    @Test
    public void pathsReachIntoMapsAndTheFirstListItemHoldingTheKey() {
        JsonMap map = parse("{\"status\":[{\"Other\":1},{\"Level\":{\"Name\":\"high\"}},{\"Level\":{\"Name\":\"low\"}}]}");
        // Inside a list, the path goes into the first item that holds "Level". The first item has
        // no such key and is skipped, so the result is "high", not "low".
        assertEquals("high", map.getStringPath("status", "Level", "Name"));
        // "Other" holds the number 1, and a string path gives null for it.
        assertNull(map.getStringPath("status", "Other"));
        assertNull(map.getStringPath("status", "Missing", "Name"));
    }

    @Test
    public void typedGettersReadTextAndFallBackOnBadValues() {
        JsonMap map = parse("{\"n\":\"42\",\"d\":\"4.2\",\"f\":12.9,\"l\":\"12.0\",\"b\":\"TRUE\",\"y\":\"yes\",\"list\":[1]}");
        // "42" parses, but "4.2" gives 0. getLong cuts the number 12.9 down to 12 but gives 0 for
        // the text "12.0". getIntAt returns its default of 7 for a missing key.
        assertEquals(42, map.getInt("n"));
        assertEquals(0, map.getInt("d"));
        assertEquals(7, map.getIntAt(map, 7, "missing"));
        assertEquals(12L, map.getLong("f"));
        assertEquals(0L, map.getLong("l"));
        // "TRUE" counts as true, while "yes" is false.
        assertTrue(map.getBoolean("b"));
        assertFalse(map.getBoolean("y"));
        // A number is given back as its text, and a missing key gives the empty string; getList on
        // a value that is not a list gives an empty list.
        assertEquals("12.9", map.getStringOrEmpty("f"));
        assertEquals("", map.getStringOrEmpty("missing"));
        assertEquals(1, map.getListPath("list").size());
        assertEquals(Collections.emptyList(), map.getList("n"));
    }
}
