/*
 * Checks how HttpUtils reads speed test replies from an HTTP response body into message objects.
 * parseStatusMessage maps the event name to a StatusCode and the fields to progress, current
 * speed, ping or maximum, or else returns an ErrorMessage. parseSuccessMessage reads the durations
 * from a start reply, or its error. The reply helper wraps a JSON string as the entity of a 200
 * response.
 */
package com.dorvovex.speedtestlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.message.ErrorMessage;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.message.SuccessMessage;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class HttpUtilsTest {

    private static HttpResponse reply(String body) throws Exception {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        // Only the body differs between cases; the status line is always 200 OK and the JSON is
        // sent as UTF-8.
        response.setEntity(new StringEntity(body, "UTF-8"));
        return response;
    }

    @Test
    public void progressEventsCarryTheCurrentSpeedAndPingItsOwnField() throws Exception {
        StatusMessage download = (StatusMessage) HttpUtils.parseStatusMessage(reply(
                "{\"event\":\"PROGRESS_DOWNLOAD\",\"progress\":40,\"time_remaining\":3,\"current_value\":87.5}"));
        assertEquals(StatusCode.download, download.getStatus());
        assertEquals(Integer.valueOf(40), download.getProgress());
        // A delta of 0 is enough because 87.5, 12 and 50.5 are all exact in binary floating point.
        assertEquals(87.5, download.getCurrentValue(), 0);

        StatusMessage ping = (StatusMessage) HttpUtils.parseStatusMessage(reply(
                "{\"event\":\"PROGRESS_PING\",\"progress\":5,\"time_remaining\":9,\"current_value\":12}"));
        // For a ping event, current_value is read as the ping and getCurrentValue stays null.
        assertEquals(12.0, ping.getPing(), 0);
        assertNull(ping.getCurrentValue());
    }

    @Test
    public void phaseEndCarriesMaxIdleNothingAndUnknownEventsAnError() throws Exception {
        StatusMessage done = (StatusMessage) HttpUtils.parseStatusMessage(reply(
                "{\"event\":\"UPLOAD_DONE\",\"max\":50.5,\"average\":40}"));
        assertEquals(StatusCode.uploadDone, done.getStatus());
        // A phase end reads max; average is present in the reply but not asserted.
        assertEquals(50.5, done.getMaxSpeed(), 0);

        // IDLE still gives a StatusMessage, only with no status.
        assertNull(((StatusMessage) HttpUtils.parseStatusMessage(reply("{\"event\":\"IDLE\"}"))).getStatus());

        // A lower-case event name carrying an error_string gives an ErrorMessage instead of a ping
        // status.
        ErrorMessage error = (ErrorMessage) HttpUtils.parseStatusMessage(reply(
                "{\"event\":\"progress_ping\",\"error_string\":\"busy\"}"));
        assertEquals("busy", error.getErrorString());
    }

    @Test
    public void startReplyGivesDurationsWithDefaultsOrTheError() throws Exception {
        SuccessMessage success = (SuccessMessage) HttpUtils.parseSuccessMessage(reply(
                "{\"status\":\"SUCCESS\",\"uploadDuration\":8000}"));
        // The reply has no downloadDuration, so 5000 is the default the parser fills in, while
        // uploadDuration is taken as sent.
        assertEquals(5000, success.getDownloadDuration());
        assertEquals(8000, success.getUploadDuration());

        // A FAILED status gives an ErrorMessage carrying the error_string text.
        ErrorMessage error = (ErrorMessage) HttpUtils.parseSuccessMessage(reply(
                "{\"status\":\"FAILED\",\"error_string\":\"no server\"}"));
        assertEquals("no server", error.getErrorString());
    }
}
