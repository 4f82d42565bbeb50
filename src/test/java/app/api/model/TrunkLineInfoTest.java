/*
 * Looks up the directory number of a trunk line by name, inside the status list item that holds
 * trunk_lines.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class TrunkLineInfoTest {

    @Test
    public void outgoingLineNameGivesItsDirectoryNumber() {
        // LINE1 appears twice, the first time with an empty number, and the lookup gives the
        // second entry's number. LINE2's text "null" gives the empty string. An unknown line, or a
        // status object with no lines, also gives the empty string.
        String json = "{\"status\":[{\"name\":\"none\"},{\"trunk_lines\":["
                + "{\"name\":\"LINE1\",\"directoryNumber\":\"\"},"
                + "{\"name\":\"LINE1\",\"directoryNumber\":\"+41441112233\"},"
                + "{\"name\":\"LINE2\",\"directoryNumber\":\"null\"}]}]}";
        TrunkLineInfo info = new Gson().fromJson(json, TrunkLineInfo.class);
        assertEquals("+41441112233", info.findDirectoryNumber("LINE1"));
        assertEquals("", info.findDirectoryNumber("LINE2"));
        assertEquals("", info.findDirectoryNumber("LINE3"));
        assertEquals("", new Gson().fromJson("{\"status\":{}}", TrunkLineInfo.class).findDirectoryNumber("LINE1"));
    }
}
