/*
 * Parses MPTCP replies. The status text "Suspended" maps to the suspended code and Enable true is
 * read. The lowercase "running" matches no code and gives Unknown, and a missing Enable reads as
 * false.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class MultipathTcpResponseTest {

    private static MultipathTcpResponse parse(String json) {
        return new Gson().fromJson(json, MultipathTcpResponse.class);
    }

    @Test
    public void statusTextAndEnableFlagAreRead() {
        MultipathTcpResponse response = parse("{\"status\":{\"Enable\":true,\"Status\":\"Suspended\"}}");
        assertEquals(MultipathTcpStatus.MultipathTcpStatusCode.NHMPTCPStatusSuspended, response.getStatus());
        assertTrue(response.isEnabled());
        MultipathTcpResponse other = parse("{\"status\":{\"Status\":\"running\"}}");
        assertEquals(MultipathTcpStatus.MultipathTcpStatusCode.NHMPTCPStatusUnknown, other.getStatus());
        assertFalse(other.isEnabled());
    }
}
