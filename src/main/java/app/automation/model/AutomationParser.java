/*
 * Groups flat script results into AutomationApp objects keyed by args[2], kept in first-seen
 * order. Each row adds args[1] as a device class; rows whose args from index 3 join to "desc" or
 * "attributes" also carry JSON in id that sets icon and name, or the active flag.
 */
package app.automation.model;

import com.weldenor.commonutilityandroid.log.Log;

import app.redis.script.ScriptResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomationParser {

	public static Map<String, AutomationApp> parse(List<ScriptResult> result) {
		Map<String, AutomationApp> apps = new LinkedHashMap<>();
		for (ScriptResult data : result) {
			AutomationApp app = apps.get(data.args[2]);
			if (app == null) {
				app = new AutomationApp(data.args[2]);
				apps.put(data.args[2], app);
			}
			app.getDeviceClasses().add(data.args[1]);
			try {
				switch (data.joinArgsFrom(3)) {
					case "desc":
						JSONObject descJson = new JSONObject(data.id);
						app.setIcon(descJson.optString("icon"));
						app.setName(descJson.optString("name"));
						break;
					case "attributes":
						JSONObject json = new JSONObject(data.id);
						app.setActive(json.optBoolean("active"));
						break;
				}
			} catch (JSONException e) {
				Log.e("<ENCODED>UPJIdNNFLs/w8vudHEW+RaxJV2tFWnoa8IBm45+kjAD5QKOCLW2KrO6QEbiJqx7u" +
						"</ENCODED>", e);
			}
		}
		return apps;
	}
}
