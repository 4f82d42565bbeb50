/*
 * Static logger core shared by all callers. open records the log file path. Each log call that
 * passes the enabled flag and the priority threshold appends a timestamped line to that file,
 * keeps it in an in-memory queue of recent entries and echoes it to logcat. open must run before
 * the first write, because writeToFile and checkFileSize use logFile directly.
 */
package com.weldenor.commonutilityandroid.log;

import android.util.SparseArray;

import com.weldenor.commonutilityandroid.collections.LimitedQueue;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import com.weldenor.commonutilityjava.utils.TimeUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class BaseLog {

    public static boolean LOGS_ENABLED;
    public static final String MSG_FORMAT = "%s: %s - %s";
    public static final String TAG = "BaseLog";
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final int MAX_FILE_SIZE = 10 * 1024 * 1024; //10 MB

    public static String logFilePath;
    public static File logFile;
    public static BufferedWriter bufferedWriter;
    /**
     * Threshold used by check; Android's levels run from VERBOSE 2 up to ERROR 6, so the default
     * DEBUG drops only VERBOSE among the mapped levels.
     */
    public static int priority = android.util.Log.DEBUG;
    public static final int SAVED_LAST_LINES_LIMIT = 1000;
    /**
     * Formatted lines and stack traces are added as separate entries, so a logged exception takes
     * two of the 1000 slots given here.
     */
    public static LimitedQueue<String> lastLogs = new LimitedQueue<>(SAVED_LAST_LINES_LIMIT);
    public static SparseArray<LoggerFunction> loggerFunctionsMap = new SparseArray<>();

    static {
        // Each level maps both of its Log overloads; a priority with no entry, such as ASSERT, is
        // still written to the file but not to logcat.
        loggerFunctionsMap.put(android.util.Log.VERBOSE, new LoggerFunction(android.util.Log::v, android.util.Log::v));
        loggerFunctionsMap.put(android.util.Log.DEBUG, new LoggerFunction(android.util.Log::d, android.util.Log::d));
        loggerFunctionsMap.put(android.util.Log.INFO, new LoggerFunction(android.util.Log::i, android.util.Log::i));
        loggerFunctionsMap.put(android.util.Log.WARN, new LoggerFunction(android.util.Log::w, android.util.Log::w));
        loggerFunctionsMap.put(android.util.Log.ERROR, new LoggerFunction(android.util.Log::e, android.util.Log::e));
    }

    // Rotates the log file to "<path>.old" once it grows past MAX_FILE_SIZE
    public static void checkFileSize() {
        try {
            // Checked after each write, so the file can end up one message past the limit; only
            // one .old generation is kept, since the previous one is deleted first.
            if (logFile.length() > MAX_FILE_SIZE) {
                final File oldLogFile = new File(logFilePath + ".old");
                if (oldLogFile.exists()) {
                    oldLogFile.delete();
                }
                logFile.renameTo(oldLogFile);
                logFile = new File(logFilePath); // Re-create blank logfile
                logFile.createNewFile();
            }
        }catch (IOException e){
            logException(e);
        }
    }

    public static boolean check(int priority) {

        // Example: WARN (5) against the default DEBUG (3) threshold passes, while VERBOSE (2) does
        // not.
        return LOGS_ENABLED && priority >= BaseLog.priority;
    }

    public static String formatMsg(String tag, String msg) {

        return String.format(MSG_FORMAT, TimeUtils.formatCurrentTime(TIMESTAMP_FORMAT), tag, msg);
    }

    public static String getExceptionString(Throwable throwable) {

        return android.util.Log.getStackTraceString(throwable);
    }

    public static boolean log(LogMessage logMessage){
        int priority = logMessage.getPriority();
        String msg = logMessage.getMsg();
        String tag = logMessage.getTag();
        Throwable throwable = logMessage.getTr();

        if(check(priority)){
            // The file write comes before logcat and is synchronized, so concurrent callers never
            // interleave inside one file entry.
            writeToFile(tag, msg, throwable);

            LoggerFunction loggerFunction = loggerFunctionsMap.get(priority);

            if(loggerFunction != null)
                loggerFunction.log(tag, msg, throwable);

            return true;
        }
        return false;
    }

    public static synchronized void writeToFile(String tag, String msg, Throwable throwable) {
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true))) {

            String formattedMsg = formatMsg(tag, msg);
            bufferedWriter.write(formattedMsg);
            bufferedWriter.newLine();

            // Added only after the write succeeded; if writing throws, the line is in neither the
            // file nor lastLogs.
            lastLogs.add(formattedMsg);

            if (throwable != null) {
                String exceptionString = getExceptionString(throwable);
                bufferedWriter.write(exceptionString);
                bufferedWriter.newLine();

                lastLogs.add(exceptionString);
            }

        } catch (IOException exception) {
            logException(exception);
        }

        // Runs even when the write failed, and inside this method's lock, so rotation cannot
        // overlap another write from here.
        checkFileSize();
    }

    public static void logException(Throwable exception) {
        android.util.Log.d(TAG, getExceptionString(exception));
    }

    public static void setPriority(int priority) {
        BaseLog.priority = priority;
    }

    public static void enable() {
        LOGS_ENABLED = true;
    }

    public static void disable() {
        LOGS_ENABLED = false;
    }

    /**
     * Only records the path and makes sure the file exists; no writer is kept open.
     */
    public static void open(String logFilePath){

        try {
            BaseLog.logFilePath = logFilePath;

            logFile = new File(BaseLog.logFilePath);

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    logException(e);
                }
            }
        }catch (Exception exception){
            logException(exception);
        }
    }

    public static File getLogFile() {
        return logFile;
    }

    /**
     * Synchronized with writeToFile, so a delete never lands between a write and its rotation
     * check.
     */
    public static synchronized void delete(){
        if(logFile != null)
            logFile.delete();

        lastLogs.clear();
    }

    public static void clear(){
        // Deleting and then opening the same path leaves an empty file and an empty lastLogs.
        delete();
        if(logFilePath != null)
            open(logFilePath);
    }

    public static LimitedQueue<String> getLastLogs() {
        return lastLogs;
    }

    public static synchronized String getLastLogLines(int linesCount) {
        int size = lastLogs.size();

        // Example: with 5 entries and linesCount 3, fromIndex is 2 and the range 2 to 5 goes to
        // StringUtils.join; asking for more than exist gives fromIndex 0. Counts entries, not text
        // lines, since a whole stack trace is one entry.
        int fromIndex = Math.max(0, size - linesCount);

        return StringUtils.join(lastLogs, "\n", fromIndex, size);
    }

    public static void askUserToSendLogs() {
        // Shown only when logging is on and open has set a file.
        if (LOGS_ENABLED && logFile != null) {
            BaseDialogUtils.Companion.showAlertDialog("Please send logs file from " + logFilePath + " to developer by email");
        }
    }

    /**
     * Pairs the two Log overloads of one level; RxJava's functional interfaces declare throws
     * Exception, and the catch below absorbs it so a logcat failure never reaches the caller.
     */
    private static class LoggerFunction{

        public BiFunction<String, String, Integer> baseLogger;
        public Function3<String, String, Throwable, Integer> loggerWithThrowables;

        public LoggerFunction(BiFunction<String,String,Integer> baseLogger, Function3<String, String, Throwable, Integer> loggerWithThrowables){
            this.baseLogger = baseLogger;
            this.loggerWithThrowables = loggerWithThrowables;
        }

        public void log(String tag, String msg, Throwable throwable){
            try {
                if(throwable == null){
                    baseLogger.apply(tag, msg);
                }else{
                    loggerWithThrowables.apply(tag, msg, throwable);
                }
            } catch (Exception e) {

                android.util.Log.e("<ENCODED>hIqgPolumDqB2zmoUw38BHGE9lZKIRm+COvPZUwwF7M=</ENCODED>",
                        "<ENCODED>oCA5DclGl5mwVEoxLSp9jAbyuW5AHapfGpzwNIawkvxJwEiIFTXoY45fa9PX23vK</ENCODED>");
            }
        }
    }
}
