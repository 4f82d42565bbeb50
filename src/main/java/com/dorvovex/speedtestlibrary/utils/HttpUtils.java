/*
 * Reads a JSON body from an Apache HTTP response and turns it into a message object. Both parsers
 * first call readJsonObject and then branch on one field: parseStatusMessage uses "event" through
 * StatusCode.fromEventName, and parseSuccessMessage uses "status". A missing required key makes
 * the org.json getters throw JSONException instead of returning a partial message.
 */
package com.dorvovex.speedtestlibrary.utils;

import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;
import com.dorvovex.speedtestlibrary.message.ErrorMessage;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.message.SuccessMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpUtils {

    public static JSONObject readJsonObject(HttpResponse response) throws IOException, JSONException {

        // Decodes the body as UTF-8 and consumes the entity's content stream.
        BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

        String line = null;
        StringBuilder inputData = new StringBuilder();

        try {
            while ((line = in.readLine()) != null) {
                inputData.append(line);
                // readLine strips line terminators, so a newline is added back; JSON parsing
                // ignores this whitespace.
                inputData.append("\n");
            }
        } finally {
            // Closing in finally releases the stream even when reading throws.
            in.close();
        }

        JSONTokener tokener = new JSONTokener(inputData.toString());
        // The body must be a top-level JSON object; an array or plain value throws JSONException.
        JSONObject json = new JSONObject(tokener);

        return json;
    }

    public static BaseMessage parseStatusMessage(HttpResponse response) throws JSONException, IOException {

        JSONObject json = readJsonObject(response);

        String event = json.getString("event");

        StatusMessage message = new StatusMessage();

        StatusCode status = StatusCode.fromEventName(event);
        // Unknown event names also arrive here, so the body must then carry error_string or
        // getString throws.
        if (status == StatusCode.error) {
            String errorText = json.getString("error_string");
            return new ErrorMessage(errorText);
        }

        // The idle message is returned with no fields set, so its getStatus returns null rather
        // than idle.
        if (status == StatusCode.idle)
            return message;

        // Finished phases carry only max and average; progress and current_value are not read.
        if (status == StatusCode.uploadDone || status == StatusCode.downloadDone) {
            message.setStatus(status);
            message.setMax(json.getDouble("max"));
            message.setAverage(json.getDouble("average"));

            return message;
        }

        message.setStatus(status);
        message.setProgress(json.getInt("progress"));
        message.setTimeRemaining(json.getInt("time_remaining"));

        // preTestDone carries progress and time_remaining but no current_value.
        if (status != StatusCode.preTestDone) {
            if (status == StatusCode.ping) {
                message.setPing(json.getDouble("current_value"));
            } else {
                message.setCurrentValue(json.getDouble("current_value"));
            }
        }


        return message;
    }

    public static BaseMessage parseSuccessMessage(HttpResponse response) throws IOException, JSONException {
        JSONObject json = readJsonObject(response);

        BaseMessage message;

        // Any status other than exactly "SUCCESS" is treated as an error and needs error_string.
        if (json.getString("status").equals("SUCCESS")) {
            SuccessMessage successMessage = new SuccessMessage();
            // A missing duration defaults to 5000, as does a missing upload duration below.
            successMessage.setDownloadDuration(json.optInt("downloadDuration", 5000));
            successMessage.setUploadDuration(json.optInt("uploadDuration", 5000));
            message = successMessage;
        } else {
            String errorText = json.getString("error_string");
            message = new ErrorMessage(errorText);
        }

        return message;
    }
}
