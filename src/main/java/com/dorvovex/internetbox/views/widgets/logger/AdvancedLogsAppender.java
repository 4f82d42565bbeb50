/*
 * Eager singleton that forwards library log lines to Log only while enabled. The initial state is
 * read from the stored advanced-logging setting when the class loads.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import com.weldenor.commonclient.CommClient;
import com.weldenor.commonutilityandroid.log.Log;

public class AdvancedLogsAppender implements CommClient.LogAppenderInterface {

	private boolean enabled;
	private static AdvancedLogsAppender instance = new AdvancedLogsAppender();

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private AdvancedLogsAppender() {
		enabled = DebugModeLogsHelper.isAdvancedLogsEnabled();
	}

	@Override
	public void append(int level, String tag, String msg) {
		if (enabled) {
			Log.append(level, tag, msg);
		}
	}

	public static AdvancedLogsAppender getInstance() {
		return instance;
	}
}
