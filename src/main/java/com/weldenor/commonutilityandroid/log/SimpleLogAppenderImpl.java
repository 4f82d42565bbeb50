/*
 * Adapts the client library's appender interface by forwarding priority, tag and message to
 * Log.append unchanged.
 */
package com.weldenor.commonutilityandroid.log;

import com.weldenor.commonclient.CommClient.LogAppenderInterface;

public final class SimpleLogAppenderImpl implements LogAppenderInterface {
    @Override
    public void append(int priority, String tag, String msg) {
        Log.append(priority, tag, msg);
    }
}
