/*
 * Public logging front end: the v, d, i, w and e overloads turn their arguments into a LogMessage
 * and hand it to handleLog. handleLog runs BaseLog.log on an RxJava io thread, so callers do not
 * wait on file I/O. Each message gets its own subscription on a pooled scheduler, so messages may
 * reach the file in a different order than they were logged. enable and disable switch BaseLog's
 * flag together with a process-wide uncaught-exception handler that records the crash before
 * killing the app.
 */
package com.weldenor.commonutilityandroid.log;

import com.weldenor.commonutilityandroid.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class Log extends BaseLog{

    /**
     * Placed before each varargs value appended to a message.
     */
    public static String DELIMITER = "\t";

    public static CompositeDisposable disposables = new CompositeDisposable();

    public static void append(int priority, String tag, String msg){

        // Numbers 1 to 5 pick verbose through error; any other value, including 6, is logged as an
        // error.
        switch (priority){
            case 1:
                v(tag, msg);
                break;
            case 2:
                d(tag, msg);
                break;
            case 3:
                i(tag, msg);
                break;
            case 4:
                w(tag, msg);
                break;
            case 5:
                e(tag, msg);
                break;
            default:
                e(tag, msg);
        }

    }

    public static void askUserToSendLogsFromFile(){
        askUserToSendLogs();
    }

    public static void v(Object obj, String msg) {
        handleLog(android.util.Log.VERBOSE, obj, msg);
    }

    public static void v(Object obj, String msg, Throwable throwable) {
        handleLog(new LogMessage(android.util.Log.VERBOSE, obj, msg, throwable));
    }

    public static void v(Object obj, Throwable throwable) {
        handleLog(android.util.Log.VERBOSE, obj, throwable);
    }

    /**
     * When the third argument is a Throwable, the Throwable overload is chosen over this one; a
     * bare String with no extras resolves to the two-argument overload.
     */
    public static void v(Object obj, String msg, Object... messages) {
        handleLog(android.util.Log.VERBOSE, obj, msg, messages);
    }


    public static void d(Object obj, String msg) {
        handleLog(android.util.Log.DEBUG, obj, msg);
    }

    public static void d(Object obj, String msg, Throwable throwable) {
        handleLog(new LogMessage(android.util.Log.DEBUG, obj, msg, throwable));
    }

    public static void d(Object obj, Throwable throwable) {
        handleLog(android.util.Log.DEBUG, obj, throwable);
    }

    public static void d(Object obj, String msg, Object... messages) {
        handleLog(android.util.Log.DEBUG, obj, msg, messages);
    }


    public static void i(Object obj, String msg) {
        handleLog(android.util.Log.INFO, obj, msg);
    }

    public static void i(Object obj, String msg, Throwable throwable) {
        handleLog(new LogMessage(android.util.Log.INFO, obj, msg, throwable));
    }

    public static void i(Object obj, Throwable throwable) {
        handleLog(android.util.Log.INFO, obj, throwable);
    }

    public static void i(Object obj, String msg, Object... messages) {
        handleLog(android.util.Log.INFO, obj, msg, messages);
    }


    public static void w(Object obj, String msg) {
        handleLog(android.util.Log.WARN, obj, msg);
    }

    public static void w(Object obj, String msg, Throwable throwable) {
        handleLog(new LogMessage(android.util.Log.WARN, obj, msg, throwable));
    }

    public static void w(Object obj, Throwable throwable) {
        handleLog(android.util.Log.WARN, obj, throwable);
    }

    public static void w(Object obj, String msg, Object... messages) {
        handleLog(android.util.Log.WARN, obj, msg, messages);
    }


    public static void e(Object obj, String msg) {
        handleLog(android.util.Log.ERROR, obj, msg);
    }

    public static void e(Object obj, String msg, Throwable throwable) {
        handleLog(new LogMessage(android.util.Log.ERROR, obj, msg, throwable));
    }

    public static void e(Object obj, Throwable throwable) {
        handleLog(android.util.Log.ERROR, obj, throwable);
    }

    public static void e(Object obj, String msg, Object... messages) {
        handleLog(android.util.Log.ERROR, obj, msg, messages);
    }


    public static void handleLog(int priority, Object obj, Throwable throwable){

        handleLog(new LogMessage(priority, obj, null, throwable));
    }

    public static void handleLog(int priority, Object obj, String msg){

        handleLog(new LogMessage(priority, obj, msg, null));
    }

    public static void handleLog(int priority, Object obj, String msg, Object... messages) {

        // msg must not be null, since StringBuilder(String) throws on null. Example: msg "load"
        // with messages 3 and "ok" gives "load\t3\tok"; trim then strips leading and trailing
        // whitespace, including a tab left by a trailing empty value.
        StringBuilder stringBuilder = new StringBuilder(msg);

        int messageCount = messages.length;

        for(int i = 0; i < messageCount; i++){
            stringBuilder.append(DELIMITER).append(messages[i]);
        }

        String filledMsg = stringBuilder.toString().trim();

        handleLog(new LogMessage(priority, obj, filledMsg, null));
    }

    public static void handleLog(LogMessage logMessage) {

        // Each message is its own Single. Its disposable is kept until it completes so disable
        // can drop pending writes.
        DisposableSingleObserver<LogMessage> observer = new DisposableSingleObserver<LogMessage>() {
            @Override
            public void onSuccess(LogMessage msg) {
                // delete removes the observer from the set without disposing it, so the set tracks
                // only messages still pending.
                disposables.delete(this);
                log(msg);
            }

            @Override
            public void onError(Throwable error) {
                disposables.delete(this);
                    Log.e("<ENCODED>FIJwQclRVOiZ3RojuS2yNQ8iD3/QkG4MsgiYMwTolHw=</ENCODED>",
                            "<ENCODED>NOMT7Rs3EVp0oQsFPFU3D4hhibfTSIJp+vDarp/muf3FqwLiTF3c0xYMCxa/z4CQ</ENCODED>", error.getMessage());
            }
        };
        // Added before subscribing, so a disable that runs while the message waits on the io
        // scheduler can dispose it; log checks the enabled flag again when the message is
        // processed.
        disposables.add(observer);
        Single.just(logMessage)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void disable() {
        // Disposing pending observers drops queued messages that have not been written yet.
        disposables.clear();
        BaseLog.disable();
        setCrashHandlerOn(false);
    }

    public static void enable() {
        BaseLog.enable();
        setCrashHandlerOn(true);
    }

    public static void setCrashHandlerOn(boolean on) {
        // Passing null clears the default handler entirely, including any that was set before
        // enable.
        Thread.setDefaultUncaughtExceptionHandler(on ? Log::handleUncaughtException : null);
    }

    public static void handleUncaughtException(Thread thread, Throwable exception) {
        thread.getStackTrace();

        // The crash is written at ERROR level on this thread, and then AppUtils.kill is called.
        try {
            // Logged directly rather than through handleLog, because AppUtils.kill follows at once
            // and a message posted to the io scheduler might not run before the process ends. It
            // still passes through check.
            log(new LogMessage(android.util.Log.ERROR, "CRASH", null, exception));
        } catch (Exception e) {
            // The process is killed below either way.
        }
        AppUtils.kill();
    }
}
