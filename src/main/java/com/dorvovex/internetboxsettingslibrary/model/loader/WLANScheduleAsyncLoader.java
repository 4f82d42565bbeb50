/*
 * Loads the WLAN schedule on a background AsyncTask and reports it to the listener on the UI
 * thread. The background step posts one request, reads its "data" object and fills a
 * WLANScheduleState with the schedules and the scheduler's on/off state. Any failure is kept in
 * the shared exception field, which onPostExecute checks to choose the callback.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import android.os.AsyncTask;

import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.model.WLANScheduleState;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.json.JSONObject;

public class WLANScheduleAsyncLoader extends WLANScheduleLoader {
    private AsyncTask<Void, Void, WLANScheduleModel> asyncLoader;
    private String contextID, sessionID, deviceID;
    private Exception exception;

    public WLANScheduleAsyncLoader(
	    com.dorvovex.internetboxsettingslibrary.model.loader.WLANScheduleLoader.ModelLoadedListener listener,
	    String contextID, String sessionID, String deviceID) {
	super(listener);

	this.contextID = contextID;
	this.sessionID = sessionID;
	this.deviceID = deviceID;

	exception = null;
    }

    @Override
    public void loadModel() {
	// Cleared before each run so that an error from an earlier load is not reported again.
	exception = null;
	asyncLoader = new AsyncModelLoader();
	// THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queuing on
	// the default serial executor.
	asyncLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    @Override
    public void cancelLoad() {
	// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the listener gets no
	// callback for a cancelled load.
	asyncLoader.cancel(true);
    }

    private class AsyncModelLoader extends AsyncTask<Void, Void, WLANScheduleModel> {
	@Override
	protected WLANScheduleModel doInBackground(Void... params) {
	    WLANScheduleModel wlanScheduleModel = new WLANScheduleState();

	    try {
		HttpClient httpClient = HttpClientFactory.getDefaultClient();
		HttpResponse httpResponse = httpClient.execute(HttpRequestFactory.getWLANSchedulePost(contextID, sessionID, deviceID));

		JSONObject jsonData = JSONUtils.readJSONFromResponse(httpResponse).getJSONObject("data");
		wlanScheduleModel.setWLANScheduleCombined(JSONParser.getWLANSchedules(jsonData));

		wlanScheduleModel.setSchedulerEnabled(JSONParser.getWLANScheduleCurrentState(jsonData));
	    } catch (Exception ex) {
		// Any failure, including a missing "data" key, ends up here; the model is dropped so the
		// listener never receives a half-filled one.
		exception = ex;
		wlanScheduleModel = null;
	    }

	    return wlanScheduleModel;
	}

	@Override
	protected void onPostExecute(WLANScheduleModel wlanScheduleModel) {
	    if(exception == null) {
		listener.modelLoaded(wlanScheduleModel);
	    } else {
		listener.modelLoadingError(exception);
	    }
	}
    }
}
