/*
 * Forwards log messages from the client library to the shared Log sink, but only while a flag is
 * on. The flag starts from the stored advanced-logging setting and LogSettings can switch it.
 */
package app.logging;

import com.weldenor.commonclient.CommClient;
import com.weldenor.commonutilityandroid.log.Log;

public class LogAppender implements CommClient.LogAppenderInterface {
    /**
     * Built when the class loads, so the flag takes the stored setting's value at that moment.
     */
    public static LogAppender instance = new LogAppender();
    public boolean enabled;

    public LogAppender()
    {
        this.enabled = LogSettings.isLoggingEnabled();
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    @Override
    public void append(int priority, String tag, String message) {
        if(enabled) Log.append(priority, tag, message);
    }

    public static LogAppender getInstance(){
        return instance;
    }
}
