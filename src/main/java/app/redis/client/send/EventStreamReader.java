/*
 * Keeps a long-lived HTTP connection to the session's stream URL on a background thread and turns
 * the received text into JSON objects, which it hands to session.dispatch with the given Handler.
 * run loops until stop is called. It connects only when the session reports both a prefix and a
 * local address, reads chunks into a growing buffer, dispatches the complete objects and keeps any
 * partial tail for the next read. When the connection ends or fails, it closes the reader and
 * connection, waits three seconds and tries again.
 */
package app.redis.client.send;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.redis.client.RedisBaseClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads a stream of JSON objects from the session's stream URL and dispatches them to the session.
 */
public class EventStreamReader implements Runnable {

    private static final int READ_BUFFER_SIZE = 1024;
    /**
     * 8 * 100 * 1024 = 819200 chars; if a kept tail plus a new chunk would exceed this, arraycopy
     * throws, the outer catch drops the connection and the loop reconnects.
     */
    private static final int JSON_BUFFER_SIZE = 8 * 100 * READ_BUFFER_SIZE;
    public final RedisBaseClient session;
    public final Handler handler;
    public final char[] readBuffer = new char[READ_BUFFER_SIZE];
    public final char[] jsonBuffer = new char[JSON_BUFFER_SIZE];

    public URL url;
    public HttpURLConnection connection;
    public BufferedReader reader;
    public int bufferedLength;
    /**
     * Written by stop from another thread and read by run, hence volatile; a read that is already
     * blocked only sees it after it returns.
     */
    public volatile boolean stopped;
    public boolean connected;


    public EventStreamReader(final RedisBaseClient session, final Handler handler) {
        this.session = session;
        this.handler = handler;
    }

    public void stop() {
        stopped = true;
    }

    /**
     * Returns the index just past the first top-level object or array starting at from, counting
     * brackets outside strings and skipping the character after a backslash inside one; with no
     * closing bracket it returns the text length. Example: for {"a":"}"}{"b":1} from 0 it returns
     * 9, since the quoted brace is ignored.
     */
    private static int endOfValue(String text, int from) {
        int depth = 0;
        boolean inString = false;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == '}' || c == ']') && --depth == 0) {
                return i + 1;
            }
        }
        return text.length();
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                String prefix, address;
                Log.d(this, "<ENCODED>8SZwm0YLsdu62z5xYm1FyD81q5L4hX+uAL8n778oxpA=</ENCODED>");
                prefix = session.getPrefix();
                address = session.getLocalIpAddress();
                if (prefix != null && address != null) {
                    // onConnected is reported before the connection is opened, so a failure below
                    // still comes after it.
                    session.onConnected();
                    final String pattern = session.getPattern();
                    url = new URL(pattern);
                    connection = (HttpURLConnection) url.openConnection();
                    //use a custom header field
                    connection.setRequestProperty("Cookie", "CUSTOM_KEEPALIVE_TIMEOUT=" + Integer.MAX_VALUE);
                    connection.setDoInput(true);
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    connected = true;
                    session.setRunning(true);
                } else {
                    connected = false;
                }
            } catch (IOException e) {
                Log.e(this, "<ENCODED>cwePMyx/qAo4IgVbM8/kQTxezjZkhbJN4CJ9pI9H1rh2LCerTV/7w2t7tWeFo4K2k/Y4jfXs2dkGxRq9aKr/8w==</ENCODED>");
                connected = false;
            }
            // Each pass reads at most READ_BUFFER_SIZE chars and re-parses the whole buffered text
            // from its start.
            while (!stopped && connected) {
                try {
                    int readLength = reader.read(readBuffer);
                    // End of stream leaves the inner loop, so a reconnect follows a server close.
                    if (readLength == -1) {
                        connected = false;
                    } else if (readLength > 0) {
                        System.arraycopy(readBuffer, 0, jsonBuffer, bufferedLength, readLength);
                        bufferedLength += readLength;
                        final String jsonString = new String(jsonBuffer, 0, bufferedLength);
                        final JSONTokener tokener = new JSONTokener(jsonString);
                        int readCharacterNumber = 0;
                        while(tokener.more()) {
                            try {
                                JSONObject jsonObject = (JSONObject) tokener.nextValue();
                                // This moves past each parsed object in the received text.
                                readCharacterNumber = endOfValue(jsonString, readCharacterNumber);
                                session.dispatch(jsonObject, handler);
                                if(!tokener.more()) {
                                    // All text was consumed, so the next read starts with an empty
                                    // buffer.
                                    bufferedLength = 0;
                                }
                            } catch (JSONException e) {
                                if(!tokener.more()) {
                                    // keep the incomplete tail for the next read
                                    final String unreadJsonString = jsonString.substring(readCharacterNumber);
                                    bufferedLength = unreadJsonString.length();
                                    if(bufferedLength > 0) {
                                        char[] unreadJsonChar = unreadJsonString.toCharArray();
                                        System.arraycopy(unreadJsonChar, 0, jsonBuffer, 0, unreadJsonChar.length);
                                    }
                                } else {
                                    // A bad value with more text after it is only logged, and the
                                    // loop tries the next value.
                                    Log.w(this, "<ENCODED>AcVnmBFOmSKk64waxKDWx87J3vRxho8KVAc0nw9ZMUo=</ENCODED>" + e.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.w(this, e);
                    connected = false;
                }
            }
            try {
                Log.d(this, "<ENCODED>4/MXmaA8Vrp1u92fhJ8ed67KCQ5dgk/wmnhyrP08X0s=</ENCODED>");
                if (reader != null) {
                    reader.close();
                    reader = null;
                    // The buffer is reset together with the reader so a partial tail from a closed
                    // connection never joins text from the next one.
                    bufferedLength = 0;
                }
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            } catch (IOException e) {
                Log.w(this, e);
            }
            try {
                // A fixed three-second pause comes before every reconnect attempt, also when no
                // prefix or address was available.
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {
                Log.w(this, e);
            }
        }
    }

}
