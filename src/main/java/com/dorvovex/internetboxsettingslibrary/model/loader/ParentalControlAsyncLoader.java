/*
 * Builds the parental control view of recently seen devices. The firmware version chooses which
 * device-list request is used. Each device's schedule is then fetched with one request per device,
 * identified by its MAC address. sortDevices orders the resulting map by activity, scheduler state
 * and connection type before wrapping it in a ParentalControlState. All of this runs on one
 * AsyncTask created in the constructor, and a failure stored in exception makes onPostExecute call
 * modelLoadingError instead of modelLoaded.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import android.os.AsyncTask;

import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.ParentalControlModel;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.model.ConnectionType;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetboxsettingslibrary.model.ParentalControlState;
import com.dorvovex.internetboxsettingslibrary.model.WLANScheduleState;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentalControlAsyncLoader extends ParentalControlLoader
{
    private String contextID;
    private String sessionID;
    private String deviceID;

    private Exception exception;
    /**
     * Created once in the constructor. Because an AsyncTask runs only once, each loader instance
     * supports a single loadModel call.
     */
    private AsyncModelLoader asyncLoader;

    public ParentalControlAsyncLoader(ModelLoadedListener listener, String contextID, String sessionID, String deviceID)
    {
        super(listener);

        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;

        asyncLoader = new AsyncModelLoader();
    }

    /**
     * Splits the entries into four groups and concatenates them in this order: active with the
     * scheduler on, active with it off, inactive with it on, and inactive with it off. Each group
     * is ordered by orderByConnectionType. For example, take devices A (active, Wi-Fi, on), B
     * (inactive, Ethernet, on), C (active, Ethernet, off) and D (active, Ethernet, on), given in
     * that order. The result is D, A, C, B.
     */
    private ParentalControlModel sortDevices(Map<EthernetDevice, WLANScheduleModel> parentalControlSchedule)
    {
        // LinkedHashMap keeps insertion order, so the map passed to ParentalControlState iterates
        // in the order computed here.
        Map<EthernetDevice, WLANScheduleModel> mapSchedule = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> activeOn = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> inactiveOn = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> activeOff = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> inactiveOff = new LinkedHashMap<>();
        for (Map.Entry<EthernetDevice, WLANScheduleModel> entry : parentalControlSchedule.entrySet())
        {
            // The final else receives every entry that is inactive with its scheduler disabled.
            if (entry.getKey().isActive() && entry.getValue().isSchedulerEnabled())
            {
                activeOn.put(entry.getKey(), entry.getValue());
            }
            else if (!entry.getKey().isActive() && entry.getValue().isSchedulerEnabled())
            {
                inactiveOn.put(entry.getKey(), entry.getValue());
            }
            else if (entry.getKey().isActive() && !entry.getValue().isSchedulerEnabled())
            {
                activeOff.put(entry.getKey(), entry.getValue());
            }
            else
            {
                inactiveOff.put(entry.getKey(), entry.getValue());
            }
        }
        mapSchedule.putAll(orderByConnectionType(activeOn));
        mapSchedule.putAll(orderByConnectionType(activeOff));
        mapSchedule.putAll(orderByConnectionType(inactiveOn));
        mapSchedule.putAll(orderByConnectionType(inactiveOff));
        return new ParentalControlState(mapSchedule);
    }

    /**
     * Performs a stable split: ethernet entries come first, followed by every other interface
     * type, and each keeps its input order.
     */
    private Map<EthernetDevice, WLANScheduleModel> orderByConnectionType(Map<EthernetDevice, WLANScheduleModel> devices) {
        Map<EthernetDevice, WLANScheduleModel> sortedDevices = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> ethernetDevices = new LinkedHashMap<>();
        Map<EthernetDevice, WLANScheduleModel> wifiDevices = new LinkedHashMap<>();
        for (Map.Entry<EthernetDevice, WLANScheduleModel> entry : devices.entrySet()) {
            if (entry.getKey().getInterfaceType() == ConnectionType.ethernet) {
                ethernetDevices.put(entry.getKey(), entry.getValue());
            } else {
                wifiDevices.put(entry.getKey(), entry.getValue());
            }
        }
        sortedDevices.putAll(ethernetDevices);
        sortedDevices.putAll(wifiDevices);
        return sortedDevices;
    }

    /**
     * Sends one request per device, identified by its MAC address. If result.data is null or
     * absent, the returned schedule keeps the defaults of a new WLANScheduleState. Otherwise the
     * scheduler flag and the combined schedules are read from data.scheduleInfo.
     */
    private WLANScheduleModel getScheduleForDevice(EthernetDevice device) throws ClientProtocolException, UnsupportedEncodingException, IOException, URISyntaxException, JSONException
    {
        WLANScheduleState schedule = new WLANScheduleState();
        HttpClient client = HttpClientFactory.getDefaultClient();
        HttpResponse response = client.execute(HttpRequestFactory.getParentalControlSchedulePost(contextID, sessionID, deviceID, device.getMacAdress()));
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response).getJSONObject("result");
        if (!jsonObject.isNull("data"))
        {
            jsonObject = jsonObject.getJSONObject("data").getJSONObject("scheduleInfo");
            schedule.setSchedulerEnabled(jsonObject.getBoolean("enable"));
            schedule.setWLANScheduleCombined(JSONParser.getParentalSchedules(jsonObject));
        }
        return schedule;
    }

    /**
     * Uses the same rule as DevicesListAsyncLoader: a version of "5.0" gives true, any 4.x gives
     * false, and a non-numeric first part throws.
     */
    private boolean isNewFirmware() throws ClientProtocolException, IOException, URISyntaxException, JSONException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        HttpResponse response = client.execute(HttpRequestFactory.getNPVersionPost(contextID, sessionID, deviceID));
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);
        String firmwareVersion = JSONParser.getFirmwareVersion(jsonObject);
        String firmwareVersionNumberNode = firmwareVersion.split("\\.")[0];
        int firmwareVersionNumber = Integer.parseInt(firmwareVersionNumberNode);

        return firmwareVersionNumber > 4;
    }

    private List<EthernetDevice> getEthernetDevices() throws IOException, JSONException, URISyntaxException, ParseException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();
        HttpResponse response = client.execute(HttpRequestFactory.getLANDevicesPost(contextID, sessionID, deviceID));
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);

        // The old firmware nests the array under result.status and uses the recent-devices parser.
        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("status");

        List<EthernetDevice> ethernetDevices = JSONParser.getRecentEthernetDevices(jsonArray);

        return ethernetDevices;
    }

    private List<EthernetDevice> newFirmwareGetEthernetDevices() throws ClientProtocolException, UnsupportedEncodingException, IOException, URISyntaxException, JSONException, ParseException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        HttpResponse response = client.execute(HttpRequestFactory.newFirmwareGetEthernetDevicesPost(contextID, sessionID, deviceID, true));
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);
        // The new firmware puts the array directly under status and uses its own recent-devices
        // parser.
        JSONArray jsonArray = jsonObject.getJSONArray("status");
        List<EthernetDevice> ethernetDevices = JSONParser.newFirmwareGetRecentEthernetDevices(jsonArray);

        return ethernetDevices;
    }

    @Override
    public void loadModel()
    {
        // Runs on the thread pool executor, so the load can proceed alongside other AsyncTasks.
        asyncLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    @Override
    public void cancelLoad()
    {
        asyncLoader.cancel(true);
    }

    private class AsyncModelLoader extends AsyncTask<Void, Void, ParentalControlModel>
    {
        @Override
        protected ParentalControlModel doInBackground(Void... voids)
        {
            // Keeps devices in list order until sortDevices reorders them.
            Map<EthernetDevice, WLANScheduleModel> parentalControlSchedule = new LinkedHashMap<>();
            List<EthernetDevice> ethernetDevices;
            try
            {
                if (isNewFirmware()) {
                    ethernetDevices = newFirmwareGetEthernetDevices();
                } else {
                    ethernetDevices = getEthernetDevices();
                }
                // The schedule requests run one after another, so load time grows with the number
                // of devices, and the first failing request stops the loop.
                for (EthernetDevice device : ethernetDevices)
                {
                    WLANScheduleModel schedule = getScheduleForDevice(device);
                    if (schedule != null)
                    {
                        parentalControlSchedule.put(device, schedule);
                    }
                }
            }
            catch (Exception e)
            {
                exception = e;
                // On failure, the unsorted partial map is wrapped and returned, but onPostExecute
                // passes only the exception to the listener.
                return new ParentalControlState(parentalControlSchedule);
            }
            return sortDevices(parentalControlSchedule);
        }

        @Override
        protected void onPostExecute(ParentalControlModel model)
        {
            // Runs on the UI thread after doInBackground returns.
            if (exception == null)
            {
                listener.modelLoaded(model);
            }
            else
            {
                listener.modelLoadingError(exception);
            }
        }
    }
}
