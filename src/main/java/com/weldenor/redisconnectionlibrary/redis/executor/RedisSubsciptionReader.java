/*
 * Keeps a long-lived HTTP subscription stream open and turns its text into JSON objects, handing
 * each to the connection's sendMessage with the handler. Each outer pass connects, reads until the
 * stream ends or fails, disconnects, then sleeps three seconds before trying again, until stop is
 * called. Unparsed text is carried across reads in messageBuffer, with bufferLength marking how
 * much of it is valid.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.BaseRedisConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RedisSubsciptionReader implements Runnable {

    /**
     * Volatile so a stop from another thread is seen; it is only checked between reads, so a
     * blocked read delays exit until data arrives or the stream ends.
     */
    private volatile boolean stopped;
    private HttpURLConnection connection;
    private URL url;
    private final BaseRedisConnection redisConnection;
    private final Handler handler;
    private BufferedReader reader;
    private boolean connected;
    private final char[] readBuffer = new char[1024];
    /**
     * Holds 51200 chars; if a carried tail plus a new read would exceed that, arraycopy throws,
     * which ends the connection and clears the buffer on disconnect.
     */
    private final char[] messageBuffer = new char[1024*50];
    private int bufferLength;

    public RedisSubsciptionReader(BaseRedisConnection redisConnection, Handler handler) {
        this.redisConnection = redisConnection;
        this.handler = handler;
    }

    public void stop() {
        stopped = true;
    }

    /**
     * Returns the index just past the first balanced object or array starting at from, ignoring
     * brackets inside strings. It returns text.length when none closes. Example: for
     * {"a":"}"}{"b":1} from 0, the brace inside the string is skipped and 9 is returned.
     */
    private static int endOfValue(String text, int from) {
        int depth = 0;
        boolean inString = false;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                // Skips the escaped character so a backslash-quote does not end the string.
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

        while(!stopped) {
            try{
                Log.d(this, "<ENCODED>/Adunx2U2CcBk08EnK2rgN0cL/bi577bDAt8zNx3Z/8=</ENCODED>");

                String serverUrl = redisConnection.getBaseUrl();
                String localAddr = redisConnection.getLocalIpAddress();
                // Without a base URL and a local address, no connection is attempted; the pass
                // ends and is retried after the sleep.
                if(serverUrl != null && localAddr != null) {
                    redisConnection.subscribe();

                    final String subscriptionPattern = redisConnection.getSubscriptionPattern();

                    url = new URL(subscriptionPattern);

                    connection = (HttpURLConnection)url.openConnection();

                    // Asks the server, via a cookie, for a keep-alive timeout of
                    // Integer.MAX_VALUE.
                    connection.setRequestProperty("Cookie", "CUSTOM_KEEPALIVE_TIMEOUT=" + Integer.MAX_VALUE);
                    connection.setDoInput(true);
                    connection.setChunkedStreamingMode(1024 * 50);
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    connected = true;

                    // Reported as connected only once the input stream has opened.
                    redisConnection.setConnected(true);
                } else {
                    connected = false;
                }
            } catch (IOException e) {
                Log.e(this, "<ENCODED>waMxUjb/Kp1mDrL98Mi33I+8LQZyYjUntZ6UoGAoz41nC/EJygdeSnaobgmLRPuvfgjQ9OHswzJwyI50zBdvFQ==</ENCODED>");
                connected = false;
            }

            while(!stopped && connected) {
                try {
                    int charactersRead = reader.read(readBuffer);
                    // End of stream leaves the inner loop, so a reconnect follows a server close.
                    if(charactersRead == -1) {
                        connected = false;
                    } else if(charactersRead > 0){
                        System.arraycopy(readBuffer, 0, messageBuffer, bufferLength, charactersRead);
                        bufferLength += charactersRead;

                        // Rebuilt from the whole buffer, so a tail kept from the previous read is
                        // joined to the new text.
                        String messages = new String(messageBuffer, 0, bufferLength);

                        int index = 0;

                        // Example: a buffer holding {"a":1}{"b" parses the first object and moves
                        // index to 7; the second fails at the end of the text, so the 4-char tail
                        // {"b" is moved to the front of the buffer.
                        JSONTokener tokener = new JSONTokener(messages);
                        while(tokener.more()) {
                            try{
                                JSONObject object = (JSONObject) tokener.nextValue();
                                // index advances past each parsed object in the received text to
                                // mark where an unterminated tail begins.
                                index = endOfValue(messages, index);
                                redisConnection.sendMessage(object, handler);
                                // Once the last complete object is consumed, the buffer is cleared
                                // so the next read starts fresh.
                                if(!tokener.more()) bufferLength = 0;
                            } catch (JSONException e) {
                                if(!tokener.more()) {  // Json is unterminated
                                    // If no object completed, index is still 0 and the whole text
                                    // is kept.
                                    String substring = messages.substring(index);
                                    bufferLength = substring.length();
                                    if(bufferLength > 0) System.arraycopy(substring.toCharArray(), 0, messageBuffer, 0, substring.length());
                                } else { // Unknown message. Print warning and continue parsing messages
                                    Log.w(this, "<ENCODED>o/d2DCoG4OG0Rk1X5zhIb02x/MZ/9Bv+ZfDrwXl8sFE=</ENCODED>" + e.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.w(this, e);
                    // Any other failure, including a ClassCastException when a value is not an
                    // object, drops the connection and leads to a reconnect.
                    connected = false;
                }
            }

            // Disconnect
            try{
                Log.d(this, "<ENCODED>r+id0BIJSUjp9O4aD3VmdNW+u1V9RLia5Gzvv3u4QKc=</ENCODED>");

                // bufferLength is reset only here, so partial data never survives a reconnect.
                if(reader != null){
                    reader.close();
                    reader = null;
                    bufferLength = 0;
                }

                if(connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            } catch (IOException e) {
                Log.w(this, e);
            }

            // Sleep
            try {
                // After stop is set, this sleep still completes before the loop exits; an
                // interrupt is only logged and does not end the loop.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.w(this, e);
            }
        }
    }
}
