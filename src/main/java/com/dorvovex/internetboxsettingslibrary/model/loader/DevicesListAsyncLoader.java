/*
 * Loads the full device overview from the box on a background AsyncTask and delivers it to the
 * listener on the UI thread. The task first reads the firmware version to choose between the old
 * and new LAN/WLAN requests. It then adds the box's own device, the telephone devices and the USB
 * devices, each built from one or more HTTP POSTs whose JSON replies go through JSONParser. Any
 * failure is stored in the shared exception field, and onPostExecute checks that field to call
 * either modelLoaded or modelLoadingError. Every request carries the context, session and device
 * IDs given to the constructor.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import android.os.AsyncTask;

import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.DevicesModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.model.ConnectionType;
import com.dorvovex.internetboxsettingslibrary.model.Devices;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetboxsettingslibrary.model.InternetBoxDevice;
import com.dorvovex.internetboxsettingslibrary.model.TelephoneDevice;
import com.dorvovex.internetboxsettingslibrary.model.USBDevice;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevicesListAsyncLoader extends DevicesModelLoader
{
    private String contextID;
    private String sessionID;
    private String deviceID;

    /**
     * Written on the background thread in doInBackground and read on the UI thread in
     * onPostExecute; null means the current load succeeded.
     */
    private Exception exception;
    private AsyncTask<Void, Void, DevicesModel> asyncLoader;

    public DevicesListAsyncLoader(ModelLoadedListener listener, String contextID, String sessionID, String deviceID)
    {
        super(listener);
        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;

        exception = null;
    }

    @Override
    public void loadModel()
    {
        // Creates a fresh task on each call because an AsyncTask instance can be executed only
        // once. Resetting exception keeps an earlier failure from being reported for this load.
        asyncLoader = new AsyncModelLoader();
        exception = null;
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        asyncLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Takes the text before the first dot of the reported version and compares it as a number:
     * "5.2.1" gives 5 and true, while "4.9" gives 4 and false. A non-numeric first part makes
     * Integer.parseInt throw, which aborts the whole load.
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

    private List<USBDevice> getUSBDevices() throws ClientProtocolException, IOException, JSONException, URISyntaxException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        HttpResponse response = client.execute(HttpRequestFactory.getUSBDevicesPost(contextID, sessionID, deviceID));

        List<USBDevice> usbDevices = new ArrayList<>();

        // A status other than 200 is not parsed and yields an empty list, so this step by itself
        // does not fail the load.
        if( response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
        {
            // Unlike the other requests in this class, this reply is read with the
            // escaped-response reader.
            JSONObject json = JSONUtils.readJSONFromEscapedResponse(response);
            JSONArray jsonArray = json.getJSONObject("status").getJSONArray("data");
            usbDevices = JSONParser.getUSBDevices(jsonArray);
        }
        return usbDevices;
    }

    private List<TelephoneDevice> getTelephoneDevices() throws IOException, JSONException, URISyntaxException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

            // Makes three requests in a fixed order. SIP status gives a map keyed by line, DECT
            // status says whether handsets are installed, and only then is the device list
            // fetched, because parsing it needs both results.
            HttpResponse response = client.execute(HttpRequestFactory.getSIPStatusPost(contextID, sessionID, deviceID));
            JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);

            JSONArray jsonArray = jsonObject.getJSONArray("status");
            Map<String, String> numbersToLine = JSONParser.getNumberToLineMapping(jsonArray);

            response = client.execute(HttpRequestFactory.getDECTStatusPost(contextID, sessionID, deviceID));
            jsonObject = JSONUtils.readJSONFromResponse(response);
            boolean handsetsInstalled = jsonObject.getBoolean("status");

        response = client.execute(HttpRequestFactory.getTelephoneDevicesPost(contextID, sessionID, deviceID));
        jsonObject = JSONUtils.readJSONFromResponse(response);
        jsonArray = jsonObject.getJSONArray("status");

            // The parser receives whether any line has a number and whether handsets are
            // installed.
            List<TelephoneDevice> devices = JSONParser.getTelephoneDevices(jsonArray, !numbersToLine.isEmpty(), handsetsInstalled);

            // Looks up each device's line in the SIP map. When an entry exists, its number
            // replaces the one the parser set; devices whose line has no entry keep the parsed
            // value.
            for (TelephoneDevice device : devices)
            {
                String number = numbersToLine.get(device.getLine());
                if (number != null)
                {
                    device.setTelephoneNumber(number);
                }
            }

            return devices;
    }

    private Devices getEthernetDevices() throws IOException, JSONException, URISyntaxException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        HttpResponse response = client.execute(HttpRequestFactory.getLANDevicesPost(contextID, sessionID, deviceID));
        Devices devices = new Devices();
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);
        // The old firmware nests the array under result.status, whereas the new-firmware path
        // reads a top-level status.
        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("status");
        List<EthernetDevice> devicesList = JSONParser.getConnectedEthernetDevices(jsonArray);
        for (EthernetDevice ethernetDevice : devicesList) {
            // Only the ethernet interface type goes to LAN; every other type, including an unset
            // one, is counted as WLAN.
            if (ethernetDevice.getInterfaceType() == ConnectionType.ethernet) {
                devices.getLanDevices().add(ethernetDevice);
            } else {
                devices.getWlanDevices().add(ethernetDevice);
            }
        }

        return devices;
    }

    private Devices newFirmwareGetEthernetDevices() throws ClientProtocolException, UnsupportedEncodingException, IOException, URISyntaxException, JSONException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        // The new firmware serves LAN and WLAN devices through separate requests, both parsed by
        // the same JSONParser method. Each list is stored as returned, without the interface-type
        // split used on the old path.
        HttpResponse response = client.execute(HttpRequestFactory.newFirmwareGetLANDevicesPost(contextID, sessionID, deviceID, false));
        Devices devices = new Devices();
        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);
        JSONArray jsonArray = jsonObject.getJSONArray("status");
        List<EthernetDevice> devicesList = JSONParser.newFirmwareGetConnectedEthernetDevices(jsonArray);
        devices.setLanDevices(devicesList);

        response = client.execute(HttpRequestFactory.newFirmwareGetWLANDevicesPost(contextID, sessionID, deviceID, false));
        jsonObject = JSONUtils.readJSONFromResponse(response);
        jsonArray = jsonObject.getJSONArray("status");
        devicesList = JSONParser.newFirmwareGetConnectedEthernetDevices(jsonArray);
        devices.setWlanDevices(devicesList);

        return devices;
    }

    private InternetBoxDevice getInternetBoxDevice() throws UnsupportedEncodingException, IllegalStateException, IOException, JSONException, URISyntaxException
    {
        HttpClient client = HttpClientFactory.getDefaultClient();

        HttpResponse response = client.execute(HttpRequestFactory.getInternetBoxDeviceLocalIPPost(contextID, sessionID, deviceID));

        InternetBoxDevice device = new InternetBoxDevice();

        JSONObject jsonObject = JSONUtils.readJSONFromResponse(response);
        String localIP = JSONParser.getLocalIPAddress(jsonObject.getJSONObject("data"));
        device.setLocalIP(localIP);

        response = client.execute(HttpRequestFactory.getInternetBoxDeviceExternalIPPost(contextID, sessionID, deviceID));
        jsonObject = JSONUtils.readJSONFromResponse(response);
        // The MAC address is taken from the reply to the external-IP request; no separate request
        // is made for it.
        String ibmacAddress = JSONParser.getInternetBoxMacAddress(jsonObject.getJSONObject("data"));
        device.setMacAddress(ibmacAddress);

        response = client.execute(HttpRequestFactory.getFirstAPStatusPost(contextID, sessionID, deviceID));
        jsonObject = JSONUtils.readJSONFromResponse(response);
        boolean isAP = JSONParser.getAPModeFromFirstRequest(jsonObject);
        // The AP IP is requested only when the first AP status reply reports AP mode; otherwise it
        // is left unset on the device.
        if (isAP) {
            response = client.execute(HttpRequestFactory.getAPInfoPost(contextID, sessionID, deviceID));
            jsonObject = JSONUtils.readJSONFromResponse(response);
            String apIP = JSONParser.getAPIP(jsonObject);
            device.setAPIP(apIP);
        }

        return device;
    }

    @Override
    public void cancelLoad()
    {
        // asyncLoader is assigned only in loadModel, so this call must follow loadModel.
        // cancel(true) may interrupt the running thread, and AsyncTask then skips onPostExecute,
        // so the listener receives neither callback.
        asyncLoader.cancel(true);
    }

    private class AsyncModelLoader extends AsyncTask<Void, Void, DevicesModel>
    {
        @Override
        protected DevicesModel doInBackground(Void... voids)
        {
            // Starts as an empty model so that an object is still returned when the firmware check
            // or the LAN fetch throws.
            Devices devicesModel = new Devices();
            try
            {
                // The LAN/WLAN fetch replaces devicesModel, so it must run before the setters
                // below; in the reverse order, the box, telephone and USB data would be lost.
                if (isNewFirmware()) {
                    devicesModel = newFirmwareGetEthernetDevices();
                } else {
                    devicesModel = getEthernetDevices();
                }
                devicesModel.setInternetBoxDevice(getInternetBoxDevice());
                devicesModel.setDectDevices(getTelephoneDevices());
                devicesModel.setUsbDevices(getUSBDevices());
            }
            catch (Exception e)
            {
                // Every Exception is caught here, including NumberFormatException from the version
                // parse. The partly filled model is still returned, but onPostExecute reports only
                // the exception and does not pass the model on.
                exception = e;
            }
            return devicesModel;
        }

        @Override
        protected void onPostExecute(DevicesModel model)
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
