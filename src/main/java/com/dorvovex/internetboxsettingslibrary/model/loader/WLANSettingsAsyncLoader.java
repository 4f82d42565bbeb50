/*
 * Gathers the full WLAN settings on a background AsyncTask and then reports them to the listener
 * on the UI thread. The background step makes up to five requests in a fixed order: base state,
 * guest WLAN state, guest Wi-Fi details, main Wi-Fi details and, only when guest WLAN is on, the
 * guest timer. Each helper builds its own HTTP client, posts one request and passes one JSON
 * object to JSONParser. A failure in any step is stored in the shared exception field, which
 * onPostExecute checks to pick the callback.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import android.os.AsyncTask;

import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.model.GuestWLANTimer;
import com.dorvovex.internetboxsettingslibrary.model.WLANSettings;
import com.dorvovex.internetboxsettingslibrary.model.WiFiDetails;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class WLANSettingsAsyncLoader extends WLANSettingsLoader {
	private AsyncTask<Void, Void, WLANSettingsModel> asyncLoader;
	private String contextID, sessionID, deviceID;
	private Exception exception;

	public WLANSettingsAsyncLoader(ModelLoadedListener listener, String contextID, String sessionID, String deviceID) {
		super(listener);

		this.contextID = contextID;
		this.sessionID = sessionID;
		this.deviceID = deviceID;

		exception = null;
	}

	// Remaining activation time above 6 hours (in seconds) means the 24h timer is active
	private GuestWLANTimer calculateTimerSetting(long timerValue) {
		// Example: 0 gives disabled, 21600 (exactly six hours) gives active6h, and 30000 gives
		// active24h; any other value up to 21600, negatives included, also gives active6h.
		return (timerValue == 0 ? GuestWLANTimer.disabled
				: (timerValue > 21600L ? GuestWLANTimer.active24h : GuestWLANTimer.active6h));
	}

	private long getGuestWLANTimer(String contextID, String sessionID, String deviceID)
					throws ClientProtocolException, IOException, JSONException, URISyntaxException {
		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getGuestWLANTimerPost(contextID, sessionID, deviceID));

		// A reply without "status" yields 0, which calculateTimerSetting maps to disabled.
		return JSONUtils.readJSONFromResponse(httpResponse).optLong("status", 0);
	}

	private boolean getGuestWLANState(String contextID, String sessionID, String deviceID)
					throws ClientProtocolException, IOException, JSONException, URISyntaxException {
		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getGuestWLANStatePost(contextID, sessionID, deviceID));

		return JSONParser.getGuestWLANState(JSONUtils.readJSONFromResponse(httpResponse).getJSONObject("data"));
	}

	/**
	 * Unlike the other helpers, this one takes the IDs from the loader's fields instead of from
	 * parameters.
	 */
	private WiFiDetails getGuestWiFiDetails()
					throws ClientProtocolException, IOException, URISyntaxException, JSONException {
		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getGuestWiFIDetailsPost(contextID, sessionID, deviceID));

		// The details sit under "status" rather than "data"; getJSONObject throws JSONException
		// when the key is missing, which fails the whole load.
		JSONObject jsonData = JSONUtils.readJSONFromResponse(httpResponse).getJSONObject("status");
		return JSONParser.getGuestWiFiDetails(jsonData);
	}

	private WiFiDetails[] getMainWiFiDetails()
					throws ClientProtocolException, IOException, URISyntaxException, JSONException {
		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getMainWiFIDetailsPost(contextID, sessionID, deviceID));

		JSONObject jsonData = JSONUtils.readJSONFromResponse(httpResponse).getJSONObject("status");
		return JSONParser.getMainWiFiDetails(jsonData);
	}

	private WLANSettings getBaseWLANState(String contextID, String sessionID, String deviceID)
					throws ClientProtocolException, IOException, JSONException, URISyntaxException {
		WLANSettings wlanSettings;

		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getWLANBaseStatePost(contextID, sessionID, deviceID));

		JSONObject jsonData = JSONUtils.readJSONFromResponse(httpResponse).getJSONObject("data");
		wlanSettings = JSONParser.getWLANBaseState(jsonData);

		return wlanSettings;
	}

	@Override
	public void loadModel() {
		exception = null;
		asyncLoader = new AsyncModelLoader();
		asyncLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
	}

	@Override
	public void cancelLoad() {
		asyncLoader.cancel(true);
	}

	private class AsyncModelLoader extends AsyncTask<Void, Void, WLANSettingsModel> {
		@Override
		protected WLANSettingsModel doInBackground(Void... params) {
			// This placeholder is returned only if the base request fails; on success the next
			// call replaces it.
			WLANSettings wlanSettings = new WLANSettings();

			try {
				// Must run first because it replaces the object, so any setter called before it
				// would be lost.
				wlanSettings = getBaseWLANState(contextID, sessionID, deviceID);
				wlanSettings.setGuestWLANEnabled(getGuestWLANState(contextID, sessionID, deviceID));
				wlanSettings.setGuestWiFiDetails(getGuestWiFiDetails());

				WiFiDetails[] mainWiFiDetails = getMainWiFiDetails();
				// Index 0 is taken as 2.4 GHz and index 1 as 5 GHz; an array shorter than two
				// throws and is reported as a loading error.
				wlanSettings.set2GHzWiFiDetails(mainWiFiDetails[0]);
				wlanSettings.set5GHzWiFiDetails(mainWiFiDetails[1]);

				// When guest WLAN is off, the timer is not requested and neither timer field is
				// set here.
				if(wlanSettings.isGuestWLANEnabled()) {
					wlanSettings.setGuestWLANActivationTimer(getGuestWLANTimer(contextID, sessionID, deviceID));
					wlanSettings.setGuestWLANTimer(calculateTimerSetting(wlanSettings.getGuestWLANActivationTimer()));
				}
			} catch (Exception ex) {
				// The partly filled settings are still returned, but onPostExecute sends the
				// exception instead of them.
				exception = ex;
			}

			return wlanSettings;
		}

		@Override
		protected void onPostExecute(WLANSettingsModel wlanSettings) {
			if(exception == null) {
				listener.modelLoaded(wlanSettings);
			} else {
				listener.modelLoadingError(exception);
			}
		}
	}
}
