/*
 * Runs a password-recovery exchange with the box through JSON POST requests, each sent by an
 * InternetBoxAsyncTask whose callback picks the next step. Recovery is started, then the "ws"
 * endpoint is polled, at first with the "Screen" and "PasswordRecovery" handlers side by side,
 * until a PasswordRecovery event says whether the change is allowed. setPassword then posts the
 * new password and polls with a createContext call until a context id comes back. Shared fields
 * carry this state between callbacks and also choose the headers built in handleRequest. Any error
 * stops recovery and resets that state, and a separate check resolves internetbox.home to set
 * whether the box's Wi-Fi is reachable.
 */
package com.dorvovex.internetbox.internetbox;

import android.os.AsyncTask;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.HMActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.rest.HttpRequestType;
import com.dorvovex.internetbox.rest.HttpResponseCallback;
import com.dorvovex.internetbox.utils.CustomResponseHandler;
import com.dorvovex.swisscomutils.http.BaseHttpFactory;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternetBox extends BaseHttpFactory {

	private final static String TAG = "InternetBoxClient";

	private String mac;

	private String ipAp;

	/**
	 * Requests still in flight: each callback removes its own task, and cancelAsyncTasks cancels
	 * whatever is left; the copy-on-write list lets that loop walk a snapshot while entries are
	 * removed.
	 */
	private List<InternetBoxAsyncTask> asyncTasks = new CopyOnWriteArrayList<InternetBoxAsyncTask>();
	/**
	 * Channel id taken from each poll reply and sent back in the next poll body; 0 after a reset.
	 */
	private int channelId;
	/**
	 * Handler whose poll delivered the PasswordRecovery event; while null, getButtonPressed()
	 * polls both handlers.
	 */
	private String checkButtonPressedHandler;
	/**
	 * Non-null from setPassword until a context id arrives; it switches the poll body to
	 * createContext and the POST content type to ws-4.
	 */
	private String newPassword;
	/**
	 * Set from the createContext reply; once set, every POST carries it in Authorization.
	 */
	private String contextId;
	/**
	 * While false, the first poll reply starts recovery instead of reading events.
	 */
	private boolean passwordRecoveryStarted;
	/**
	 * True while a stop request is outstanding, so a second stop resets locally instead of sending
	 * again.
	 */
	private boolean passwordRecoveryStop;
	/**
	 * Start of the current polling round for the 5-minute limit; null when no round runs, which
	 * makes waitForButtonPressed do nothing.
	 */
	private Date startTime;
	/**
	 * Set once the password is accepted, so requests use X-Sah-Login authorization until a context
	 * id exists.
	 */
	private boolean newPasswordSend;
	private RemoteNAS app;

	private String adminPassword;

	private boolean discoverFailure;

	public InternetBox(RemoteNAS app) {
		this.app = app;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIpAp() {
		return ipAp;
	}

	public void setIpAp(String ipAp) {
		this.ipAp = ipAp;
	}

	public void startPasswordRecovery() {
		// Set before sending so a later poll reply reads events instead of starting recovery
		// again.
		passwordRecoveryStarted = true;
		String url = getUrl("PasswordRecovery:start");
		sendRequest(url, new StartPasswordRecoveryCallback());
	}

	/**
	 * Until a handler is locked, both handlers are polled at once, each with its own callback;
	 * afterwards only the locked one.
	 */
	public void getButtonPressed() {
		if (checkButtonPressedHandler == null) {
			getButtonPressed("Screen");
			getButtonPressed("PasswordRecovery");
		} else {
			getButtonPressed(checkButtonPressedHandler);
		}
	}

	public void getButtonPressed(String handler) {
		// Only the first poll of a round sets startTime, so repeated polls don't stretch the
		// 5-minute window.
		if (startTime == null) {
			startTime = new Date();
		}
		String url = getUrl("ws");

		// With no new password the body listens for events on channelId; otherwise it asks to
		// create an admin context with the new password, JSON-quoted.
		sendRequest(url, newPassword == null
					? String.format("{\"events\":[{\"handler\":\"%s\"}],\"channelid\":%d}", handler, channelId)
					: String.format("{\"service\":\"sah.Device.Information\",\"method\":\"createContext\",\"parameters\":{\"applicationName\":\"webui\",\"username\":\"%s\",\"password\":%s}}", "admin", JSONObject.quote(newPassword)),
				new GetButtonPressedCallback(handler));
	}

	public void getPasswordRecoveryStatus() {
		String url = getUrl("PasswordRecovery:getStatus");
		sendRequest(url, new GetPasswordRecoveryStatusCallback());
	}

	public void setPassword(String password) {
		// Stored before sending so handleRequest switches headers and the follow-up poll uses
		// createContext.
		newPassword = password;
		String url = getUrl("PasswordRecovery:setPassword");
		sendRequest(url, String.format("{\"parameters\":{\"password\":%s}}", JSONObject.quote(password)), new SetPasswordCallback());
	}

	public void setPasswordRecoveryEnable(boolean enable) {
		String url = getUrl("PasswordRecovery:setEnable");
		// The boolean goes into the body as a quoted string, e.g. "true".
		sendRequest(url, String.format("{\"parameters\":{\"Enable\":\"%s\"}}", enable), new SetEnableCallback());
	}

	public void stopPasswordRecovery() {

		// With nothing started, or a stop already sent, state resets at once; otherwise the reset
		// waits for the stop reply, or for its failure, which comes back here through handleError
		// with the stop flag set.
		if (!passwordRecoveryStarted || passwordRecoveryStop) {
			handlePasswordRecoveryStop();
		} else {
			passwordRecoveryStop = true;
			String url = getUrl("PasswordRecovery:stop");
			sendRequest(url, new StopPasswordRecoveryCallback());
		}
	}

	private void cancelAsyncTasks() {
		for (InternetBoxAsyncTask internetBoxAsyncTask : asyncTasks) {
			// Cancels, with interruption allowed, each task not yet cancelled or finished, then
			// empties the list.
			if (internetBoxAsyncTask != null && !internetBoxAsyncTask.isCancelled() && internetBoxAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
				internetBoxAsyncTask.cancel(true);
			}
		}
		asyncTasks.clear();
	}

	/**
	 * Removes its task from the in-flight list, turns a null response into an error and hands any
	 * other response to handleResponseOk.
	 */
	public abstract class InternetBoxCallback implements HttpResponseCallback {

		protected String name;
		protected InternetBoxAsyncTask asyncTask;

		public InternetBoxCallback(String name) {
			this.name = name;
		}

		protected abstract void handleResponseOk(JSONObject response);

		@Override
		public void onSuccess(JSONObject response) {
			asyncTasks.remove(asyncTask);

			// handleRequest returns null on protocol, IO or JSON failure, so this branch covers
			// those cases.
			if (response == null) {
				handleError(name + " response null");
			} else {
				Log.d(TAG, name + " success");
				handleResponseOk(response);
			}
		}

		@Override
		public void onFailure(Exception exception) {
			asyncTasks.remove(asyncTask);
			handleError(name + " failure");
		}

		/**
		 * Called by the InternetBoxAsyncTask constructor so the right task is removed when the
		 * reply arrives.
		 */
		public void setAsyncTask(InternetBoxAsyncTask asyncTask) {
			this.asyncTask = asyncTask;
		}
	}

	class StartPasswordRecoveryCallback extends InternetBoxCallback {

		public StartPasswordRecoveryCallback() {
			super("StartPasswordRecoveryCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			// Recovery is now running, so this begins a fresh polling round.
			getButtonPressed();
		}
	}

	class GetPasswordRecoveryStatusCallback extends InternetBoxCallback {

		public GetPasswordRecoveryStatusCallback() {
			super("GetPasswordRecoveryStatusCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			try {
				// Expects {"result":{"status":[true or false, ...]}}; any other shape raises
				// JSONException and becomes an error.
				boolean enabled = response.getJSONObject("result")
						.getJSONArray("status").getBoolean(0);
				app.handleGetPasswordRecoveryStatusSuccess(enabled);
			} catch (JSONException e) {
				handleError("GetPasswordRecoveryStatusCallback JSONException msg="
						+ e.getMessage());
			}
		}
	}

	class GetButtonPressedCallback extends InternetBoxCallback {
		String handler;

		public GetButtonPressedCallback(String handler) {
			super("GetButtonPressedCallback");
			this.handler = handler;
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			try {
				// A reply that comes before recovery has started only triggers the start;
				// startTime is cleared so the round begun after the start gets a full 5 minutes.
				if (!passwordRecoveryStarted) {
					startTime = null;
					startPasswordRecovery();
				} else {
					if (newPassword != null) {
						// In the createContext phase a data.contextID ends polling; without it the
						// same call is repeated.
						JSONObject jObjectData = response.getJSONObject("data");
						if (jObjectData.has("contextID")) {
							startTime = null;
							contextId = jObjectData.getString("contextID");
							handlePasswordSet();
							// handlePasswordSet copies newPassword into adminPassword, so it is
							// cleared only afterwards.
							newPassword = null;
						} else {
							waitForButtonPressed();
						}
					} else {
						JSONArray events = response.getJSONArray("events");
						// The channel id from every reply is kept for the next poll body.
						channelId = response.getInt("channelid");
						if (events.length() != 0) {
							JSONObject jObjectData = events.getJSONObject(0)
									.getJSONObject("data");
							String handler = jObjectData.getString("handler");
							// Only an event for this callback's own handler with reason
							// PasswordRecovery ends the round; any other event polls again.
							if (handler.equals(this.handler)) {
								JSONObject jObjectObject = jObjectData
										.getJSONObject("object");
								if (jObjectObject.getString("reason").equals(
										"PasswordRecovery")) {
									// Locking the handler makes the other parallel poll stop at
									// its next wait.
									checkButtonPressedHandler = handler;
									startTime = null;
									JSONObject jObjectData2 = jObjectObject
											.getJSONObject("attributes");
									String reponse = jObjectData2
											.getString("response");
									// "Allowed" lets the password be set; any other value shows
									// access denied.
									if (reponse.equals("Allowed")) {
										handlePasswordRecoveryInitialized();
									} else {
										handleNotAllowed();
									}
								} else {
									waitForButtonPressed();
								}
							} else {
								waitForButtonPressed();
							}
						} else {
							waitForButtonPressed();
						}
					}
				}

			} catch (JSONException e) {
				handleError("GetButtonPressedCallback JSONException msg="
						+ e.getMessage());
			}
		}

		// Polls again for this handler while within 5 minutes of the start time
		private void waitForButtonPressed() {
			// No startTime means the round already ended, so polling stops. 300000
			// ms is 5 × 60 × 1000; past that, no further poll is sent and the timeout is reported
			// once. A handler other than the locked one stops here, which ends the parallel poll.
			if (startTime != null) {
				Date now = (new Date());
				// E.g. a reply 299,999 ms after the start polls again; at exactly 300,000 ms the
				// round ends.
				if (now.getTime() - startTime.getTime() < 300000L) {
					if (checkButtonPressedHandler != null
							&& !handler.equals(checkButtonPressedHandler)) {
						return;
					} else {
						if (!(checkButtonPressedHandler != null && !handler.equals(checkButtonPressedHandler))) {
							getButtonPressed(handler);
						} else {
							handleTimeout();
						}
					}
				} else {
					startTime = null;
					handleTimeout();
				}
			}
		}
	}

	class SetPasswordCallback extends InternetBoxCallback {
		public SetPasswordCallback() {
			super("SetPasswordCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			checkButtonPressedHandler = null;
			// Clears the lock, so the next poll runs with a null handler, and switches
			// Authorization to X-Sah-Login for the createContext polls.
			newPasswordSend = true;
			getButtonPressed(checkButtonPressedHandler);
		}
	}

	class SetEnableCallback extends InternetBoxCallback {
		public SetEnableCallback() {
			super("SetEnableCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			handlePasswordRecoveryEnabled();
		}
	}

	class StopPasswordRecoveryCallback extends InternetBoxCallback {
		public StopPasswordRecoveryCallback() {
			super("StopPasswordRecoveryCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			handlePasswordRecoveryStop();
		}
	}

	public void handlePasswordRecoveryInitialized() {
		// Expects the current context to be a SetInternetBoxPasswordActivity; the cast throws
		// otherwise, and the same holds for the other handlers below.
		Log.d(TAG, "GetButtonPressedCallback password recovery ready");
		((SetInternetBoxPasswordActivity) app.getCurrentContext())
				.updateRequirements();
	}

	public void handlePasswordSet() {
		Log.d(TAG, "GetButtonPressedCallback password set");
		// Must run while newPassword still holds the password it copies.
		adminPassword = newPassword;
		((SetInternetBoxPasswordActivity) app.getCurrentContext())
				.onPreviewRequested();
	}

	public void handlePasswordRecoveryEnabled() {
		Log.d(TAG, "GetButtonPressedCallback password recovery enabled");

		((SetInternetBoxPasswordActivity) app.getCurrentContext())
				.onPreviewRequested();
	}

	public void handlePasswordRecoveryStop() {
		// Resets every field the recovery flow shares, so the next start begins with no locked
		// handler, no context and no timer.
		cancelAsyncTasks();

		channelId = 0;
		checkButtonPressedHandler = null;
		contextId = null;
		newPassword = null;
		passwordRecoveryStarted = false;
		passwordRecoveryStop = false;
		newPasswordSend = false;
		startTime = null;
	}

	public void handleTimeout() {
		// Unlike handleError, this reports the problem without stopping recovery.
		Log.d(TAG, "GetButtonPressedCallback timeout");
		((HMActivity) app.getCurrentContext()).handleCommunicationProblem();
	}

	public void handleNotAllowed() {
		Log.d(TAG, "Password recovery not allowed");
		((SetInternetBoxPasswordActivity) app.getCurrentContext())
				.showAccessDenied();
	}

	public void handleError(String msg) {
		Log.e(TAG, "Error occured msg=" + msg);
		// Stops recovery first, either resetting state at once or sending the stop request.
		stopPasswordRecovery();
		((HMActivity) app.getCurrentContext()).handleCommunicationProblem();
	}

	public void setAdminPassword(String adminPassword) {
		this.adminPassword = adminPassword;
	}

	public String getAdminPassword() {
		return adminPassword;
	}

	public boolean isDiscoverFailure() {
		return discoverFailure;
	}

	public void setDiscoverFailure(boolean discoverFailure) {
		this.discoverFailure = discoverFailure;
	}

	private void sendRequest(String url, InternetBoxCallback callback) {
		// Calls without their own parameters send an empty parameters object.
		sendRequest(url, "{\"parameters\":{}}", callback);
	}

	private void sendRequest(String url, String body, InternetBoxCallback callback) {
		InternetBoxAsyncTask internetBoxAsyncTask = new InternetBoxAsyncTask(this, callback,
				app.getHttpClient());
		// Registered before it runs so a stop can cancel it.
		asyncTasks.add(internetBoxAsyncTask);
		internetBoxAsyncTask.executeTask(HttpRequestType.POST.name(), url, null, body);
	}

	/**
	 * Runs in the task's background step and returns null on any protocol, IO or JSON error.
	 */
	public JSONObject handleRequest(String mUrl, String query, String body, HttpRequestType requestType, DefaultHttpClient httpClient) {
		ResponseHandler<String> responseHandler = new CustomResponseHandler();
		JSONObject jObjectResult = null;
		String response = null;
		try {
			String url = mUrl + (query == null ? "" : query);
			Log.d(TAG, "url=" + url);

			switch (requestType) {
				case POST:
					HttpPost post = new HttpPost(url);
					post.setEntity(new ByteArrayEntity(body.getBytes("UTF8")));

					// Event polls use the event content type; from setPassword until the context
					// arrives, ws-4 is used, with X-Context once a context exists.
					if (newPassword == null) {
						post.setHeader("Content-Type", "application/x-sah-event-1-call+json");
					} else {
						if (contextId != null) {
							post.setHeader("X-Context", "" + contextId);
						}
						post.setHeader("Content-Type", "application/x-sah-ws-4-call+json");
					}

					// Authorization follows the phase: the context id once known, X-Sah-Login
					// after the password is accepted, else the literal "X-Sah null".
					if (contextId != null) {
						post.setHeader("Authorization", "X-Sah " + contextId);
					} else {
						if (newPasswordSend) {
							post.setHeader("Authorization", "X-Sah-Login");
						} else {
							post.setHeader("Authorization", "X-Sah null");
						}
					}

					response = httpClient.execute(post, responseHandler);
					break;
				case GET:
					HttpGet get = new HttpGet(url);
					response = httpClient.execute(get, responseHandler);
                    // The GET reply body is not parsed; an empty object is returned whenever the
                    // request completes, which CheckNetworkCallback counts as reachable.
                    jObjectResult = new JSONObject();
					return jObjectResult;
			}

			if (response != null) {
				// A top-level array is wrapped so it can be returned as a JSONObject
				if(response.startsWith("[")) {
					jObjectResult = new JSONObject("{\"array\":" + response + "}");
				} else if(response.equals("test")){
					jObjectResult = new JSONObject("{\"test\":true}");
				} else if (response != null) {
					jObjectResult = new JSONObject(response);
				} else {
					jObjectResult = null;
				}
			}

			Log.d(TAG, "Result2json: "
					+ (jObjectResult != null ? jObjectResult.toString() : null));

			httpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			Log.w(TAG, "ClientProtocolException: " + e.getMessage());
		} catch (JSONException e) {
			Log.w(TAG, "JSONException: " + e.getMessage());
		} catch (IOException e) {
			Log.w(TAG, "IOException: " + e.getMessage());
		}
		return jObjectResult;
	}

	public void checkNetwork() {
		// The name lookup runs in the task's background step.
		CheckNetworkTask checkNetworkTask = new CheckNetworkTask();
		checkNetworkTask.execute();
	}

	class CheckNetworkTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				InetAddress[] inetAddresses = InetAddress
						.getAllByName("internetbox.home");
				for (InetAddress inetAddress : inetAddresses) {
					// Only a site-local address counts; the first one found sends the settings GET
					// and ends the task, leaving the Wi-Fi flag to the callback, while no such
					// address or a lookup error sets it false.
					if (inetAddress.isSiteLocalAddress()) {
						InternetBoxAsyncTask internetBoxAsyncTask = new InternetBoxAsyncTask(
								InternetBox.this, new CheckNetworkCallback(),
								app.getHttpClient());
						asyncTasks.add(internetBoxAsyncTask);

						internetBoxAsyncTask
								.executeTask(
										HttpRequestType.GET.name(),
												"http://internetbox.home/static/settings/application.json",
										null, "");
						return null;
					}
				}
			} catch (Exception e) {
				Log.d(TAG, "Exception in CheckNetworkTask " + e.getMessage());
			}
			app.setStargateWifi(false);

			return null;
		}
	}

	/**
	 * Reports reachability instead of errors: its onSuccess lets a null reply reach
	 * handleResponseOk, which marks Wi-Fi disconnected, and neither path stops password recovery.
	 */
	class CheckNetworkCallback extends InternetBoxCallback {
		public CheckNetworkCallback() {
			super("CheckNetworkCallback");
		}

		@Override
		protected void handleResponseOk(JSONObject response) {
			app.setStargateWifi(response != null);
			Log.d("NetworkChangeReceiver",
					"SG wifi "
							+ (app.isStargateWifi() ? "connected"
									: "disconnected"));
		}

		@Override
		public void onSuccess(JSONObject response) {
			asyncTasks.remove(asyncTask);
			Log.d(TAG, name + " success");
			handleResponseOk(response);
		}

		@Override
		public void onFailure(Exception exception) {
			asyncTasks.remove(asyncTask);
			app.setStargateWifi(false);
			Log.d("NetworkChangeReceiver", "failure SG wifi disconnected");
		}
	}
}
