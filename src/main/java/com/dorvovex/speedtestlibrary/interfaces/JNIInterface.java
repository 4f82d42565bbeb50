/*
 * Turns event records from native code into Android Message objects and posts them to the one
 * static Handler set through setHandler; until a handler is set, events are dropped. Error events
 * become an ErrorResult built from the error text. Every other event becomes a StatusResult with
 * type, progress and time remaining, plus max and average for the two done events or the current
 * value otherwise. Each message has what = 2 and the result in obj.
 */
package com.dorvovex.speedtestlibrary.interfaces;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.speedtestlibrary.message.JNIMessage;

import speedtest.event.EventType;
import speedtest.message.ErrorResult;
import speedtest.message.StatusResult;

/*
Interface for communicating with the library

a) Prepares and sends messages from JNI to main Java context
 */
public class JNIInterface {

    /**
     * Shared by all callers and read on each event, so replacing it redirects every later message.
     */
    public static Handler handler;

    // set the handler for communication
    public static void setHandler(Handler handler) { JNIInterface.handler = handler; }

    // send message from JNI to handler
    public static void handleEvent(JNIMessage jniMessage) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 2;
            Object o;

            EventType eventType = EventType.parseEvent(jniMessage.getEvent());
            if (eventType == EventType.error) {
                o = new ErrorResult(jniMessage.getError());
            }
            else {
                o = new StatusResult();
                ((StatusResult)o).setEventType(eventType);
                ((StatusResult)o).setProgress(jniMessage.getProgress());
                ((StatusResult)o).setTimeRemaining(jniMessage.getTimeRemaining());
            }

            // The error case needs its own branch so the default's StatusResult cast is never
            // applied to an ErrorResult.
            switch (eventType) {
                case downloadDone:
                case uploadDone:
                    ((StatusResult)o).setMax(jniMessage.getMax());
                    ((StatusResult)o).setAverage(jniMessage.getAverage());
                    break;

                case error:
                    break;

                default:
                    ((StatusResult)o).setCurrentValue(jniMessage.getCurrentValue());
            }

            message.obj = o;
            handler.sendMessage(message);
        }
    }
}
