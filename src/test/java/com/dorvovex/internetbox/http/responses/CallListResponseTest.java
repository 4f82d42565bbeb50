/*
 * Checks that CallListResponse, read through a Gson with a UtcDateTypeAdapter for Date, maps each
 * element of the status array to a Call. Lower-case callType and callOrigin become upper-case
 * values, startTime is read as UTC, and missing fields stay null. Dated calls sort newest first,
 * and a reply with no status gives an empty list.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.Call;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.homeapi.UtcDateTypeAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class CallListResponseTest {

    // the Gson BaseApi converts replies with
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new UtcDateTypeAdapter()).create();

    @Test
    public void callLogIsReadWithTypesAndUtcTimesAndSortsNewestFirst() {
        String json = "{\"status\":["
                + "{\"callId\":\"1\",\"callType\":\"missed\",\"callOrigin\":\"local\",\"remoteNumber\":\"0441234567\",\"startTime\":\"2020-03-01T10:15:30Z\",\"viewed\":false,\"duration\":0},"
                + "{\"callId\":\"2\",\"callType\":\"succeeded\",\"callOrigin\":\"SIP\",\"remoteName\":\"Anna\",\"startTime\":\"2020-03-02T08:00:00Z\",\"duration\":75},"
                + "{\"callId\":\"3\",\"callType\":\"forwarded\"}]}";
        List<Call> calls = GSON.fromJson(json, CallListResponse.class).getCallList();

        assertEquals(3, calls.size());
        Call missed = calls.get(0);
        assertEquals("1", missed.getId());
        assertEquals("MISSED", String.valueOf((Object) missed.getCallType()));
        assertEquals("LOCAL", String.valueOf((Object) missed.getCallOrigin()));
        // 2020-03-01 00:00 UTC is 1583020800 s after the epoch, and adding 10:15:30 (36930 s)
        // gives 1583057730 s, which is 1583057730000 ms.
        assertEquals(1583057730000L, missed.getStartTime().getTime());
        assertNull(calls.get(2).getCallType());

        // The third call has no startTime, so only the two dated calls are sorted.
        List<Call> dated = calls.subList(0, 2);
        Collections.sort(dated);
        // Call 2 starts on 2 March, a day after call 1, so its coming first shows the order is
        // newest first.
        assertEquals("2", dated.get(0).getId());
        assertEquals(75, dated.get(0).getDuration());
    }

    @Test
    public void emptyReplyGivesAnEmptyLog() {
        assertTrue(GSON.fromJson("{}", CallListResponse.class).getCallList().isEmpty());
    }
}
