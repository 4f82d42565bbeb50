/*
 * Static helpers that turn connection-level calls into one request each. The URL is built through
 * the given connection's buildUrl or buildFormattedUrl, so a subclass's query suffix is included,
 * and the payload is handed to a fresh executor. Scripts go to ScriptExecutor with a listener,
 * PUBLISH commands go to CommandSender tagged with an id (null where there is none), and plain SET
 * and GET go to ValueSetter and ValueGetter. No helper keeps state between calls.
 */
package com.weldenor.redisconnectionlibrary.redis;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.redis.executor.CommandSender;
import com.weldenor.redisconnectionlibrary.redis.executor.ScriptExecutor;
import com.weldenor.redisconnectionlibrary.redis.executor.ValueGetter;
import com.weldenor.redisconnectionlibrary.redis.executor.ValueSetter;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisServerAPI {
	

	public static void runScript(BaseRedisConnection pRedisConnection, RedisListener pListener, String COMMAND){
		ScriptExecutor executor = new ScriptExecutor(pListener);

		// Targets the server root, buildUrl of an empty path, and passes the command text
		// separately, so the command is not part of the URL.
		executor.startRequest(pRedisConnection.buildUrl(""), COMMAND);

	}

	public static void sendDeviceCommand(BaseRedisConnection pRedisConnection, String id, String COMMAND_PARAMS){
		// An id of "7" gives the channel device:7:command, and the params string is the published
		// payload.
		String url = pRedisConnection.buildFormattedUrl("/PUBLISH/device:%s:command", id);
		CommandSender executor = new CommandSender(id);

		executor.startRequest(url, COMMAND_PARAMS);

	}
	public static void sendValue(BaseRedisConnection pRedisConnection, final String id, final String pCommand, final String pValue){
		// pCommand is used as the path itself, e.g. "/SET/schedule", so the caller chooses both
		// the Redis verb and the key.
		final String url = pRedisConnection.buildUrl(pCommand);
		final CommandSender executor = new CommandSender(id);
		executor.startRequest(url, pValue);
	}

	public static void addDevice(BaseRedisConnection pRedisConnection, String id, String pDomain, String pAddress, final String pCommand){
		// Domain and address name the channel, e.g. domain "d" and address "a" give
		// newdevice:d:a:add; the id only tags the sender, and pCommand is the payload.
		String url = pRedisConnection.buildFormattedUrl("/PUBLISH/newdevice:%s:%s:add",
				pDomain, pAddress);
		CommandSender executor = new CommandSender(id);

		executor.startRequest(url, pCommand);
	}

	public static void sendSecurityCode(BaseRedisConnection pRedisConnection, String id, String pCode){
		String url = pRedisConnection.buildUrl("/PUBLISH/helper:tradfri:security_code");
		CommandSender executor = new CommandSender(id);

		executor.startRequest(url, pCode);

	}
	
	public static void deleteDevice(BaseRedisConnection pRedisConnection, String id, String COMMAND_PARAMS){
		String url = pRedisConnection.buildFormattedUrl("/PUBLISH/device:%s:delete", id);
		CommandSender executor = new CommandSender(id);

		executor.startRequest(url, COMMAND_PARAMS);

	}

	public static void addLogitechGateway(BaseRedisConnection pRedisConnection){
		String url = pRedisConnection.buildUrl("/PUBLISH/gateway:logitech:added");
		CommandSender sender = new CommandSender(null);

		// The payload is the string "1", and no id tags the sender.
		sender.startRequest(url, String.valueOf(1));

	}

	public static void requestGigasetLogin(BaseRedisConnection pRedisConnection){
		String command = String.format("/PUBLISH/%s", "gateway:gigaset:oauth2:requestnewloginurl");
		String url = pRedisConnection.buildUrl(command);
		CommandSender sender = new CommandSender(null);

		sender.startRequest(url, String.valueOf(1));
	}

	public static void addQbeeGateway(BaseRedisConnection pRedisConnection){
		String url = pRedisConnection.buildUrl("/PUBLISH/gateway:qbee:added");
		// The payload is {"refresh":1}; a JSONException from put is logged and nothing is sent.
		JSONObject json = new JSONObject();
		try {
			json.put("refresh", 1);
			CommandSender sender = new CommandSender(null);

			sender.startRequest(url, json.toString());
		} catch (JSONException e) {
			Log.w("RedisServerAPI", e);
		}
	}

	public static void sendDordatixCommand(BaseRedisConnection pRedisConnection, String pName){
		String url = pRedisConnection.buildUrl("/PUBLISH/gateway:dordatix:command");
		JSONObject json = new JSONObject();
		try {
			json.put("name", pName);
			CommandSender sender = new CommandSender(null);

			sender.startRequest(url, json.toString());
		} catch (JSONException e) {
			Log.w("RedisServerAPI", e);
		}
	}
	
	public static void authorizeDordatix(BaseRedisConnection pRedisConnection, String pCode){
		String url = pRedisConnection.buildUrl("/PUBLISH/gateway:dordatix:oauth2:authorize_code");
		CommandSender sender = new CommandSender(null);

		sender.startRequest(url, pCode);

	}
	
	public static void authorizeGigaset(BaseRedisConnection pRedisConnection, String pCode){
		String url = pRedisConnection.buildUrl("/PUBLISH/gateway:gigaset:oauth2:authorize_code");
		CommandSender sender = new CommandSender(null);

		sender.startRequest(url,pCode);

	}
	public static void activateScene(BaseRedisConnection pRedisConnection, String pCode){
		// args is attached to json before scene_id is put into it; org.json keeps the object by
		// reference, so the payload still reads {"name":"activate","args":{"scene_id":...}}.
		JSONObject json = new JSONObject();
		JSONObject args = new JSONObject();
		try {
			json.put("name", "activate");
			json.put("args", args);
			args.put("scene_id", pCode);

			// The scene id also serves as the sender's id.
			CommandSender sender = new CommandSender(pCode);

			sender.startRequest(pRedisConnection.buildUrl("/PUBLISH/scene:command"), json.toString());
		} catch (JSONException ex) {
			Log.w("RedisServerAPI", ex);
		}
	}

	public static void setValue(BaseRedisConnection pRedisConnection, final String pKey, final String pValue){
		// Key and value go into the URL path, not a payload: key "a" and value "b" give base +
		// "/SET/a/b", and ValueSetter receives only the URL.
		String url = pRedisConnection.buildFormattedUrl("/SET/%s/%s", pKey, pValue);

		ValueSetter setter = new ValueSetter();
		setter.startRequest(url);
	}
	public static void getValue(BaseRedisConnection pRedisConnection, RedisListener pListener, final String pKey){
		String url = pRedisConnection.buildFormattedUrl("/GET/%s", pKey);

		// The key is passed along with the URL, and pListener, not the connection's default
		// listener, is handed to the getter.
		ValueGetter getter = new ValueGetter(pListener);
		getter.startRequest(url, pKey);
	}

	public static void testDevice(final BaseRedisConnection redisConnection, final NewDevice device, boolean enabled) {
		final JSONObject json = new JSONObject();
		try {
			// The payload is {"command":"start"} or {"command":"stop"}, with "ip" added only when
			// the device has one; if building the JSON fails, the exception is swallowed and no
			// request is sent.
			json.put("command", enabled ? "start" : "stop");
			if (device.getIp() != null) {
				json.put("ip", device.getIp());
			}
			final String url = redisConnection.buildFormattedUrl("/PUBLISH/newdevice:%s:%s:test", device.getDomain(), device.getAddress());
			final CommandSender sender = new CommandSender(device.getId());
			sender.startRequest(url, json.toString());
		} catch (final JSONException ignored) {
		}
	}

}
