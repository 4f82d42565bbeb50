/*
 * Manages two logging switches that are stored separately. The advanced switch gates LogAppender
 * and Timber debug trees, and the simple switch turns the shared Log on or off. Both switches are
 * read back from AppDataManager, while the saved log text comes from BaseLog.
 */
package app.logging;

import com.weldenor.commonutilityandroid.log.BaseLog;
import com.weldenor.commonutilityandroid.log.Log;

import app.data.AppDataManager;

import timber.log.Timber;

public class LogSettings {

    public static void setEnabled(boolean enabled){
        AppDataManager.getInstance().setDebugModeAdvancedLogging(enabled);
        LogAppender.getInstance().setEnabled(enabled);

        if(enabled){
            Timber.plant(new Timber.DebugTree());
        }else{
            // uprootAll removes every planted Timber tree, not just the DebugTree planted above.
            Timber.uprootAll();
        }
    }

    public static void setEnabledAndApply(boolean enabled){
        AppDataManager.getInstance().setDebugModeSimpleLogging(enabled);
        // applyLogState reads the value back from storage, so the write above must come first.
        applyLogState();
    }

    public static String getRecentLogLines(int maxLines){
        return BaseLog.getLastLogLines(maxLines);
    }

    public static void clearLogs(){
        BaseLog.clear();
    }

    public static boolean isLoggingEnabled(){
        return AppDataManager.getInstance().isDebugModeAdvancedLogging();
    }

    public static boolean isDebugLogEnabled(){
        return AppDataManager.getInstance().isDebugModeSimpleLogging();
    }

    public static void applyLogState() {
        if(isDebugLogEnabled()) Log.enable();
        else Log.disable();
    }
}
