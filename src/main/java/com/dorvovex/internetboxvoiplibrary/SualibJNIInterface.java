/*
 * Bridge through which the native softphone code reports events to Java. Each static callback
 * wraps its string payload in an Android Message, tags it with one of the what codes below and
 * sends it to the single static handler set by setHandler. The SualibApp constructor sets that
 * handler. While the handler is null, events are dropped without error.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

public class SualibJNIInterface extends Handler
{
    public static final int LOG_MESSAGE_WHAT = 5;
    public static final int CALL_STATUS_CHANGED_MESSAGE_WHAT = 3;
    public static final int REGISTRATION_STATUS_CHANGED_MESSAGE_WHAT = 4;
    public static final int INCOMING_CALL_MESSAGE_WHAT = 2;
    public static final int INIT_FINISHED_MESSAGE_WHAT = 1;
    /**
     * This is shared by all callers, so the last setHandler call wins, and setting null silences
     * all callbacks.
     */
    public static Handler messageHandler;

    public static void setHandler(Handler handler)
    {
        messageHandler = handler;
    }

    public static void postToHandler(int msg, String value)
    {
        if (messageHandler == null)
        {
            return;
        }
        // Message.obtain takes a message from Android's pool instead of allocating one for each
        // callback.
        Message message = Message.obtain();
        message.what = msg;
        message.obj = value;
        messageHandler.sendMessage(message);
    }

    public static void appStarted(String value)
    {
        postToHandler(INIT_FINISHED_MESSAGE_WHAT, value);
    }

    public static void registrationStatus(String value)
    {
        Log.d("SualibJNIInterface", "<ENCODED>bo1m1S3T07GMjSx8ESTxtlmOP9lXwa3aLscRQ1WkPUb/uP3z4iFQ2kBd748QRCb7</ENCODED>" + value);
        postToHandler(REGISTRATION_STATUS_CHANGED_MESSAGE_WHAT, value);
    }

    public static void callStatus(String value)
    {
        Log.d("SualibJNIInterface", "<ENCODED>dtXLZCDXqTLGEjZugjM8BceECIw3RAORbjQqJ0Vq9fw=</ENCODED>" + value);
        postToHandler(CALL_STATUS_CHANGED_MESSAGE_WHAT, value);
    }

    public static void incomingCall(String value)
    {
        postToHandler(INCOMING_CALL_MESSAGE_WHAT, value);
    }

    public static void logLine(int level, String value)
    {
        // This method repeats the null check instead of calling postToHandler because it must also
        // put the log level in arg1.
        if (messageHandler == null)
        {
            return;
        }
        Message message = Message.obtain();
        message.what = LOG_MESSAGE_WHAT;
        message.arg1 = level;
        message.obj = value;
        messageHandler.sendMessage(message);
    }
}
