/*
 * Persists two logging switches through AppDataManager. The simple switch turns Log on or off
 * globally, and the advanced switch gates the appender.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.log.Log;

public class DebugModeLogsHelper {


	public static void setDebugMode(boolean enabled) {
		AppDataManager.getAppDataManager().setDebugModeSimpleLogging(enabled);
		// Applied right after saving, so the change takes effect without waiting for applyLogState
		// elsewhere.
		applyLogState();
	}

	public static void setAdvancedLogsEnabled(boolean enabled) {
		AppDataManager.getAppDataManager().setDebugModeAdvancedLogging(enabled);
		// Updates the live singleton too, since it reads the stored value only once when it is
		// created.
		AdvancedLogsAppender.getInstance().setEnabled(enabled);
	}

	public static boolean isDebugMode() {
		return AppDataManager.getAppDataManager().isDebugModeSimpleLogging();
	}

	public static boolean isAdvancedLogsEnabled() {
		return AppDataManager.getAppDataManager().isDebugModeAdvancedLogging();
	}

	public static void applyLogState() {
		if (DebugModeLogsHelper.isDebugMode()) {
			Log.enable();
		} else {
			Log.disable();
		}
	}

	public static String getRecentLogs(int numOfLines) {
		return Log.getLastLogLines(numOfLines);
	}

	public static void clearLogs() {
		Log.clear();
	}
}
