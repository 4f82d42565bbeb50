package speedtest.parser;

import speedtest.event.EventType;
import speedtest.message.ErrorResult;
import speedtest.message.StatusResult;
import speedtest.message.SuccessResult;
import speedtest.result.SpeedResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * {@link ResponseParser} is providing helper methods to covert command results
 * from server side (which are represented as JSON) to {@link speedtest.result.SpeedResult}
 * local receipient.
 */
public class ResponseParser {

    /**
     * Method reads the response which is received from {@link HttpResponse}
     * and converts this response to JSON model
     *
     * @param response The response that is received from executed request
     * @return the response wrapped to {@link org.json.JSONObject} from context of
     * {@link #parseJson(org.apache.http.HttpResponse)} method
     * @throws java.io.IOException   is thrown when error occurs either during reading response from (body)
     * {@link org.apache.http.HttpResponse#getEntity()}
     * or during reading stream from {@link org.apache.http.HttpResponse#getEntity()#getContent()}
     * or during reading line from {@link java.io.BufferedReader#readLine()}
     * @throws org.json.JSONException is thrown when JSON syntax is not valid and {@link org.json.JSONObject} could not be created
     *                                on top level {@link org.json.JSONTokener} object. {@link org.json.JSONTokener} is created
     *                                using json string which is created from {@link java.io.BufferedReader} content
     */
    public static JSONObject parseJson(final HttpResponse response) throws IOException, JSONException {
        // The body is always decoded as UTF-8, regardless of any charset the response declares.
        BufferedReader responseParser = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
        StringBuilder responseBuilder = new StringBuilder();
        String line;

        // readLine strips line endings, so a newline is appended back to each line. The whole body
        // is buffered before parsing.
        try {
            while ((line = responseParser.readLine()) != null) {
                responseBuilder.append(line).append("\n");
            }
        } finally {
            responseParser.close();
        }

        JSONTokener jsonParser = new JSONTokener(responseBuilder.toString());
        // The body must hold one JSON object. An empty body or a top-level array throws
        // JSONException.
        return new JSONObject(jsonParser);
    }

    /**
     * Method parses the result received from server side (can be success result or error result)
     *
     * @param response The response that is received from executed request
     * @return success result or error result
     * @throws java.io.IOException   is thrown when error occurs either during reading response from (body)
     * {@link org.apache.http.HttpResponse#getEntity()}
     * or during reading stream from {@link org.apache.http.HttpResponse#getEntity()#getContent()}
     * or during reading line from {@link java.io.BufferedReader#readLine()}
     * @throws org.json.JSONException is thrown when JSON syntax is not valid and {@link org.json.JSONObject} could not be created
     *                                on top level {@link org.json.JSONTokener} object. {@link org.json.JSONTokener} is created
     *                                using json string which is created from {@link java.io.BufferedReader} content
     */
    public static SpeedResult parseTestResult(final HttpResponse response) throws IOException, JSONException {
        JSONObject json = parseJson(response);
        SpeedResult result;

        // getString throws JSONException when status is absent. Only the exact value SUCCESS
        // counts; any other value is read as an error.
        if (json.getString("status").equals("SUCCESS")) {
            SuccessResult successResult = new SuccessResult();
            result = successResult;
            // A missing duration key falls back to 5000, and a present but non-numeric value does
            // too.
            successResult.setDownloadDuration(json.optInt("downloadDuration", 5000));
            successResult.setUploadDuration(json.optInt("uploadDuration", 5000));
        } else {
            // The error branch requires error_string; without it a JSONException is thrown instead
            // of an ErrorResult being returned.
            String errorString = json.getString("error_string");
            result = new ErrorResult(errorString);
        }
        return result;
    }

    /**
     * The method runs certain parsing in order to create {@link speedtest.result.SpeedResult}:
     * the domain representation of event received from server side.
     *
     * @param response the response which is received as result of request result execution
     * @return the speed result which is created from event json
     * which was retrieved from {@link HttpResponse#getEntity()}
     * @throws java.io.IOException   is thrown when error occurs either during reading response from (body)
     * {@link org.apache.http.HttpResponse#getEntity()}
     * or during reading stream from {@link org.apache.http.HttpResponse#getEntity()#getContent()}
     * or during reading line from {@link java.io.BufferedReader#readLine()}
     * @throws org.json.JSONException is thrown when JSON syntax is not valid and {@link org.json.JSONObject} could not be created
     *                                on top level {@link org.json.JSONTokener} object. {@link org.json.JSONTokener} is created
     *                                using json string which is created from {@link java.io.BufferedReader} content
     */
    public static SpeedResult parseStatusEvent(final HttpResponse response) throws JSONException, IOException {
        JSONObject json = parseJson(response);
        // The event key is required. An unknown or misspelled value maps to EventType.error and
        // then also needs error_string.
        String event = json.getString("event");
        StatusResult result = new StatusResult();
        EventType eventType = EventType.parseEvent(event);
        if (eventType == EventType.error) {
            String errorString = json.getString("error_string");
            return new ErrorResult(errorString);
        } else if (eventType == EventType.idle) {
            // Idle returns an empty result, with eventType and every value left null.
            return result;
        } else if (eventType == EventType.uploadDone || eventType == EventType.downloadDone) {
            result.setEventType(eventType);
            // Completion events carry only max and average, and getDouble throws if either is
            // missing.
            result.setMax(json.getDouble("max"));
            result.setAverage(json.getDouble("average"));
        } else {
            // The remaining events (preTestDone, ping, download, upload, done) must all carry
            // progress and time_remaining.
            result.setEventType(eventType);
            result.setProgress(json.getInt("progress"));
            result.setTimeRemaining(json.getInt("time_remaining"));
            // preTestDone has no current_value. A ping stores it in pingValue, and the other
            // events store it in currentValue.
            if (eventType != EventType.preTestDone) {
                if (eventType == EventType.ping) {
                    result.setPingValue(json.getDouble("current_value"));
                } else {
                    result.setCurrentValue(json.getDouble("current_value"));
                }
            }
        }
        return result;
    }
}
